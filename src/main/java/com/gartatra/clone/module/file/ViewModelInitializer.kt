/*
 * Acts as a factory chosen by kind: each kind casts target to one expected type and builds or
 * fetches one object from it. Most kinds return view models through AndroidViewModelFactory.
 * Others return a splash ProgressBar, a BackgroundLifecycleObserver, a string extra, or a
 * RecordDao_Impl. Passing the wrong target type for a kind throws ClassCastException.
 */
package com.gartatra.clone.module.file

import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.gartatra.clone.R
import com.gartatra.clone.data.dao.MyDatabase_Impl
import com.gartatra.clone.module.home.HomeFragment
import com.gartatra.clone.module.home.HomeViewModel
import com.gartatra.clone.module.main.SplashActivity
import com.gartatra.clone.module.middle.MiddleFragment
import com.gartatra.clone.module.middle.MiddleViewModel
import com.gartatra.clone.module.middle.RecordListFragment
import com.gartatra.clone.module.middle.RecordListViewModel
import com.gartatra.clone.module.trans.ReceiveActivity
import com.gartatra.clone.module.trans.ReceiveViewModel
import com.gartatra.clone.module.trans.SearchOldDeviceActivity
import com.gartatra.clone.module.trans.SearchOldDeviceModel
import com.gartatra.clone.module.trans.SendActivity
import com.gartatra.clone.module.trans.SendViewModel
import com.cookie.base.base.BackgroundLifecycleObserver
import com.cookie.base.base.BaseApplication
import com.cookie.base.page.WebActivity
import dao.RecordDao_Impl

class ViewModelInitializer(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return run {
                    // Passing the fragment as owner scopes this view model to the fragment, not to
                    // its activity.
                    val fragment = target as SelectFileFragment
                    val application = fragment.requireActivity().application
                    androidx.lifecycle.ViewModelProvider(
                        fragment, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(SelectFileViewModel::class.java)
                }
            }

            // Returns null if the splash layout has no view with id pb.
            1 -> {
                return run {
                    (target as SplashActivity).findViewById<ProgressBar>(R.id.pb)
                }
            }

            2 -> {
                return run {
                    // A new observer is built on every call; nothing is cached here.
                    val application = target as BaseApplication
                    BackgroundLifecycleObserver(application)
                }
            }

            // getStringExtra returns null when the launching intent has no url extra.
            3 -> {
                return run {
                    (target as WebActivity).requireActivity().intent.getStringExtra("url")
                }
            }

            4 -> {
                return run {
                    // Each call wraps the given database in a new RecordDao_Impl.
                    val database = target as MyDatabase_Impl
                    RecordDao_Impl(database)
                }
            }

            5 -> {
                return run {
                    val fragment = target as HomeFragment
                    val application = fragment.requireActivity().application
                    androidx.lifecycle.ViewModelProvider(
                        fragment, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(HomeViewModel::class.java)
                }
            }

            // Like kind 5, this view model is fragment-scoped and lives as long as the fragment's
            // ViewModelStore.
            6 -> {
                return run {
                    val fragment = target as MiddleFragment
                    val application = fragment.requireActivity().application
                    androidx.lifecycle.ViewModelProvider(
                        fragment, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(MiddleViewModel::class.java)
                }
            }

            7 -> {
                return run {
                    val fragment = target as RecordListFragment
                    val application = fragment.requireActivity().application
                    androidx.lifecycle.ViewModelProvider(
                        fragment, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(RecordListViewModel::class.java)
                }
            }

            // Kinds 8 and 9 and the else branch use the activity as owner, so their view models
            // outlast configuration changes of that activity.
            8 -> {
                return run {
                    val activity = target as ReceiveActivity
                    val application = activity.application
                    androidx.lifecycle.ViewModelProvider(
                        activity, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(ReceiveViewModel::class.java)
                }
            }

            9 -> {
                return run {
                    val activity = target as SearchOldDeviceActivity
                    val application = activity.application
                    androidx.lifecycle.ViewModelProvider(
                        activity, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(SearchOldDeviceModel::class.java)
                }
            }

            else -> {
                return run {
                    val activity = target as SendActivity
                    val application = activity.application
                    androidx.lifecycle.ViewModelProvider(
                        activity, ViewModelProvider.AndroidViewModelFactory(application)
                    ).get(SendViewModel::class.java)
                }
            }
        }
    }
}
