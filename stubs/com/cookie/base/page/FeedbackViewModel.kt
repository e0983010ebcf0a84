// Stand-in for the maker's base library (com.cookie.base, served by no registry): the state of the feedback page,
// kept in its SavedStateHandle.
package com.cookie.base.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class FeedbackViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
    val content: MutableLiveData<String> = savedStateHandle.getLiveData("content", "")
}
