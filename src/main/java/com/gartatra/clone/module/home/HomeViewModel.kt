/*
 * Application-scoped view model with no state, bound into the home layout.
 */
package com.gartatra.clone.module.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class HomeViewModel(app: Application) : AndroidViewModel(app)
