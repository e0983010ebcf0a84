/*
 * Shows the transfer-failed screen with a transparent status bar. It hands the back image and the
 * button to TransFailClickListener, with codes 0 and 1 respectively.
 */
package com.gartatra.clone.module.trans

import android.os.Bundle

import app.callbacks.TransFailClickListener

import com.gartatra.clone.databinding.TransFailBinding
import com.cookie.base.base.BaseVmActivity
import com.gartatra.clone.util.UiUtils

class TransFailPage : BaseVmActivity<TransFailBinding>(
) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)
        binding.imgBack.setOnClickListener(TransFailClickListener(this, 0))
        binding.btn.setOnClickListener(TransFailClickListener(this, 1))
    }
}
