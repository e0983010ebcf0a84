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
     * Called from onViewCreated with the inflated binding and the dialog.
     */
    var onBindListener: Function2<ViewDataBinding?, Dialog?, Unit>? = null

    @LayoutRes
    var layoutRes = 0

    lateinit var binding: ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With layoutRes 0 no view is created, so onViewCreated never runs and binding is never
        // read.
        return if (layoutRes != 0) {
            binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
            binding.root
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindListener?.invoke(binding, dialog)
    }
}
