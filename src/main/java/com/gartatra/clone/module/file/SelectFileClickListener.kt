/*
 * Routes a tap on the select-file page by kind. Row kinds go through open, which shows the empty
 * page when the category list has nothing. Otherwise open launches the category's picker through
 * one of the fragment's result launchers. Check-box kinds flip the category's whole selection
 * based on the fragment's current checked flag.
 */
package com.gartatra.clone.module.file

import android.content.Intent
import android.view.View
import com.gartatra.clone.di.FileTransfer
import selection.FileSelectionHolder

/**
 * The category rows of the select-file page. Odd kinds are the rows: they open the
 * category's picker, or the empty page when the category has nothing. Even kinds are the rows'
 * check boxes: they select or clear the whole category.
 */
class SelectFileClickListener(val fragment: SelectFileFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 is the image check box, and any kind not listed opens the image picker.
            0 -> if (fragment.imgChecked) fragment.deselectAllImages() else fragment.selectAllImages()
            1 -> open(FileSelectionHolder.videoList, SelectVideoActivity::class.java, "视频", 0)
            2 -> if (fragment.videoChecked) fragment.deselectAllVideos() else fragment.selectAllVideos()
            3 -> open(FileSelectionHolder.audioList, SelectAudioActivity::class.java, "音乐", 2)
            4 -> if (fragment.musicChecked) fragment.deselectAllMusic() else fragment.selectAllMusic()
            5 -> open(FileSelectionHolder.contactList, SelectCallActivity::class.java, "通讯录", 3)
            6 -> if (fragment.addressChecked) fragment.deselectAllAddresses() else fragment.selectAllAddresses()
            7 -> open(FileSelectionHolder.appList, SelectAppActivity::class.java, "应用", 1)
            8 -> if (fragment.appChecked) fragment.deselectAllApps() else fragment.selectAllApps()
            else -> open(FileSelectionHolder.imageList, SelectImageActivity::class.java, "图片", 5)
        }
        // Only check-box taps change selection, so only even kinds recompute the select-all state.
        // For example, kind 4 flips music by musicChecked and then refreshes.
        if (kind % 2 == 0) fragment.updateSelectAllState()
    }

    /** resultKind picks the launcher whose SelectFileResultCallback refreshes this row. */
    private fun open(list: List<FileTransfer>, page: Class<*>, title: String, resultKind: Int) {
        // Example: an empty contactList starts EmptyFileActivity with that category's title, while
        // a non-empty one launches pickerLaunchers[3].
        val context = fragment.requireActivity()
        if (list.isEmpty()) {
            fragment.startActivity(Intent(context, EmptyFileActivity::class.java).putExtra("title", title))
        } else {
            fragment.pickerLaunchers[resultKind].launch(Intent(context, page))
        }
    }
}
