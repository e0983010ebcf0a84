/*
 * Acts as a no-argument callback for SelectAudioActivity that chooses its job by kind. Kind 0
 * writes the total selected size into the size label. Any other kind returns the
 * SelectVideoViewModel scoped to the activity.
 */
package com.gartatra.clone.module.file

import androidx.lifecycle.ViewModelProvider
import com.gartatra.clone.databinding.SelectVideoActivityBinding

class SelectAudioAction(val activity: SelectAudioActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return run {
                    // The cast fails with ClassCastException if the activity's binding is not a
                    // SelectVideoActivityBinding.
                    val binding = activity.binding as SelectVideoActivityBinding
                    return binding.tvSelectFileSize.setText(SelectAudioActivity.totalSelectedSize())
                }
            }

            else -> {
                return run {
                    val application = activity.application
                    // With the activity as owner, repeated calls return the same view model
                    // instance.
                    return androidx.lifecycle.ViewModelProvider(
                        activity, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(SelectVideoViewModel::class.java)
                }
            }
        }
    }
}
