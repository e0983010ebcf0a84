/*
 * Home tab page that binds itself and its view model into the layout, applies a transparent light
 * status bar, and may show an interstitial ad once the view exists.
 */
package com.gartatra.clone.module.home

import android.os.Bundle
import android.view.View
import com.gartatra.clone.data.AdConfig
import com.gartatra.clone.databinding.FragmentHomeBinding
import com.gartatra.clone.module.file.ViewModelInitializer
import dagger.hilt.android.AndroidEntryPoint
import com.gartatra.clone.util.UiUtils

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    val viewModel = lazy(ViewModelInitializer(5, this))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UiUtils.transparentStatusBar(requireActivity())
        UiUtils.lightStatusBar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        // Reading value here runs ViewModelInitializer with mode 5 on first access, and the cast
        // requires it to yield a HomeViewModel.
        binding.viewModel = viewModel.value as HomeViewModel
        AdConfig.showInterstitialIfEnabled(this,"home_half_interstitial_ad")
    }
}
