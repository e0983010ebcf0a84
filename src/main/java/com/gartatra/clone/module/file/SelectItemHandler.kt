/*
 * Handles row toggles for the app, audio, contact and video pickers, and ad display for a
 * lifecycle owner, with kind choosing the case. For kinds 0 to 3 the argument is a row position
 * into a list held in FileSelectionHolder. The row's select flag flips, only that row is redrawn,
 * the confirm button is refreshed and the summary label is updated. For other kinds, holder and
 * host are maps from activity class to an ad name, and the argument is the owner the ads belong
 * to.
 */
package com.gartatra.clone.module.file

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.gartatra.clone.data.AdConfig
import com.gartatra.clone.data.loadNativeAdCoroutine
import com.gartatra.clone.di.FileTransfer
import entrypoint.AppEntryPoint
import selection.FileSelectionHolder
import selection.SelectionHelper
import context.ActivityContextProvider
import util.ContextUtils

class SelectItemHandler(val kind: Int, val holder: Any, val host: Any) : Function1<Any?, Any> {
    override fun invoke(lifecycleOwner: Any?): Any {
        when (kind) {
            0 -> {
                val position = lifecycleOwner as Int
                val item = FileSelectionHolder.appList
                val entry = item[position]
                // A position outside the list throws IndexOutOfBoundsException before anything
                // changes.
                entry.select = entry.select.not()
                val adapter = holder as SelectAppAdapter
                adapter.notifyItemChanged(position)

                val activity = host as SelectAppActivity
                SelectionHelper.updateEnsureButton(item, activity.binding.ensure, adapter, null)

                // The label is recomputed from the whole selection on each toggle rather than
                // adjusted by the one row.
                activity.binding.tvSelectFileSize.setText(SelectAppActivity.totalSelectedSize())
            }
            1 -> {
                val position = lifecycleOwner as Int
                val item = FileSelectionHolder.audioList
                val entry = item[position]
                entry.select = entry.select.not()

                val adapter = holder as SelectAudioAdapter
                val activity = host as SelectAudioActivity

                adapter.notifyItemChanged(position)
                SelectionHelper.updateEnsureButton(item, activity.binding.ensure, adapter, null)
                activity.binding.tvSelectFileSize.setText(SelectAudioActivity.totalSelectedSize())
            }
            2 -> {
                val position = lifecycleOwner as Int
                val item = FileSelectionHolder.contactList
                val entry = item[position]
                entry.select = entry.select.not()

                val adapter = holder as SelectCallAdapter
                val activity = host as SelectCallActivity

                adapter.notifyItemChanged(position)
                SelectionHelper.updateEnsureButton(item, activity.binding.ensure, adapter, null)

                // Contacts show a count instead of a size, so with three of five rows selected the
                // label reads 3 followed by the contact suffix.
                val selected = ArrayList<FileTransfer>()
                item.forEach { it ->
                    if (it.select) {
                        selected.add(it)
                    }
                }
                activity.binding.tvSelectFileSize.setText(selected.size.toString() + "个联系人")
            }
            3 -> {
                val position = lifecycleOwner as Int
                val item = FileSelectionHolder.videoList
                val entry = item[position]
                entry.select = entry.select.not()
                val adapter = holder as SelectVideoAdapter
                adapter.notifyItemChanged(position)
                val activity = host as SelectVideoActivity

                SelectionHelper.updateEnsureButton(item, activity.binding.ensure, adapter, null)
                activity.binding.tvSelectFileSize.setText(SelectVideoActivity.computeSelectedSize())
            }
            else -> {
                lifecycleOwner as LifecycleOwner

                val firstClass = lifecycleOwner.javaClass
                // holder maps classes to interstitial placements, and a class with no entry shows
                // no interstitial.
                val firstName = ((holder as Map<Class<*>, String>)[firstClass])
                if (firstName != null) {
                    AdConfig.showInterstitialIfEnabled(lifecycleOwner, firstName)
                }

                val secondClass = lifecycleOwner.javaClass
                // host maps classes to native ad keys. The native ad loads only if the owner's
                // class has a key and the config from the entry point enables that key.
                val secondKey = ((host as Map<Class<*>, String>)[secondClass])
                if (secondKey != null) {
                    val appContext = ActivityContextProvider.getContext(lifecycleOwner)
                        .applicationContext
                    val entryPoint =
                        ContextUtils.getEntryPoint(appContext, AppEntryPoint::class.java) as AppEntryPoint
                    val config = entryPoint.configProvider.get()

                    if (config.isEnabled(secondKey)) {
                        // launchWhenResumed runs the load only while the owner is at least
                        // RESUMED. It suspends when the owner drops below that and is cancelled
                        // when the owner is destroyed.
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
