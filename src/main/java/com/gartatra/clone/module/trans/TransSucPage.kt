/*
 * Shows the transfer-succeeded screen with a transparent status bar. It hands the back image and
 * the button to TransSucClickListener, with codes 0 and 1 respectively.
 */
package com.gartatra.clone.module.trans

import android.os.Bundle

import app.callbacks.TransSucClickListener

import com.gartatra.clone.databinding.TransSucBinding
import com.cookie.base.base.BaseVmActivity
import com.gartatra.clone.util.UiUtils

class TransSucPage : BaseVmActivity<TransSucBinding>(
) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)
        binding.imgBack.setOnClickListener(TransSucClickListener(this, 0))
        binding.btn.setOnClickListener(TransSucClickListener(this, 1))
    }
}
