/*
 * Acts as the receiving end of a transfer over one TCP connection, handled on a single worker
 * thread. A CONNECT start command opens the server socket. The first serialized FileTransfer
 * announces every source and is copied into FileSelectionHolder. Each following FileTransfer
 * header is followed by that file's raw bytes on the same socket and is routed by dbFileType to
 * the APK, contact or media writer, each of which records a TransFile row through recordDao. The
 * worker sets the stream fields, and closeStreams closes them from the main thread, which also
 * ends the worker.
 */
package com.gartatra.clone.module.trans

import android.app.Service
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.IBinder
import android.provider.ContactsContract
import android.util.Log
import app.callbacks.MediaScanListener
import app.callbacks.ServiceBinder
import com.gartatra.clone.data.bean.TransFile
import com.gartatra.clone.data.dao.MyDatabase
import com.gartatra.clone.di.FileTransEnd
import com.gartatra.clone.di.FileTransfer
import dao.DatabaseBuilder
import dao.RecordDao
import selection.FileSelectionHolder
import transfer.SocketConnectEvent
import transfer.SourcesRefreshEvent
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.ObjectStreamClass
import java.io.OutputStream
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class ReceiveService : Service() {
    companion object {
        const val STATE_IDLE = 0
        /** The port the receiver listens on; the sender connects to it and NSD advertises it. */
        const val PORT = 3000
        /** The only classes the sender's objects are made of; the stream may name no other. */
        private val PROTOCOL_CLASSES = setOf(FileTransfer::class.java.name, FileTransEnd::class.java.name, ArrayList::class.java.name)
        /**
         * Called on the worker thread after the first object arrives. Every list is cleared and
         * refilled, and all_sources is rebuilt as the concatenation of apps, video, images, calls
         * and audio, in that order. For example, 2 apps and 3 images give five entries with the
         * apps first. Subscribers are then told through SourcesRefreshEvent.
         */
        fun refreshSources(fileTransfer: FileTransfer) {
            FileSelectionHolder.app_sources.clear()
            FileSelectionHolder.video_sources.clear()
            FileSelectionHolder.image_sources.clear()
            FileSelectionHolder.call_sources.clear()
            FileSelectionHolder.audio_sources.clear()
            FileSelectionHolder.all_sources.clear()
            FileSelectionHolder.app_sources.addAll(fileTransfer.appSource)
            FileSelectionHolder.video_sources.addAll(fileTransfer.videoSource)
            FileSelectionHolder.image_sources.addAll(fileTransfer.imageSource)
            FileSelectionHolder.call_sources.addAll(fileTransfer.callSource)
            FileSelectionHolder.audio_sources.addAll(fileTransfer.audioSource)
            FileSelectionHolder.all_sources.addAll(FileSelectionHolder.app_sources)
            FileSelectionHolder.all_sources.addAll(FileSelectionHolder.video_sources)
            FileSelectionHolder.all_sources.addAll(FileSelectionHolder.image_sources)
            FileSelectionHolder.all_sources.addAll(FileSelectionHolder.call_sources)
            FileSelectionHolder.all_sources.addAll(FileSelectionHolder.audio_sources)
            EventBus.getDefault().post(SourcesRefreshEvent(System.currentTimeMillis()))
        }
    }

    private var serverSocket: ServerSocket? = null
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null
    private var objectOutputStream: ObjectOutputStream? = null
    private var objectInputStream: ObjectInputStream? = null
    /**
     * Prevents a second server: later CONNECT commands to this same service instance are ignored,
     * because the flag is never reset.
     */
    private var connectRequested = false
    private val TAG = "ReceiveService"
    @JvmField val tag = TAG
    private val countDownLatch = CountDownLatch(2)
    private val lock = ReentrantLock()
    private val permissionTimeoutCondition = lock.newCondition()
    private val permissionGrantedCondition = lock.newCondition()
    private val executor =
        ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
    private val binder = ServiceBinder()
    private lateinit var recordDao: RecordDao

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        MyDatabase.instance
        recordDao = DatabaseBuilder.recordDatabaseBuilder(this).buildDb()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeStreams()
    }

    /**
     * Called from onDestroy and stopService on the main thread while the worker may be blocked.
     * Closing the server socket makes a pending accept throw, and closing the socket's streams
     * breaks a pending read. Either exception lands in the worker's catch and ends the session.
     * shutdownNow then interrupts the worker and refuses further tasks.
     */
    fun closeStreams() {
        outputStream?.let {
            it.close()
        }
        inputStream?.let {
            it.close()
        }
        objectInputStream?.let {
            it.close()
        }
        objectOutputStream?.let {
            it.close()
        }
        serverSocket?.let {
            it.close()
        }
        executor.shutdownNow()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // Start commands without the CONNECT extra do nothing; START_STICKY is returned either
            // way.
            if (it.getBooleanExtra("CONNECT", false)) {
                if (!connectRequested) {
                    connectRequested = true
                    executor.execute {
                        try {
                            val server = ServerSocket(PORT)
                            serverSocket = server
                            val socket = server.accept()
                            // The output side is created first because the ObjectInputStream
                            // constructor blocks until the peer's stream header arrives. Building
                            // ObjectOutputStream writes this side's header, so a peer that opens
                            // its input stream first can still proceed.
                            objectOutputStream = ObjectOutputStream(socket.getOutputStream())
                            outputStream = socket.getOutputStream()
                            inputStream = socket.getInputStream()
                            // Any class name outside PROTOCOL_CLASSES makes readObject throw
                            // InvalidClassException, and the catch below turns that into the end
                            // of the session.
                            objectInputStream = object : ObjectInputStream(socket.getInputStream()) {
                                override fun resolveClass(desc: ObjectStreamClass): Class<*> =
                                    if (desc.name in PROTOCOL_CLASSES) super.resolveClass(desc)
                                    else throw InvalidClassException(desc.name, "not a transfer class")
                            }
                            // The first object must be the FileTransfer that announces the
                            // sources; anything else throws ClassCastException and ends the
                            // session.
                            val fileTransfer = objectInputStream!!.readObject() as FileTransfer
                            refreshSources(fileTransfer)
                            // This is posted only after refreshSources has filled the lists, so a
                            // subscriber reacting to the connection sees the new sources.
                            EventBus.getDefault().post(SocketConnectEvent())
                            // The announced files follow in any order, each read back as the very
                            // object refreshSources listed; FileTransEnd (any other object) ends them.
                            while (true) {
                                val ft = objectInputStream!!.readObject() as? FileTransfer ?: break
                                // The app type key goes to receiveFile and the contacts key goes
                                // to saveContact; every other type is written as media.
                                when (ft.dbFileType) {
                                    "应用" -> receiveFile(ft)
                                    "通讯录" -> saveContact(ft)
                                    else -> receiveMediaFile(ft)
                                }
                                // The flag is set only after its handler returns. A handler that
                                // throws leaves it unset and exits the loop.
                                ft.sended = true
                            }
                        } catch (e: Exception) {
                            // Every failure stops the loop here, including a rejected class or a
                            // path refused by a handler, and the worker's task then ends.
                            e.printStackTrace()
                        }
                    }
                }

            }
        }
        return START_STICKY
    }

    override fun stopService(name: Intent?): Boolean {
        closeStreams()
        return super.stopService(name)
    }

    /**
     * Writes an APK from the bytes that follow its header into A_SJ_FILE under external storage,
     * named after appName, then records a received row with an empty path. For example, an appName
     * of "../x" normalizes to a file directly under storage, fails the check below and throws.
     */
    fun receiveFile(fileTransfer: FileTransfer) {
        val sdletter = Environment.getExternalStorageDirectory().path
        val newName = File(sdletter, "/A_SJ_FILE/${fileTransfer.appName}.apk").normalize()
        // A name that climbs out of the folder ends the session, as a broken stream does.
        if (!newName.startsWith(File(sdletter, "A_SJ_FILE"))) throw SecurityException("outside A_SJ_FILE: $newName")
        val dirs = File(newName.parent!!)
        if (!dirs.exists()) {
            dirs.mkdirs()
        }
        Log.d(TAG, "receiveFile: $fileTransfer")
        Log.d(TAG, "receiveFile: $newName")
        FileOutputStream(newName).use {
            val buffer = ByteArray(500 * 1024)
            var length: Int
            var copyLength: Long = 0
            if (inputStream != null) {
                while (copyLength < fileTransfer.fileLength) {
                    // Each read asks for at most the bytes still owed to this file, so it never
                    // consumes the next header. For example, a fileLength of 1,200,000 is read as
                    // 512,000, 512,000 and 176,000 bytes. End of stream returns -1 and exits the
                    // loop.
                    length = inputStream!!.read(buffer, 0, minOf(buffer.size.toLong(), fileTransfer.fileLength - copyLength).toInt())
                    copyLength += length.toLong()
                    if (length > 0) {
                        // The running byte count is stored on the header object after each chunk.
                        fileTransfer.transFileLength = copyLength
                    }
                    else break
                    it.write(buffer, 0, length)
                }
            }
            it.flush()
            val file = TransFile(
                name = fileTransfer.appName,
                fileType = fileTransfer.dbFileType,
                size = fileTransfer.fileSize,
                path = "",
                sendFlag = false
            )
            recordDao.insert(file)
        }

    }

    /**
     * Writes a media file to a storage path derived from newFilePath, which is rewritten in place.
     * .mp3 and .wav files go under /Music, and paths naming none of /Pictures/, /DCIM/ or /Music/
     * go under /Pictures. For example, /Download/a.jpg becomes /Pictures/Download/a.jpg,
     * /DCIM/Camera/b.jpg is kept, and /x/s.wav becomes /Music/x/s.wav.
     */
    fun receiveMediaFile(fileTransfer: FileTransfer) {
        val sdletter = Environment.getExternalStorageDirectory().path
        if (fileTransfer.newFilePath.endsWith(".mp3") || fileTransfer.newFilePath.endsWith(".wav")) {
            fileTransfer.newFilePath = "/Music" + fileTransfer.newFilePath
        } else if (!fileTransfer.newFilePath.contains("/Pictures/") && !fileTransfer.newFilePath.contains(
            "/DCIM/"
        ) && !fileTransfer.newFilePath.contains("/Music/")
        ) {
            fileTransfer.newFilePath = "/Pictures" + fileTransfer.newFilePath
        }
        // The path is appended to the storage root as a string, so it must begin with a slash to
        // land inside it; otherwise the check below throws.
        val newName = File(sdletter + fileTransfer.newFilePath).normalize()
        // A path that climbs out of storage ends the session, as a broken stream does.
        if (!newName.startsWith(sdletter)) throw SecurityException("outside storage: $newName")
        val exists = newName.exists()
        if (exists) {
            Log.d(TAG, "File exist: " + fileTransfer.newFilePath)
        }
        val dirs = File(newName.parent!!)
        if (!dirs.exists()) {
            dirs.mkdirs()
        }
        Log.d(
            TAG,
            "receive Media File: \nfileTransfer:$fileTransfer \n"
                    + "newName:$newName \noldFileName:${fileTransfer.oldFilePath} \n"
                    + "newFileName:${fileTransfer.newFilePath} \nid:${fileTransfer.id}"
        )

        // An existing file is not overwritten; its incoming bytes are still read and discarded.
        var fileOutt: FileOutputStream? = null
        try {
            if (!exists) {
                fileOutt = FileOutputStream(newName)
            }
            val buffer = ByteArray(500 * 1024)
            var length: Int
            var copyLength: Long = 0
            if (inputStream != null) {
                while (copyLength < fileTransfer.fileLength) {
                    // This is the same bounded read as in receiveFile. Reading every owed byte
                    // keeps the stream lined up with the next header even when nothing is written.
                    length = inputStream!!.read(buffer, 0, minOf(buffer.size.toLong(), fileTransfer.fileLength - copyLength).toInt())
                    copyLength += length.toLong()
                    if (length > 0) {
                        fileTransfer.transFileLength = copyLength
                    }
                    else break
                    fileOutt?.write(buffer, 0, length)
                }
                // A scan is requested for the path whether the file was newly written or was
                // already there.
                MediaScannerConnection.scanFile(
                    this,
                    arrayOf(newName.path),
                    null,
                    MediaScanListener(this)
                )
            }
            if (!exists) {
                fileOutt?.flush()
            }
            val file = TransFile(
                name = "",
                path = newName.path,
                fileType = fileTransfer.dbFileType,
                size = fileTransfer.fileSize,
                sendFlag = false
            )
            recordDao.insert(file)
        } finally {
            fileOutt?.close()
        }
    }

    /**
     * Inserts a device contact from name and phone in one batch. It then records a received row
     * with size 0 and, as its path, the first number or an empty string.
     */
    fun saveContact(fileTransfer: FileTransfer) {
        val name = fileTransfer.name
        val phoneNum: List<String> = fileTransfer.phone
        var result: ContentProviderResult? = null
        val ops = ArrayList<ContentProviderOperation>()
        // This is the index of the raw-contact insert in ops, here 0. The later rows
        // back-reference it, so they attach to the contact this same batch creates.
        var rawId = ops.size
        // A null account type and name create a contact that is not tied to any account.
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build()
        )
        ops.add(
            ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                .withValue(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                )
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build()
        )
        // Adds one mobile-type phone row per number; for example, two numbers make four operations
        // in total, indexed 0 to 3.
        var i = 0
        var size = phoneNum.size
        while (i < size) {
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawId)
                    .withValue(
                        ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    )
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNum[i])
                    .withValue(
                        ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                    ).build()
            )
            i++
        }
        try {
            val results = contentResolver.applyBatch(
                ContactsContract.AUTHORITY,
                ops
            )
            if (results.isNotEmpty()) {
                result = results[0]
            }
            Log.d(TAG, "saveContact: $result")
            val file = TransFile(
                name = name,
                fileType = fileTransfer.dbFileType,
                size = 0,
                path = phoneNum.firstOrNull() ?: "",
                sendFlag = false
            )
            recordDao.insert(file)
        } catch (e: Exception) {
            // Failures are logged and swallowed, so a contact that cannot be saved does not end
            // the session, and no row is recorded for it.
            e.printStackTrace()
            e.message?.let { Log.d(TAG, it) }
        }
    }

}
