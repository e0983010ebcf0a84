/*
 * Scans the device for audio, image and video files, contacts that have phone numbers, and
 * installed apps that are not system apps, and turns each item into a FileTransfer entry. Each
 * category runs only when its permission is granted and its list in FileSelectionHolder is still
 * empty, so a second call does not add anything twice. Each category's entries go into its own
 * list and into the shared allFiles list. The category's count is posted to the fragment's view
 * model. When every category is done, the fragment's total size is refreshed.
 */
package com.gartatra.clone.module.file

import android.Manifest
import android.provider.ContactsContract
import android.provider.MediaStore
import com.gartatra.clone.di.FileTransfer
import com.luck.picture.lib.thread.PictureThreadUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import permission.PermissionChecker
import selection.FileSelectionHolder

/**
 * The block runs in async and is awaited at once, so the caller suspends until every category has
 * been scanned. The value returned is whatever the last expression, updateTotalSize, yields.
 */
suspend fun CoroutineScope.loadMedia(fragment: SelectFileFragment) = async {
    val hasPermission = PermissionChecker.hasPermission(
        fragment.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE
    )
    if (hasPermission) {
        // Index 0 marks the media phase. The runnable is handed to the UI thread because this
        // block may run off the main thread.
        PictureThreadUtils.runOnUiThread(ShowScanTextRunnable(fragment, 0))

        val model = fragment.viewModel
        val context = fragment.requireActivity()

        // Music
        if (FileSelectionHolder.audioList.isEmpty()) {
            val list = ArrayList<FileTransfer>()
            // The query asks only for path and size. Sorting by date_modified DESC puts the newest
            // files first in both the category list and allFiles.
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf("_data", "_size"), null, null, "date_modified DESC"
            )
            // A null cursor skips the loop, so an empty count is posted and audioList stays empty.
            // Because the list is empty, the next call will query again.
            cursor?.use {
                val sizeIndex = cursor.getColumnIndexOrThrow("_size")
                while (cursor.moveToNext()) {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                    list.add(
                        FileTransfer(
                            oldFilePath = path!!,
                            fileType = FileSelectionHolder.mediaCategory,
                            fileSize = cursor.getLong(sizeIndex),
                            select = false,
                            dbFileType = "音乐"
                        )
                    )
                }
            }
            // postValue can be called from a background thread. Observers may see the count before
            // the holder lists below are filled.
            model.musicFiles.postValue(list.size)
            // addAll stores the same FileTransfer references in both lists, so changing select on
            // an entry is seen through either list.
            FileSelectionHolder.allFiles.addAll(list)
            FileSelectionHolder.audioList.addAll(list)
        }

        // Images
        if (FileSelectionHolder.imageList.isEmpty()) {
            val list = ArrayList<FileTransfer>()
            val contentResolver = context.contentResolver
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val cursor = contentResolver.query(uri, arrayOf("_data", "_size"), null, null, "date_modified DESC")
            cursor?.use {
                val dataIndex = cursor.getColumnIndexOrThrow("_data")
                val sizeIndex = cursor.getColumnIndexOrThrow("_size")
                while (cursor.moveToNext()) {
                    val path = cursor.getString(dataIndex)
                    list.add(
                        FileTransfer(
                            oldFilePath = path,
                            fileType = FileSelectionHolder.mediaCategory,
                            fileSize = cursor.getLong(sizeIndex),
                            select = false,
                            dbFileType = "图片"
                        )
                    )
                }
            }
            model.imageFiles.postValue(list.size)
            FileSelectionHolder.allFiles.addAll(list)
            FileSelectionHolder.imageList.addAll(list)
        }

        // Videos
        if (FileSelectionHolder.videoList.isEmpty()) {
            val list = ArrayList<FileTransfer>()
            // Videos also read the title column and use it as the entry's name.
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf("_data", "_size", "title"),
                null,
                null,
                "date_modified DESC"
            )
            cursor?.use {
                val sizeIndex = cursor.getColumnIndexOrThrow("_size")
                while (cursor.moveToNext()) {
                    val path = cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                    val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                    list.add(
                        FileTransfer(
                            oldFilePath = path!!,
                            name = title,
                            fileType = FileSelectionHolder.mediaCategory,
                            fileSize = cursor.getLong(sizeIndex),
                            select = false,
                            dbFileType = "视频"
                        )
                    )
                }
            }
            model.videoFiles.postValue(list.size)
            FileSelectionHolder.allFiles.addAll(list)
            FileSelectionHolder.videoList.addAll(list)
        }
    }

    // Contacts are checked on their own, so they load even when storage permission is denied.
    // Index 1 marks this phase.
    if (PermissionChecker.hasPermission(
            fragment.requireActivity(), Manifest.permission.READ_CONTACTS
        )
    ) {
        PictureThreadUtils.runOnUiThread(ShowScanTextRunnable(fragment, 1))
        val model = fragment.viewModel
        val context = fragment.requireActivity()
        if (FileSelectionHolder.contactList.isEmpty()) {
            val contentResolver = context.contentResolver
            // A null projection returns every column, which covers the _id, display_name and
            // photo_uri columns read below.
            val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
            cursor?.use {
                val list = ArrayList<FileTransfer>()
                // With zero contacts nothing is added and the count posted is 0.
                if (cursor.count > 0) {
                    var size = 0L
                    while (cursor.moveToNext()) {
                        val contactId = cursor.getString(cursor.getColumnIndexOrThrow("_id"))
                        val displayName = cursor.getString(cursor.getColumnIndexOrThrow("display_name"))
                        // One phone query runs for each contact, filtered by its id. A null cursor
                        // skips that contact through continue.
                        val phoneCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id = ?",
                            arrayOf(contactId),
                            null
                        ) ?: continue
                        phoneCursor.use {
                            // A contact with no phone rows gets no entry.
                            if (phoneCursor.moveToFirst()) {
                                val numbers = ArrayList<String>()
                                // The photo URI is read from the outer contacts cursor, not from
                                // the phone cursor.
                                val photoUri = cursor.getString(cursor.getColumnIndexOrThrow("photo_uri"))
                                // Each phone row's data1 is collected before the cursor moves on.
                                // For example, a contact with two phone rows ends up with a list
                                // of two numbers.
                                while (!phoneCursor.isAfterLast) {
                                    val number = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow("data1"))
                                    phoneCursor.moveToNext()
                                    numbers.add(number!!)
                                    size = (number.length + contactId.length + displayName.length).toLong()
                                }
                                list.add(
                                    FileTransfer(
                                        photoui = photoUri,
                                        name = displayName!!,
                                        phone = numbers,
                                        fileType = FileSelectionHolder.contactCategory,
                                        fileSize = size,
                                        select = false,
                                        dbFileType = "通讯录"
                                    )
                                )
                            }
                        }
                    }
                    // The holder lists are filled only when there was at least one contact.
                    // callFiles is still posted whenever the contacts cursor is non-null.
                    FileSelectionHolder.allFiles.addAll(list)
                    FileSelectionHolder.contactList.addAll(list)
                }
                model.callFiles.postValue(list.size)
            }
        }
    }
    if (PermissionChecker.hasPermission(
            fragment.requireActivity(), Manifest.permission.GET_PACKAGE_SIZE
        )
    ) {
        // Index 2 marks the app phase, which is gated on GET_PACKAGE_SIZE.
        PictureThreadUtils.runOnUiThread(ShowScanTextRunnable(fragment, 2))
        val model = fragment.viewModel
        val context = fragment.requireActivity()
        if (FileSelectionHolder.appList.isEmpty()) {
            val list = ArrayList<FileTransfer>()
            val packageManager = context.packageManager
            for (info in packageManager.getInstalledApplications(1152)) {
                // Skip system apps
                if ((info.flags and 1) == 0) {
                    val label = info.loadLabel(packageManager).toString()
                    val sourceDir = info.sourceDir
                    // An app's size is the length of the file at sourceDir. File.length returns 0
                    // when the file cannot be read.
                    val length = File(sourceDir).length()
                    info.loadIcon(packageManager)
                    list.add(
                        FileTransfer(
                            fileType = FileSelectionHolder.appCategory,
                            fileSize = length,
                            appName = label,
                            appPath = sourceDir!!,
                            select = false,
                            dbFileType = "应用"
                        )
                    )
                }
            }
            model.appFiles.postValue(list.size)
            FileSelectionHolder.appList.addAll(list)
            FileSelectionHolder.allFiles.addAll(list)
        }
    }
    // This runs even when no permission was granted, after every gated phase.
    fragment.updateTotalSize()

}.await()
