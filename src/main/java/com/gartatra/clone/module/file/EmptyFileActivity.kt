/*
 * Shows an empty-content screen with a transparent status bar and light status-bar icons, a title
 * taken from the "title" intent extra, and the back image routed to ActionClickListener with code
 * 0.
 */
package com.gartatra.clone.module.file

import android.os.Bundle
import com.gartatra.clone.databinding.EmptyFileActivityBinding
import com.cookie.base.base.BaseVmActivity
import com.gartatra.clone.util.UiUtils

class EmptyFileActivity : BaseVmActivity<EmptyFileActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)
        UiUtils.lightStatusBar(this)
        binding.title.text = intent.getStringExtra("title")

        binding.imgBack.setOnClickListener(ActionClickListener(0, this))
    }

    companion object {
        const val defaultCode = 0
    }

}
