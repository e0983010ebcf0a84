package com.gartatra.clone.module.file

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gartatra.clone.data.AdConfig
import com.gartatra.clone.data.loadNativeAdCoroutine
import com.gartatra.clone.databinding.SelectVideoActivityBinding
import com.gartatra.clone.di.FileTransfer
import entrypoint.AppEntryPoint
import selection.FileSelectionHolder
import selection.SelectionHelper
import context.ActivityContextProvider
import util.ContextUtils

/**
 * Kinds 0–3 treat the argument as a row position and toggle that item in a FileSelectionHolder
 * list. Other kinds treat it as a LifecycleOwner, with holder and host as maps from class to ad
 * key.
 */
class SelectItemHandler(val kind: Int, val holder: Any, val host: Any) : Function1<Any?, Any> {
    override fun invoke(lifecycleOwner: Any?): Any {
        when (kind) {
            0 -> {
                lifecycleOwner as Int
                val position = lifecycleOwner
                val item =
                    FileSelectionHolder.appList as ArrayList<FileTransfer>
                // position must be inside appList, or this throws before any state changes.
                val s = item[position]
                // This mutates the shared appList entry, so every reader of appList sees the new
                // selection.
                s.select = s.select.not()
                val adapter = holder as SelectAppAdapter
                // Only the tapped row rebinds; the button and label below are recomputed from the
                // whole list.
                adapter.notifyItemChanged(position)

                val activity = host as SelectAppActivity
                val selectedList = item
                val selectable = activity.getBinding() as SelectVideoActivityBinding
                val selectFileSize = selectable.ensure
                // No follow-up action here, unlike the first refresh in FileListObserver, which
                // passes SelectAppAction.
                SelectionHelper.updateEnsureButton(selectedList, selectFileSize, adapter, null)

                val selectedSize = activity.getBinding() as SelectVideoActivityBinding
                val selectedSize1 = selectedSize.tvSelectFileSize
                val ensure = SelectAppActivity.totalSelectedSize()
                val ensure1 = ensure.toString()
                selectedSize1.setText(ensure1)
            }
            1 -> {
                lifecycleOwner as Int
                val position = lifecycleOwner
                val item =
                    FileSelectionHolder.audioList as ArrayList<FileTransfer>
                val s = item[position]
                s.select = s.select.not()

                val adapter = holder as SelectAudioAdapter
                val activity = host as SelectAudioActivity

                adapter.notifyItemChanged(position)
                val selectedList = item
                val selectable = activity.getBinding() as SelectVideoActivityBinding
                val selectFileSize = selectable.ensure
                SelectionHelper.updateEnsureButton(selectedList, selectFileSize, adapter, null)
                val selectedSize = activity.getBinding() as SelectVideoActivityBinding
                val selectedSize1 = selectedSize.tvSelectFileSize
                val ensure = SelectAudioActivity.totalSelectedSize()
                val ensure1 = ensure.toString()
                selectedSize1.setText(ensure1)
            }
            2 -> {
                lifecycleOwner as Int
                val position = lifecycleOwner
                val item =
                    FileSelectionHolder.contactList as ArrayList<FileTransfer>
                val s = item[position]
                s.select = s.select.not()

                val adapter = holder as SelectCallAdapter
                val activity = host as SelectCallActivity

                adapter.notifyItemChanged(position)
                val selectedList = item
                val selectFileSize = (activity.getBinding() as SelectVideoActivityBinding).ensure
                SelectionHelper.updateEnsureButton(selectedList, selectFileSize, adapter, null)

                val selectable = activity.getBinding() as SelectVideoActivityBinding
                val selectedSize1 = selectable.tvSelectFileSize
                // Calls count the selected entries instead of summing a size. With three selected,
                // the label is "3" followed by the fixed suffix.
                val filterNoMatch = ArrayList<FileTransfer>()
                item.forEach { it ->
                    if (it.select) {
                        filterNoMatch.add(it)
                    }
                }
                val ensure = filterNoMatch.size
                val ensure1 = ensure.toString() + "个联系人"
                selectedSize1.setText(ensure1)
            }
            3 -> {
                lifecycleOwner as Int
                val position = lifecycleOwner
                val item =
                    FileSelectionHolder.videoList as ArrayList<FileTransfer>
                val s = item[position]
                s.select = s.select.not()
                val adapter = holder as SelectVideoAdapter
                adapter.notifyItemChanged(position)
                val activity = host as SelectVideoActivity

                val selectedList = item
                val selectFileSize = (activity.getBinding() as SelectVideoActivityBinding).ensure
                SelectionHelper.updateEnsureButton(selectedList, selectFileSize, adapter, null)
                val selectedSize = activity.getBinding() as SelectVideoActivityBinding
                val selectedSize1 = selectedSize.tvSelectFileSize
                val ensure = SelectVideoActivity.computeSelectedSize()
                val ensure1 = ensure.toString()
                selectedSize1.setText(ensure1)
            }
            else -> {
                lifecycleOwner as LifecycleOwner

                val firstClass = lifecycleOwner.javaClass
                // holder maps the activity class to an interstitial key. A class with no entry
                // gets no interstitial.
                val firstName = ((holder as Map<Class<*>, String>)[firstClass])
                if (firstName != null) {
                    AdConfig.showInterstitialIfEnabled(lifecycleOwner, firstName)
                }

                val secondClass = lifecycleOwner.javaClass
                // host maps the class to a native-ad key. The ad loads only when the config
                // enables that key.
                val secondKey = ((host as Map<Class<*>, String>)[secondClass])
                if (secondKey != null) {
                    val appContext = ActivityContextProvider.getContext(lifecycleOwner)
                        .applicationContext
                    val entryPoint =
                        ContextUtils.getEntryPoint(appContext, AppEntryPoint::class.java) as AppEntryPoint
                    val config = entryPoint.configProvider.get()

                    if (config.isEnabled(secondKey)) {
                        // launchWhenResumed waits for the resumed state and suspends the load
                        // while the owner is not resumed.
                        lifecycleOwner.lifecycleScope.launchWhenResumed(
                            { loadNativeAdCoroutine(lifecycleOwner, entryPoint) }
                        )
                    }
                }
            }
        }
        return Unit
    }
}
