/*
 * Mirrors SelectAppAction with the kinds swapped. Kind 0 writes the total selected video size into
 * the size label and returns Unit. Other kinds return the SelectVideoViewModel scoped to this
 * activity.
 */
package com.gartatra.clone.module.file

import androidx.lifecycle.ViewModelProvider
import com.gartatra.clone.databinding.SelectVideoActivityBinding

class SelectVideoAction(val activity: SelectVideoActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val binding = activity.getBinding() as SelectVideoActivityBinding
                val text = SelectVideoActivity.computeSelectedSize()
                binding.tvSelectFileSize.setText(text)
            }
            else -> {
                val single = activity
                // Repeated calls for the same activity get the same view model instance.
                val result = ViewModelProvider(
                    single,
                    ViewModelProvider.AndroidViewModelFactory(single.getApplication())
                ).get(SelectVideoViewModel::class.java)
                return result
            }
        }
        return Unit
    }
}
