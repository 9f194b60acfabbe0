/*
 * Shows one quiz page and shares the host activity's GameQuizViewModel, obtained through
 * requireActivity(). Its button asks the view model to show the sign page. Two coroutines on the
 * fragment's lifecycleScope drive the page, and one of them receives a mutable position holder
 * created once per view creation.
 */
package com.elletra.game.quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvodor.browser.ext.clickWithDebounce
import com.elletra.game.quiz.viewmodel.GameQuizViewModel
import com.elletra.gamequiz.databinding.FragmentGameQuizPageLayoutBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class GameQuizPageFragment : Fragment() {
    lateinit var viewBinding: FragmentGameQuizPageLayoutBinding

    /**
     * Keyed on the activity, not the fragment, so it is the same instance the activity collects
     * from.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[GameQuizViewModel::class.java]
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentGameQuizPageLayoutBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        viewBinding.ivBtn.clickWithDebounce {
            viewModel.showSign()
        }
    }

    private fun initData() {
        // A mutable Int holder, starting at 0, that lets the UI coroutine keep the current
        // position across its own updates.
        val currentPosition = Ref.IntRef()
        lifecycleScope.launch { UiStateLifecycleCoroutine(this@GameQuizPageFragment, currentPosition) }
        lifecycleScope.launch { TimerStateLifecycleCoroutine(this@GameQuizPageFragment) }
    }

}
