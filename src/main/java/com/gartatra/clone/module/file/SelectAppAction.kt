/*
 * Gives SelectAppActivity two deferred actions chosen by kind. Kind 0 returns the activity-scoped
 * SelectVideoViewModel. Other kinds write the total selected size into the size label and return
 * Unit.
 */
package com.gartatra.clone.module.file

import androidx.lifecycle.ViewModelProvider
import com.gartatra.clone.databinding.SelectVideoActivityBinding

class SelectAppAction(val activity: SelectAppActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val single = activity
                // A ViewModelProvider keyed on the activity returns the same instance on every
                // call for that activity, including across configuration changes.
                val result = ViewModelProvider(
                    single,
                    ViewModelProvider.AndroidViewModelFactory(single.getApplication())
                ).get(SelectVideoViewModel::class.java)
                return result
            }
            else -> {
                val binding = activity.getBinding() as SelectVideoActivityBinding
                val text = SelectAppActivity.totalSelectedSize()
                binding.tvSelectFileSize.setText(text)
            }
        }
        return Unit
    }
}
