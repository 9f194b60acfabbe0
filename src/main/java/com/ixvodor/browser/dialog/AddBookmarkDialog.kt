/*
 * Shows a bottom-anchored, full-width dialog for editing a bookmark's title and URL, prefilled
 * from the fragment arguments stored under TITLE and URL. onCreateDialog inflates the binding and
 * builds the window before initView wires the views, so the binding exists before any view is
 * touched. Save passes the edited texts to the handler given through updateBookmark and closes the
 * dialog; cancel only closes it.
 */
package com.ixvodor.browser.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.ixvodor.base.R
import com.ixvodor.browser.databinding.DialogEditAddBookmarkBinding
import com.ixvodor.browser.ext.clickWithDebounce

class AddBookmarkDialog : DialogFragment() {
    private var dialog: Dialog? = null
    var binding: DialogEditAddBookmarkBinding? = null
    /**
     * If the arguments or either key are missing, the value falls back to an empty string, so the
     * field starts blank instead of failing.
     */
    private val title by lazy { arguments?.getString(TITLE) ?: "" }
    private val url by lazy { arguments?.getString(URL) ?: "" }
    /**
     * The handler is held only in this field; if updateBookmark was never called, Save just
     * dismisses without reporting anything.
     */
    private var cb: ((title: String, url: String) -> Unit?)? = null

    private fun initView() {
        binding?.apply {
            etAddMarkTitle.setText(title)
            etAddMarkUrl.setText(url)
            tvAddMarkCancel.clickWithDebounce {
                dismiss()
            }
            tvAddMarkSave.clickWithDebounce {
                // Reads the fields when the button is clicked, so the user's edits are reported
                // rather than the original arguments.
                cb?.invoke(etAddMarkTitle.text.toString(), etAddMarkUrl.text.toString())
                dismiss()
            }
        }
        // Focus the title field and show the keyboard once the dialog is laid out
        binding?.etAddMarkTitle?.apply {
            postDelayed({
                requestFocus()
                setSelection(text.length)
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }, 300)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogEditAddBookmarkBinding.inflate(layoutInflater)
        dialog = Dialog(requireContext(), R.style.CustomDialog).apply {
            setContentView(binding!!.root)
            window?.run {
                setGravity(Gravity.BOTTOM)
                attributes.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
        }
        initView()
        return dialog!!
    }

    fun updateBookmark(cb: ((title: String, url: String) -> Unit)?) {
        this.cb = cb
    }

    companion object {
        const val TITLE = "title"
        const val URL = "url"
    }
}
