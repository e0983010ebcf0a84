/*
 * Sets up the middle tab's page: once the activity exists, it makes the status bar transparent
 * with the light style and gives the layout this fragment, its view model and a lifecycle owner
 * for data binding.
 */
package com.gartatra.clone.module.middle

import android.os.Bundle
import android.view.View
import com.gartatra.clone.databinding.FragmentMiddleBinding
import com.cookie.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint
import com.gartatra.clone.util.UiUtils

@AndroidEntryPoint
class MiddleFragment : Hilt_MiddleFragment<FragmentMiddleBinding>() {

    private val viewModel by lazy { getViewModel<MiddleViewModel>() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UiUtils.transparentStatusBar(requireActivity())
        UiUtils.lightStatusBar(requireActivity())
        // Setting lifecycleOwner lets LiveData used in the layout's binding expressions update the
        // views on their own.
        binding.let {
            it.page = this
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
