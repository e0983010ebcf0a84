/*
 * Holds no state; SelectImageActivity only creates it through ViewModelProvider.
 */
package com.gartatra.clone.module.file

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SelectImageViewModel(application: Application) : AndroidViewModel(application)
