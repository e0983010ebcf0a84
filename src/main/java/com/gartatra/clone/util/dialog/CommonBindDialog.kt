/*
 * Inflates its layout through data binding and passes the binding to caller-supplied listeners
 * once the view exists. Setup can be chained: tag returns a Builder, and bindData returns the
 * dialog itself. The size and cancel flags are inherited from BaseDialog.
 */
package com.gartatra.clone.util.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import kotlin.jvm.functions.Function2

/**
 * 和 CommonDialog 的区别在于，这里加载的是 ViewDataBinding，
 * 因此可以使用 databinding.xxx 等获取到对应的控件
 */

class CommonBindDialog<T : ViewDataBinding> : BaseDialog() {

    /**
     * Receives the binding and dialog. It runs before bindListener.
     */
    var onBindListener: ((ViewDataBinding?, Dialog?) -> Any?)? = null

    /** Like onBindListener, with the dialog's view first. */
    var bindListener: ((View, Dialog?, ViewDataBinding?) -> Any?)? = null

    /**
     * Reads and writes pass straight through to widthMode.
     */
    var windowMode by this::widthMode
    /**
     * Gives Java callers a setter named setIsCancelOnTouchOutside.
     */
    @set:JvmName("setIsCancelOnTouchOutside")
    var isCancelOnTouchOutside by this::cancelOnTouchOutside

    /** Starts the chained setup: tag, then layout, cancel flags and bindData, which ends it. */
    fun tag(tag: String) = Builder().also { dialogTag = tag }

    /**
     * As an inner class, each call writes onto the enclosing dialog's fields.
     */
    inner class Builder {
        fun layout(res: Int) = apply { layoutRes = res }
        fun setCancelable(flag: Boolean) = apply { cancelable = flag }
        fun setCancelTouchOutside(flag: Boolean) = apply { cancelOnTouchOutside = flag }
        fun bindData(listener: (View, Dialog?, ViewDataBinding?) -> Any?) = this@CommonBindDialog.also { bindListener = listener }
    }

    /**
     * 0 means no layout, and then onCreateView returns null.
     */
    @LayoutRes
    var layoutRes = 0

    lateinit var binding: ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With a null view the framework skips onViewCreated, so the uninitialized binding is
        // never read.
        return if (layoutRes != 0) {
            binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
            binding.root
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindListener?.invoke(binding, dialog)
        bindListener?.invoke(view, dialog, binding)
    }
}
