/*
 * Lets the user pick app entries. On creation it builds a spinner popup that back presses, outside
 * touches and shadow cannot dismiss, starts AppListLoadTask on the IO dispatcher inside the view
 * model's scope, and then shows the popup. Changes to the view model's selectAll LiveData go to
 * FileListObserver. The footer shows the combined size of the selected entries in
 * FileSelectionHolder.appList. Both back controls and the system back press go to
 * BackClickListener and ActivityCallback.
 */
package com.gartatra.clone.module.file

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.viewModelScope
import com.gartatra.clone.databinding.SelectVideoActivityBinding
import com.cookie.base.base.BaseVmActivity
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import selection.FileSelectionHolder
import selection.SelectionHelper.formatSize
import com.gartatra.clone.util.UiUtils

class SelectAppActivity : BaseVmActivity<SelectVideoActivityBinding>() {

    /**
     * Built on first read by invoking a SelectAppAction and casting the result; if the result is
     * not a SelectVideoViewModel, the cast throws ClassCastException.
     */
    val viewModel: SelectVideoViewModel by lazy { SelectAppAction(this, 0)() as SelectVideoViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UiUtils.transparentStatusBar(this)

        // Popup options: the three flags are switched off
        val popupConfig = PopupInfo()
        popupConfig.isDismissOnBackPressed = false
        popupConfig.isDismissOnTouchOutside = false
        popupConfig.hasShadowBg = false
        val style = LoadingPopupView.Style.Spinner
        val popupView = LoadingPopupView(this)
        popupView.loadingStyle = style
        popupView.I = true
        popupView.addInnerContent()
        popupView.title = ""
        popupView.setup()
        popupView.loadingStyle = style
        popupView.setup()
        popupView.popupInfo = popupConfig
        mLoadingView = popupView
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = AppListLoadTask(viewModel))
        mLoadingView.show()
        viewModel.selectAll.observe(this, FileListObserver(0, this))
        binding.imgBack.setOnClickListener(BackClickListener(this, 0))
        // Computed once at creation from whatever appList holds at that moment.
        binding.tvSelectFileSize.text = totalSelectedSize()
        binding.title.text = "应用"
        binding.back.setOnClickListener(BackClickListener(this, 1))
        onBackPressedDispatcher.addCallback(this, onBackPressed = ActivityCallback(this, 0))
    }

    companion object {
        const val defaultCode = 0

        /**
         * Only entries with select true count. For example, selected sizes 1024 and 2048 plus an
         * unselected 4096 give formatSize(3072), and an empty list gives formatSize(0).
         */
        fun totalSelectedSize(): String {
            val selectedFiles = FileSelectionHolder.appList
            val totalSize = selectedFiles.filter { it.select }.sumOf { it.fileSize }
            return formatSize(totalSize)
        }
    }

    /**
     * Assigned in onCreate before show() is called; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mLoadingView: LoadingPopupView
}
