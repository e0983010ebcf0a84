package com.gartatra.clone.module.middle

import android.os.Bundle
import android.view.View
import com.gartatra.clone.databinding.FragmentMiddleBinding
import com.bumptech.glide.c_2
import com.cookie.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MiddleFragment : Hilt_MiddleFragment<FragmentMiddleBinding>() {

    private val viewModel by lazy { getViewModel<MiddleViewModel>() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        c_2.r(requireActivity())
        c_2.n(requireActivity())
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
