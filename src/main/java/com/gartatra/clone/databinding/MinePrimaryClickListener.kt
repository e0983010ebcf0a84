package com.gartatra.clone.databinding

import android.view.View
import com.gartatra.clone.data.AdConfig
import com.gartatra.clone.module.main.MineFragment
import com.bumptech.glide.f_2

/**
 * Hands the fragment and AdConfig.userAgreementUrl to f_2.f.
 */
class MinePrimaryClickListener : View.OnClickListener {
  lateinit var fragment: MineFragment
  public override fun onClick(v: View) {
    f_2.f(fragment, AdConfig.userAgreementUrl)
  }
}
