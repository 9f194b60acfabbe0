/*
 * Runs the conversion progress screen for one file. setUp packs the source file and both file
 * types into an Intent. onCreate reads them back, picks a Lottie animation folder from the type
 * pair, wires the toolbar, back handling and button, then hands the file to ConversionViewModel
 * through metaToMeta. The view model's scaffold step decides whether leaving needs a confirmation
 * dialog, and its openDocumentLiveData opens the result in DocViewerActivity. viewBinding must be
 * assigned in onCreate before any other member touches it, including onDestroy and the animator
 * listener.
 */
package com.elletra.tools.conversion_tool

import android.animation.Animator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.prilaria.render.DocViewerActivity
import com.ixvodor.base.common.SimpleAlertDialog
import com.ixvodor.base.service.FileType
import com.ixvodor.browser.ext.clickWithDebounce
import com.ixvodor.tools.R
import com.ixvodor.tools.databinding.FragmentConvertingBinding
import com.elletra.tools.conversion_tool.model.ConversionViewModel
import java.io.File
import kotlinx.coroutines.launch

class ConvertingActivity : AppCompatActivity() {

    companion object {
        const val FILE = "FILE"
        const val FILE_TYPE = "FILE_TYPE"
        const val TARGET_FILE_TYPE = "TARGET_FILE_TYPE"

        /**
         * Fixed code per target type: for example, Word gives 5 and Excel gives 7. Any type not
         * listed falls to 10.
         */
        fun fileTypeMapping(targetFileType: FileType) = when (targetFileType) {
            FileType.Txt -> 1
            FileType.PDF -> 2
            FileType.Image -> 3

            FileType.Excel -> 7
            FileType.Word -> 5
            else -> 10
        }

        // Leaves directly unless a conversion is running, in which case it asks first.
        @JvmStatic
        fun onToolbarNavigate(activity: ConvertingActivity, view: View) {
            if (activity.viewModel.scaffoldState.value.step != 2) {
                activity.finish()
            } else activity.createBackDialog()
        }

        /**
         * onCreate reads these three keys with getSerializableExtra and casts them without null
         * checks, so callers must supply all of them, as this method does.
         */
        fun setUp(activity: AppCompatActivity, fileType: FileType, targetFileType: FileType, file: File) {
            val bundle = bundleOf(
                FILE to file,
                FILE_TYPE to fileType,
                TARGET_FILE_TYPE to targetFileType,
            )

            val intent = Intent(activity, ConvertingActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            if (bundle == null) {
                activity.startActivity(intent)
            } else {
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    lateinit var viewBinding: FragmentConvertingBinding

    private var simpleAlertDialog: SimpleAlertDialog? = null

    /**
     * When the Lottie animation ends, this sets its frame back to 60% of the timeline rather than
     * leaving it on the last frame.
     */
    val animatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            viewBinding.leading.progress = 0.6f
        }
    }

    /**
     * Created on first access and scoped to this activity by ViewModelProvider, so the same
     * instance survives configuration changes and is the one the companion's onToolbarNavigate
     * reads.
     */
    internal val viewModel: ConversionViewModel by lazy {
        ViewModelProvider(this)[ConversionViewModel::class.java]
    }

    /**
     * Dismisses any open back dialog so its window does not outlive the activity, and detaches the
     * animator listener from the animation view.
     */
    override fun onDestroy() {
        super.onDestroy()
        simpleAlertDialog?.get?.dismiss()
        viewBinding.leading.removeAnimatorListener(animatorListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = FragmentConvertingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        window.statusBarColor = Color.WHITE
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // A missing extra makes these casts throw, so the screen cannot start without the bundle
        // built by setUp.
        val file = intent.getSerializableExtra(FILE) as File
        val from = intent.getSerializableExtra(FILE_TYPE) as FileType
        val target = intent.getSerializableExtra(TARGET_FILE_TYPE) as FileType
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            enabled = true,
        ) {
            override fun handleOnBackPressed() {
                // Same rule as onToolbarNavigate, so system back and the toolbar exit alike.
                if (viewModel.scaffoldState.value.step != 2) {
                    finish()
                } else createBackDialog()
            }
        })

        // Example: an Image source with a PDF target gives "img_to_pdf". A PDF source with an
        // Image target gives "pdf_to_img", which is the only case that shows the tip text below.
        val dir = matchResFolder(from, target)

        viewBinding.pdfConvertImageTvTip.visibility = if (dir == "pdf_to_img") {
            View.VISIBLE
        } else {
            View.GONE
        }

        viewBinding.leading.run {
            // Both paths share dir, so each source and target pair needs its own data.json and
            // images folder under lottie/file_conversion.
            imageAssetsFolder = "lottie/file_conversion/${dir}/images/"
            setAnimation("lottie/file_conversion/$dir/data.json")
        }

        viewBinding.toolBar.run {
            mtl.setNavigationOnClickListener { view -> onToolbarNavigate(this@ConvertingActivity, view) }
            title.setTextColor(Color.BLACK)
            mtl.setNavigationIconTint(Color.BLACK)
            mtl.background = ColorDrawable(Color.WHITE)
        }

        viewBinding.button.clickWithDebounce(action = NextStateLambda(this))

        // The collection runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.observeScaffoldCoroutine(this@ConvertingActivity)
        }
        // LiveData delivers the document Uri only while this activity is at least started, and
        // each delivery opens DocViewerActivity.
        viewModel.openDocumentLiveData.observe(this, ::launchDocViewer)
        // Called last, after the step collector and the document observer are attached.
        viewModel.metaToMeta(from, target, file)
    }

    private fun launchDocViewer(uri: Uri) {
        DocViewerActivity.launch(this, uri)
    }

    /**
     * The right button closes the screen; the left one only closes the dialog.
     */
    private fun createBackDialog() {
        val title = getString(R.string.converting_in_progress)
        val msg = getString(R.string.converting_back_message)
        val btnLeft = getString(R.string.cancel)
        val btnRight = getString(R.string.confirm)
        // Kept in a field so the left button and onDestroy can dismiss this dialog. The leftPress
        // lambda reads the field when pressed, after this assignment has completed.
        simpleAlertDialog = SimpleAlertDialog(
            context = this@ConvertingActivity,
            titleLabel = title,
            messageLabel = msg,
            leftLabel = btnLeft,
            rightLabel = btnRight,
            leftPress = { simpleAlertDialog?.get?.dismiss() },
            rightPress = ::finish,
        )
    }

    /**
     * The prefix is "img_" only for an Image source; every other source gets "pdf_". Example: a
     * Txt source with an Excel target yields "pdf_to_excel".
     */
    private fun matchResFolder(from: FileType, target: FileType): String {
        val prefix = if (from == FileType.Image) {
            "img_"
        } else "pdf_"

        val suffix: Any = when {
            target == FileType.Txt -> "txt"
            target == FileType.PDF -> "pdf"
            target == FileType.Image -> "img"
            target == FileType.Word -> "word"
            target == FileType.Excel -> "excel"
            else -> Unit
        }
        return prefix + "to_" + suffix
    }
}
