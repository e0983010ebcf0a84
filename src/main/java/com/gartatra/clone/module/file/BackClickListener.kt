/*
 * Closes the picker with RESULT_OK and an empty Intent. setResult comes before finish so that the
 * caller receives that result.
 */
package com.gartatra.clone.module.file

import android.app.Activity
import android.content.Intent
import android.view.View

/** The back arrow (kind 0) and bottom back button (kind 1) of a picker: both return OK. */
class BackClickListener(val activity: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.setResult(Activity.RESULT_OK, Intent())
        activity.finish()
    }
}
