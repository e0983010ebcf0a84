/*
 * Acts as a no-argument callback for SelectCallActivity, with its kinds reversed compared with the
 * audio action. Kind 0 returns the activity-scoped SelectVideoViewModel. Any other kind shows the
 * number of selected contacts in the size label.
 */
package com.gartatra.clone.module.file

import androidx.lifecycle.ViewModelProvider
import com.gartatra.clone.databinding.SelectVideoActivityBinding
import selection.FileSelectionHolder

class SelectCallAction(val activity: SelectCallActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return run {
                    val application = activity.application
                    return androidx.lifecycle.ViewModelProvider(
                        activity, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(SelectVideoViewModel::class.java)
                }
            }

            else -> {
                return run {
                    val binding = activity.binding as SelectVideoActivityBinding
                    // The count covers contactList entries whose select flag is true. For example,
                    // three selected contacts give "3" followed by the suffix label.
                    return binding.tvSelectFileSize.setText(
                        FileSelectionHolder.contactList.filter { it.select }.size.toString() + "个联系人"
                    )
                }
            }
        }
    }
}
