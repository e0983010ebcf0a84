/*
 * Runs the screen where the user picks images, videos, music, contacts and apps to send to another
 * device. On creation it checks permissions. If any are missing, it shows a prompt and requests
 * them; otherwise, or once the 1102 result arrives, it shows a blocking spinner while loadMedia
 * runs on the IO dispatcher. The selectAll and deselectAll methods flip each entry's select flag
 * in FileSelectionHolder, update the tile's checkbox and count, and recompute the byte total and
 * estimated time held in SelectFileViewModel, whose LiveData the observers and layout read.
 * startTransfer wraps every category list into one grouped FileTransfer at the head of
 * FileSelectionHolder.allFiles and opens SearchNewDeviceActivity.
 */
package com.gartatra.clone.module.file

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.gartatra.clone.R
import com.gartatra.clone.databinding.FragmentSelectFileBinding
import com.gartatra.clone.di.FileTransfer
import com.gartatra.clone.module.trans.SearchNewDeviceActivity
import com.gartatra.clone.util.dialog.CommonBindDialog
import com.cookie.base.base.BaseVmFragment
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.LoadingPopupView
import selection.SelectionHelper
import permission.PermissionChecker
import context.ActivityContextProvider
import selection.FileSelectionHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import com.gartatra.clone.util.UiUtils

class SelectFileFragment : BaseVmFragment<FragmentSelectFileBinding>() {

    /**
     * Created on first access and scoped to this fragment, so the selection totals it holds
     * survive view recreation.
     */
    val viewModel by lazy { ViewModelProvider(this)[SelectFileViewModel::class.java] }

    /**
     * The set passed to every PermissionChecker call in this class except the 1103 result check,
     * which uses wifiPermissions.
     */
    val permissions = arrayOf(
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.CHANGE_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.GET_PACKAGE_SIZE,
        Manifest.permission.CHANGE_WIFI_MULTICAST_STATE
    )

    /**
     * Network-only subset, checked solely when request code 1103 returns; storage and contacts
     * permissions are not part of it.
     */
    private val wifiPermissions = arrayOf(
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.CHANGE_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_STATE,
        Manifest.permission.CHANGE_WIFI_MULTICAST_STATE
    )


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        UiUtils.transparentStatusBar(requireActivity())
        UiUtils.lightStatusBar(requireActivity())
        // initDialog must run before checkPermissions, because when permissions are already held
        // checkPermissions goes straight to scanFiles, which shows mLoadingView; reading that
        // lateinit before assignment would throw.
        initDialog()
        checkPermissions()
        // The scan coroutine is dispatched through Dispatchers.Main rather than run inline, so
        // these clears finish before loadMedia is called.
        FileSelectionHolder.allFiles.clear()
        FileSelectionHolder.imageList.clear()
        FileSelectionHolder.appList.clear()
        FileSelectionHolder.videoList.clear()
        FileSelectionHolder.audioList.clear()
        FileSelectionHolder.smsList.clear()
        FileSelectionHolder.contactList.clear()
        FileSelectionHolder.extraList.clear()
        // Sets the icon and title of each of the six category tiles.
        binding.imgItem.imgType.setImageResource(R.drawable.choose_file_photo)
        binding.imgItem.itemTitle.text = "图片"
        binding.videoItem.imgType.setImageResource(R.drawable.choose_file_video)
        binding.videoItem.itemTitle.text = "视频"
        binding.messageItem.imgType.setImageResource(R.drawable.choose_file_message)
        binding.messageItem.itemTitle.text = "短信"
        binding.addressItem.imgType.setImageResource(R.drawable.choose_file_address)
        binding.addressItem.itemTitle.text = "通讯录"
        binding.musicItem.imgType.setImageResource(R.drawable.choose_file_music)
        binding.musicItem.itemTitle.text = "音乐"
        binding.appItem.imgType.setImageResource(R.drawable.choose_file_app)
        binding.appItem.itemTitle.text = "应用"
        // Each tile's card and its ivAll box get a distinct SelectFileClickListener code; across
        // these ten listeners the codes 0 to 9 each appear once.
        binding.imgItem.cardItem.setOnClickListener(SelectFileClickListener(this, 9))
        binding.imgItem.ivAll.setOnClickListener(SelectFileClickListener(this, 0))
        binding.videoItem.cardItem.setOnClickListener(SelectFileClickListener(this, 1))
        binding.videoItem.ivAll.setOnClickListener(SelectFileClickListener(this, 2))
        binding.musicItem.cardItem.setOnClickListener(SelectFileClickListener(this, 3))
        binding.musicItem.ivAll.setOnClickListener(SelectFileClickListener(this, 4))
        binding.addressItem.cardItem.setOnClickListener(SelectFileClickListener(this, 5))
        binding.addressItem.ivAll.setOnClickListener(SelectFileClickListener(this, 6))
        binding.appItem.cardItem.setOnClickListener(SelectFileClickListener(this, 7))
        binding.appItem.ivAll.setOnClickListener(SelectFileClickListener(this, 8))
        vm()
    }


    private fun vm() {
        // The observers are bound to the fragment's view, so they stop with it. Each code from 0
        // to 7 is used exactly once.
        viewModel.videoFiles.observe(viewLifecycleOwner, SelectFileObserver(this, 7))
        viewModel.appFiles.observe(viewLifecycleOwner, SelectFileObserver(this, 0))
        viewModel.imageFiles.observe(viewLifecycleOwner, SelectFileObserver(this, 1))
        viewModel.smsFiles.observe(viewLifecycleOwner, SelectFileObserver(this, 2))
        viewModel.callFiles.observe(viewLifecycleOwner, SelectFileObserver(this, 3))
        viewModel.musicFiles.observe(viewLifecycleOwner, SelectFileObserver(this, 4))
        viewModel.sizeText.observe(viewLifecycleOwner, SelectFileObserver(this, 5))
        viewModel.timeText.observe(viewLifecycleOwner, SelectFileObserver(this, 6))
    }

    /**
     * Builds the spinner popup shown while scanning and stores it in mLoadingView.
     */
    private fun initDialog() {
        val popupInfo = PopupInfo()
        // With back presses and outside touches ignored, user input cannot close the popup; here
        // it is closed by the dismiss call in dismissLoadingDialog.
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.hasShadowBg = false
        val style = LoadingPopupView.Style.Spinner
        val loadingPopup = LoadingPopupView(context)
        loadingPopup.loadingStyle = style
        loadingPopup.I = true
        loadingPopup.addInnerContent()
        loadingPopup.title = "正在扫描"
        loadingPopup.setup()
        loadingPopup.loadingStyle = style
        loadingPopup.setup()
        loadingPopup.popupInfo = popupInfo
        mLoadingView = loadingPopup
    }

    /**
     * Entry point of the scan flow: when hasPermissions reports the set as held it scans at once;
     * otherwise it shows the permission prompt, whose yes button leads to requestPermissions and,
     * through the 1102 result, to scanFiles.
     */
    private fun checkPermissions() {
        if (!PermissionChecker.hasPermissions(requireContext(), *permissions)) {
            val checkPermissionDialog = CommonBindDialog<FragmentSelectFileBinding>().apply {
                cornerRadius = 10f
                alpha = 1.0f
                dimAmount = 0.2f
                widthRatio = 0.8f
                windowMode = 1
                this.isCancelable = true
                this.isCancelOnTouchOutside = true

            }
                .tag(System.currentTimeMillis().toString()).layout(R.layout.dialog_permission)
                .setCancelable(false)
                .setCancelTouchOutside(false).bindData { view, d, binding ->
                    view.findViewById<TextView>(R.id.yes).setOnClickListener {
                        // The prompt is dismissed before the request, leaving
                        // onRequestPermissionsResult with code 1102 to continue the flow.
                        d?.dismiss()
                        requestPermissions()
                    }
                }
            checkPermissionDialog.showDialog(requireActivity())
        } else {
            scanFiles()
        }
    }

    /**
     * If everything is already granted by the time this runs, no request is made, so no 1102
     * result arrives and scanFiles is not reached from here.
     */
    fun requestPermissions() {
        UiUtils.beforePermissionRequest(requireContext())
        if (!PermissionChecker.hasPermissions(requireActivity(), *permissions)) {
            // 1102 is the code onRequestPermissionsResult matches to start the scan.
            PermissionChecker.requestPermissions(
                this,
                "手机文件传输需要打开权限", 1102,
                *permissions
            )
        }
    }


    /**
     * Shows the popup on the calling main thread, then hands both the scan and the dismissal to a
     * main-dispatched coroutine.
     */
    private fun scanFiles() {
        mLoadingView.show()
        GlobalScope.launch(Dispatchers.Main) {
            dismissLoadingDialog()
        }
    }

    /** Scans off the main thread, then closes the scanning popup. */
    private suspend fun dismissLoadingDialog() {
        withContext(Dispatchers.IO) { loadMedia(this@SelectFileFragment) }
        // Runs back on the main dispatcher once withContext returns, so the popup is dismissed on
        // the UI thread after loadMedia finishes.
        mLoadingView.dismiss()
    }

    /**
     * Assigned in initDialog, which onActivityCreated runs before anything that shows or dismisses
     * it.
     */
    lateinit var mLoadingView: LoadingPopupView

    @JvmField var videoChecked = false
    @JvmField var addressChecked = false
    /**
     * Like every category, apps start unchecked.
     */
    @JvmField var appChecked = false
    @JvmField var imgChecked = false
    @JvmField var musicChecked = false
    /**
     * True only when all five category flags are set; SMS has no flag, so it never affects this
     * value. With four categories selected and apps not selected, the result is false.
     */
    fun updateSelectAllState() {
        viewModel.selectAllChecked.value =
            imgChecked && videoChecked && musicChecked && addressChecked && appChecked
    }

    /**
     * Recomputes the total from scratch rather than adjusting it, summing fileSize over every
     * entry in allFiles whose select is true.
     */
    fun updateTotalSize() {
        // The fragment is the lock, so overlapping calls cannot interleave their reset and sums on
        // the shared selectedSize.
        synchronized(this@SelectFileFragment) {
            viewModel.selectedSize = 0
            FileSelectionHolder.allFiles.forEach {
                if (it.select) {
                    viewModel.selectedSize += it.fileSize
                }
            }
            // postValue rather than setValue, so the update is accepted from any thread.
            viewModel.sizeText.postValue(SelectionHelper.formatSize(viewModel.selectedSize))
            // Estimated duration at 7 MB per second
            val seconds = viewModel.selectedSize / (7.0 * 1024 * 1024)
            // Hours, minutes and seconds are each truncated by toInt; 3725 seconds formats as
            // 01:02:05.
            viewModel.timeText.postValue(String.format(
                "%02d:%02d:%02d",
                (seconds / 3600).toInt(), (seconds % 3600 / 60).toInt(), (seconds % 60).toInt()
            ))
        }
    }


    /**
     * Marks every video entry selected, shows the checked box and a full count, then refreshes the
     * totals; with 12 videos the tile reads 12/12. The other selectAll methods follow the same
     * steps for their own list and tile.
     */
    fun selectAllVideos() {
        videoChecked = true
        binding.videoItem.ivAll.setImageResource(R.drawable.checkbox)
        FileSelectionHolder.videoList.forEach { it.select = true }
        binding.videoItem.tvScan.text =
            "${FileSelectionHolder.videoList.size}/${FileSelectionHolder.videoList.size}"
        updateTotalSize()
    }

    fun selectAllImages() {
        imgChecked = true
        binding.imgItem.ivAll.setImageResource(R.drawable.checkbox)
        FileSelectionHolder.imageList.forEach { it.select = true }
        binding.imgItem.tvScan.text =
            "${FileSelectionHolder.imageList.size}/${FileSelectionHolder.imageList.size}"
        updateTotalSize()
    }

    /**
     * Contacts come from contactList and are shown on the address tile.
     */
    fun selectAllAddresses() {
        addressChecked = true
        binding.addressItem.ivAll.setImageResource(R.drawable.checkbox)
        FileSelectionHolder.contactList.forEach { it.select = true }
        binding.addressItem.tvScan.text =
            "${FileSelectionHolder.contactList.size}/${FileSelectionHolder.contactList.size}"
        updateTotalSize()
    }

    /**
     * Music is backed by audioList.
     */
    fun selectAllMusic() {
        musicChecked = true
        binding.musicItem.ivAll.setImageResource(R.drawable.checkbox)
        FileSelectionHolder.audioList.forEach { it.select = true }
        binding.musicItem.tvScan.text =
            "${FileSelectionHolder.audioList.size}/${FileSelectionHolder.audioList.size}"
        updateTotalSize()
    }

    fun selectAllApps() {
        appChecked = true
        binding.appItem.ivAll.setImageResource(R.drawable.checkbox)
        FileSelectionHolder.appList.forEach { it.select = true }
        binding.appItem.tvScan.text =
            "${FileSelectionHolder.appList.size}/${FileSelectionHolder.appList.size}"
        updateTotalSize()
    }


    /**
     * Reverses selectAllVideos: it clears every entry's select flag, so the count reads 0 over the
     * list size, for example 0/12, and the total drops by those entries' sizes.
     */
    fun deselectAllVideos() {
        videoChecked = false
        binding.videoItem.ivAll.setImageResource(R.drawable.uncheckbox)
        FileSelectionHolder.videoList.forEach { it.select = false }
        binding.videoItem.tvScan.text =
            "0/${FileSelectionHolder.videoList.size}"
        updateTotalSize()
    }

    fun deselectAllImages() {
        imgChecked = false
        binding.imgItem.ivAll.setImageResource(R.drawable.uncheckbox)
        FileSelectionHolder.imageList.forEach { it.select = false }
        binding.imgItem.tvScan.text =
            "0/${FileSelectionHolder.imageList.size}"
        updateTotalSize()
    }

    fun deselectAllAddresses() {
        addressChecked = false
        binding.addressItem.ivAll.setImageResource(R.drawable.uncheckbox)
        FileSelectionHolder.contactList.forEach { it.select = false }
        binding.addressItem.tvScan.text =
            "0/${FileSelectionHolder.contactList.size}"
        updateTotalSize()
    }

    fun deselectAllMusic() {
        musicChecked = false
        binding.musicItem.ivAll.setImageResource(R.drawable.uncheckbox)
        FileSelectionHolder.audioList.forEach { it.select = false }
        binding.musicItem.tvScan.text =
            "0/${FileSelectionHolder.audioList.size}"
        updateTotalSize()
    }

    fun deselectAllApps() {
        appChecked = false
        binding.appItem.ivAll.setImageResource(R.drawable.uncheckbox)
        FileSelectionHolder.appList.forEach { it.select = false }
        binding.appItem.tvScan.text =
            "0/${FileSelectionHolder.appList.size}"
        updateTotalSize()
    }

    /**
     * Registered as a property initializer, so registration happens during construction, as the
     * Activity Result API requires. On return it starts the transfer only when the full permission
     * set is now held; otherwise nothing happens.
     */
    private val fileSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionChecker.hasPermissions(
                    requireActivity(),
                    *permissions
                )
            ) {
                startTransfer()
            }
        }

    /**
     * Same check-then-transfer callback as fileSettingsLauncher.
     */
    private val storageSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionChecker.hasPermissions(requireContext(), *permissions)) {
                startTransfer()
            }
        }

    private val locationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionChecker.hasPermissions(
                    requireActivity(),
                    *permissions
                )
            ) {
                startTransfer()
            }
        }

    private val contactsSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionChecker.hasPermissions(
                    requireActivity(),
                    *permissions
                )
            ) {
                startTransfer()
            }
        }

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionChecker.hasPermissions(requireContext(), *permissions)) {
                startTransfer()
            }
        }
    }

    val createDocumentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /** The pickers' launchers, by SelectFileResultCallback kind (0 videos, 1 apps, 2 music, 3 contacts, 5 images). */
    val pickerLaunchers = (0..5).map { registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SelectFileResultCallback(this, it) as ActivityResultCallback<ActivityResult>) }
    /**
     * Builds one grouped FileTransfer for the holder's batchId, fills in the lengths each kind
     * needs, then copies every category list into it in full; the select flags are not consulted
     * here.
     */
    fun startTransfer() {
        val fileTransfer = FileTransfer(
            batchId = FileSelectionHolder.batchId,
            isGroup = true
        )
        // fillFileInfo gives each media entry a path relative to external storage and its on-disk
        // size.
        FileSelectionHolder.imageList.forEach {
            fillFileInfo(it)
        }
        FileSelectionHolder.videoList.forEach {
            fillFileInfo(it)
        }
        FileSelectionHolder.audioList.forEach {
            fillFileInfo(it)
        }
        // Contacts have no file, so their length is the name length plus the number of phone
        // entries plus the photoui length, which is 0 when photoui is null or empty. Name "Ann"
        // with two numbers and no photoui gives 5.
        FileSelectionHolder.contactList.forEach {
            it.fileLength = it.name.length.toLong() + it.phone.size.toLong() + (it.photoui?.let { uid->
                if(uid.isEmpty())0L
                else
                uid.length.toLong()
            }?:0L)

        }
        // SMS length is the address length plus the message text length; a 5-character address
        // with 20-character text gives 25.
        FileSelectionHolder.smsList.forEach {
            it.fileLength = it.smsAddress.length.toLong() + it.smsContent.length.toLong()

        }
        // Apps use the size of the file at appPath; java.io.File.length returns 0 if the file does
        // not exist.
        FileSelectionHolder.appList.forEach {
            it.fileLength = File(it.appPath).length()

        }
        fileTransfer.imageSource.addAll(FileSelectionHolder.imageList)
        fileTransfer.videoSource.addAll(FileSelectionHolder.videoList)
        fileTransfer.audioSource.addAll(FileSelectionHolder.audioList)
        fileTransfer.appSource.addAll(FileSelectionHolder.appList)
        fileTransfer.callSource.addAll(FileSelectionHolder.contactList)
        fileTransfer.smsSource.addAll(FileSelectionHolder.smsList)
        // A new batch: groups of earlier taps go, and entries sent before are unsent again.
        FileSelectionHolder.allFiles.removeAll { it.isGroup }
        FileSelectionHolder.allFiles.forEach { it.sended = false; it.transFileLength = 0 }
        // Inserted after the reset loop, so the new group sits at index 0, ahead of the kept
        // entries.
        FileSelectionHolder.allFiles.add(0, fileTransfer)
        // CLEAR_TOP with SINGLE_TOP reuses an existing SearchNewDeviceActivity in the task and
        // clears the activities above it, rather than stacking a new instance.
        startActivity(Intent(ActivityContextProvider.contextOf(this), SearchNewDeviceActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })
    }
    /**
     * Gives the layout this fragment as page and the view model, with a lifecycle owner so the
     * layout's LiveData bindings update.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Continues the scan flow for the 1102 request whatever the grant results are.
        if (requestCode == 1102) {
            scanFiles()
        }
        // 1103 uses the narrower wifiPermissions check before starting the transfer.
        if (requestCode == 1103) {
            if (PermissionChecker.hasPermissions(requireActivity(), *wifiPermissions)) {
                startTransfer()
            }
        }

    }
    companion object {
        /**
         * Rewrites one media entry in place from the file system, so the values reflect the file
         * as it is when the transfer starts.
         */
        private fun fillFileInfo(fileTransfer: FileTransfer) {
            val rootPath = Environment.getExternalStorageDirectory().path
            // Removes the external storage root from the path, so root plus "/DCIM/a.jpg" becomes
            // "/DCIM/a.jpg". replace removes every occurrence of the root, and a path outside it
            // is left unchanged.
            fileTransfer.newFilePath = fileTransfer.oldFilePath.replace(rootPath, "")
            // A missing or unreadable file yields 0.
            fileTransfer.fileLength = File(fileTransfer.oldFilePath).length()
        }
    }

}
