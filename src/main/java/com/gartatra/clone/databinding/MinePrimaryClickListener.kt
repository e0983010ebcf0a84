/*
 * Ties one MineFragment click to the user agreement link.
 */
package com.gartatra.clone.databinding

import android.view.View
import com.gartatra.clone.data.AdConfig
import com.gartatra.clone.module.main.MineFragment
import com.gartatra.clone.util.WebPageLauncher

/**
 * Hands the fragment and AdConfig.userAgreementUrl to WebPageLauncher.open.
 */
class MinePrimaryClickListener : View.OnClickListener {
  /**
   * Assigned after construction; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var fragment: MineFragment
  public override fun onClick(v: View) {
    WebPageLauncher.open(fragment, AdConfig.userAgreementUrl)
  }
}
