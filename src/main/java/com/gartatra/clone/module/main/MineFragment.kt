/*
 * The Mine tab fragment sets up a light status bar and makes itself the layout's page variable.
 */
package com.gartatra.clone.module.main

import android.os.Bundle
import android.view.View
import com.gartatra.clone.databinding.FragmentMineBinding
import dagger.hilt.android.AndroidEntryPoint
import com.gartatra.clone.util.UiUtils

/**
 * The Mine tab: its rows (copy e-mail, feedback, user agreement, privacy policy) are bound to this page.
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The bar is made transparent first, then given dark icons so they stay readable over the
        // light page.
        UiUtils.transparentStatusBar(requireActivity())
        UiUtils.lightStatusBar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated so that binding expressions reaching page can call this
        // fragment's handlers.
        binding.page = this
    }
}
