/*
 * An empty view model bound into the middle page's layout.
 */
package com.gartatra.clone.module.middle

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class MiddleViewModel(app: Application) : AndroidViewModel(app)
