/*
 * Provides a DialogFragment base whose window setup is driven by nullable properties. A null
 * property leaves the platform default in place. onCreate captures the display, onViewCreated
 * applies the key listener, corner clipping and cancel flags, and onStart sizes and styles the
 * window. Properties must be set before showDialog for these steps to use them.
 */
package com.gartatra.clone.util.dialog

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.dialog.DialogKeyListener
import app.dialog.RoundOutlineProvider

abstract class BaseDialog : DialogFragment() {

    lateinit var mDisplay: Display

    // Configuration properties
    var widthRatio: Float? = null
    var alpha: Float? = null
    var dimAmount: Float? = null
    var widthMode: Int? = null
    var cancelOnTouchOutside: Boolean? = null
    var cornerRadius: Float? = null
    var cancelable: Boolean? = null
    var dialogTag: String? = null

    fun showDialog(context: FragmentActivity) {
        // The dialog is shown only if it is not already showing. Any exception from show is caught
        // and dropped.
        if (dialog?.isShowing != true) runCatching {
            show(context.supportFragmentManager, dialogTag)
        }.onFailure { it.toString() }
    }

    /**
     * Marked final, so subclasses cannot change configuration handling.
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @Suppress("DEPRECATION")
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // defaultDisplay is deprecated, hence the suppression. Its width feeds the ratio sizing in
        // onStart.
        mDisplay = (activity?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the view's own background and rounded outline
            // show.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The modified attributes are assigned back so the window applies them.
            attributes = attributes.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = when (widthMode) {
                    // Ratio sizing applies only when widthMode is 1 and widthRatio is set. For
                    // example, 0.8 on a 1080-px display gives 864 px; any other case wraps
                    // content.
                    1 -> widthRatio?.let { (mDisplay.width * it).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                    else -> ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // this@BaseDialog picks the dialog's property over the LayoutParams field of the
                // same name.
                this@BaseDialog.alpha?.let { this.alpha = it }
                this@BaseDialog.dimAmount?.let { this.dimAmount = it }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnKeyListener(DialogKeyListener(this, 1))
        // 设置页面圆角
        cornerRadius?.let {
            view.outlineProvider = RoundOutlineProvider(it)
            view.clipToOutline = true
        }
        cancelable?.let {
            dialog?.setCancelable(it)
        }
        cancelOnTouchOutside?.let {
            dialog?.setCanceledOnTouchOutside(it)
        }
    }
}
