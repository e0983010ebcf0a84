package com.gartatra.clone.module.main

import android.os.Bundle
import android.view.View
import com.gartatra.clone.databinding.FragmentMineBinding
import com.bumptech.glide.c_2
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Mine tab: its rows (copy e-mail, feedback, user agreement, privacy policy) are bound to this page.
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<FragmentMineBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        c_2.r(requireActivity())
        c_2.n(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
    }
}
