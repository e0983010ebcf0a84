/*
 * Builds one of two lazily requested values for the image picker: mode 0 gets SelectImageViewModel
 * from the activity's ViewModelProvider, and any other mode writes the formatted selected size
 * into the label.
 */
package com.gartatra.clone.module.file

import androidx.lifecycle.ViewModelProvider

class SelectImageInitializer(
    val activity: SelectImageActivity,
    val mode: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> ViewModelProvider(
                activity,
                ViewModelProvider.AndroidViewModelFactory(activity.application)
            )[SelectImageViewModel::class.java]

            else -> {
                val tvSelectedSize = activity.binding.tvSelectFileSize
                tvSelectedSize.text =
                    SelectImageActivity.formatSelectedSize()
                Unit
            }
        }
    }
}
