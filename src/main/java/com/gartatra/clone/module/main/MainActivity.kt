/*
 * Hosts three tab pages under a radio group. Each checked button maps to a tag and a PageFactory.
 * A single fragment transaction then hides every page, adds or shows the chosen one and caps the
 * others at STARTED. checkedId and selectedTab are exposed as LiveData that mirror the current
 * choice.
 */
package com.gartatra.clone.module.main

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.gartatra.clone.R
import com.gartatra.clone.data.AdConfig
import com.gartatra.clone.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import com.gartatra.clone.util.UiUtils

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {
    val checkedId = MutableLiveData(R.id.radio_1)

    /**
     * One-based tab number: with INITIAL_INDEX 0, radio_1 gives 1, radio_2 gives 2 and radio_3
     * gives 3.
     */
    val selectedTab = MutableLiveData(INITIAL_INDEX + 1)

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        this.checkedId.value = checkedId
        // Any other id yields null and returns before any transaction, though checkedId has
        // already been updated.
        val (tag, fragment) = when (checkedId) {
            R.id.radio_1 -> {
                selectedTab.value = INITIAL_INDEX + 1
                "HomeFragment" to PageFactory(INITIAL_INDEX)
            }

            R.id.radio_2 -> {
                selectedTab.value = INITIAL_INDEX + 2
                "MiddleFragment" to PageFactory(INITIAL_INDEX + 1)
            }

            R.id.radio_3 -> {
                selectedTab.value = INITIAL_INDEX + 3
                "MineFragment" to PageFactory(INITIAL_INDEX + 2)
            }

            else -> null
        } ?: return
        // Pages are reused by tag, and the factory is invoked only when no fragment with this tag
        // exists yet.
        var fragmentInstance = supportFragmentManager.findFragmentByTag(tag)
        if (fragmentInstance == null) {
            fragmentInstance = fragment() as Fragment
        }
        val attachViewId = R.id.attach_layout
        val ambience = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            ambience.hide(it)
            if (it != fragmentInstance) {
                // Capping hidden pages at STARTED leaves only the shown page resumed, which is set
                // to RESUMED below.
                ambience.setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }
        if (fragmentInstance.isAdded) {
            ambience.show(fragmentInstance)
        } else {
            ambience.add(attachViewId, fragmentInstance, tag)
        }
        ambience.setMaxLifecycle(fragmentInstance, Lifecycle.State.RESUMED)
        ambience.commitAllowingStateLoss()
        AdConfig.showInterstitialIfEnabled(this,"interstitial_ad_tab_1")
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.page = this
        binding.radioGroup.setOnCheckedChangeListener(this)
        // The listener is registered first so that a check made here reaches onCheckedChanged and
        // loads the home page.
        binding.radio1.setChecked(true)
        UiUtils.transparentStatusBar(this)
        UiUtils.lightStatusBar(this)
    }

    companion object{
        const val INITIAL_INDEX = 0
    }
}
