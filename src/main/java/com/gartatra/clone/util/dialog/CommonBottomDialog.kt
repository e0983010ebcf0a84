package com.gartatra.clone.util.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates layoutRes with data binding and keeps the binding for callers. layoutRes has no zero
 * check here, so it must name a real layout before the view is created.
 */
class CommonBottomDialog<T : ViewDataBinding> : BaseBottomSheetDialog() {

    @LayoutRes
    var layoutRes = 0

    lateinit var binding: ViewDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
