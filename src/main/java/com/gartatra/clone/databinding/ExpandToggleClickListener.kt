/*
 * On each tap, flips the fragment's select-all flag. It then selects or deselects all five
 * categories together (images, videos, music, addresses and apps) to match the new value.
 */
package com.gartatra.clone.databinding

import android.view.View
import com.gartatra.clone.module.file.SelectFileFragment

class ExpandToggleClickListener : View.OnClickListener {
    /**
     * Must be assigned before the first click, because onClick reads it and an unset lateinit
     * throws.
     */
    lateinit var fragment: SelectFileFragment
    override fun onClick(view: View) {
        // Null counts as false, so the first tap sets selectAllChecked to true.
        fragment.viewModel.selectAllChecked.value = fragment.viewModel.selectAllChecked.value != true
        // Reads the value just written, so the branch follows the new state rather than the old
        // one.
        if (fragment.viewModel.selectAllChecked.value == true) {
            fragment.selectAllImages()
            fragment.selectAllVideos()
            fragment.selectAllMusic()
            fragment.selectAllAddresses()
            fragment.selectAllApps()
        } else {
            fragment.deselectAllImages()
            fragment.deselectAllVideos()
            fragment.deselectAllMusic()
            fragment.deselectAllAddresses()
            fragment.deselectAllApps()
        }
    }
}
