/*
 * Runs file transfers as a started service. Each "ADDRESS" extra given to onStartCommand queues a
 * TransferRunnable on a single-thread executor, so transfers run one at a time in arrival order.
 * The send methods share the public socket and stream fields. Each method writes a FileTransfer
 * object first, then any raw file bytes through outputStream, and records the send through
 * recordDao. recordDao is only set in onCreate, so the send methods need onCreate to have run
 * first. While a stream field is null, the safe calls skip that write.
 */
package com.gartatra.clone.module.trans

import android.app.Service
import android.content.Intent
import android.os.IBinder


import app.callbacks.ServiceBinder
import app.callbacks.TransferRunnable
import com.gartatra.clone.data.dao.MyDatabase
import dao.RecordDao

import com.gartatra.clone.data.bean.TransFile
import com.gartatra.clone.di.FileTransfer

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class SendService : Service() {
    private lateinit var recordDao: RecordDao

    var socket: Socket? = null
    var outputStream: OutputStream? = null
    var inputStream: InputStream? = null
    var objectInputStream: ObjectInputStream? = null
    var objectOutputStream: ObjectOutputStream? = null
    /**
     * One core thread, one maximum thread and an unbounded queue: tasks never run in parallel, and
     * queued ones wait their turn.
     */
    private val executor =
        ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
    private val binder = ServiceBinder()
    private val lock = ReentrantLock()
    private val pauseCondition = lock.newCondition()
    private val resumeCondition = lock.newCondition()
    val maxRetries = 3
    val timeoutMillis = 5000

    /**
     * All closes share one try, so the first exception ends the sequence and is dropped.
     * shutdownNow interrupts the running task and clears the queue, and after it the executor
     * accepts no new tasks.
     */
    fun closeStreams() {
        try {
            outputStream?.close()
            inputStream?.close()
            objectInputStream?.close()
            objectOutputStream?.close()
            socket?.close()
            executor?.shutdownNow()
        } catch (e: Exception) {
            e.message
        }
    }

    @Throws(IOException::class)
    fun sendFile(fileTransfer: FileTransfer) {
        val fileToTransfer = File(fileTransfer.oldFilePath)
        // Each read fills at most 512000 bytes, so a 1,200,000-byte file takes three reads:
        // 512000, 512000 and 176000.
        var buf = ByteArray(512000)
        fileTransfer.id
        fileTransfer.oldFilePath
        fileTransfer.newFilePath
        // The header object is written and flushed before any file bytes go onto the connection.
        objectOutputStream?.writeObject(fileTransfer)
        objectOutputStream?.flush()
        FileInputStream(fileToTransfer).use { fileInputStream ->
            var n: Int = 0
            // read returns -1 at end of file, which ends the loop. An empty file sends no bytes
            // but still gets a record inserted.
            while ((fileInputStream.read(buf).also({ n = it })) > 0) {
                // This adds to transFileLength, which startTransfer zeroes for each new batch.
                fileTransfer.transFileLength += n
                outputStream?.write(buf, 0, n)
            }
            //插入到数据库
            recordDao.insert(
                TransFile(
                    name = "",
                    size = fileTransfer.fileSize,
                    path = fileTransfer.oldFilePath,
                    sendFlag = true,
                    fileType = fileTransfer.dbFileType
                )
            )
            outputStream?.flush()
        }
    }

    @Throws(IOException::class)
    fun sendAppFile(fileTransfer: FileTransfer) {
        val fileToTransfer = File(fileTransfer.appPath)
        fileTransfer.toString()
        // Unlike sendFile, this reads from appPath and records appName.
        objectOutputStream?.writeObject(fileTransfer)
        objectOutputStream?.flush()
        var buf = ByteArray(512000)
        FileInputStream(fileToTransfer).use { fileInputStream ->
            var n: Int = 0
            while ((fileInputStream.read(buf).also({ n = it })) > 0) {
                fileTransfer.transFileLength += n
                outputStream?.write(buf, 0, n)
            }
            //插入到数据库
            recordDao.insert(
                TransFile(
                    name = fileTransfer.appName,
                    size = fileTransfer.fileSize,
                    path = fileTransfer.appPath,
                    sendFlag = true,
                    fileType = fileTransfer.dbFileType
                )
            )

            outputStream?.flush()
        }
    }

    @Throws(IOException::class)
    fun sendTransferInfo(fileTransfer: FileTransfer) {
        // Only the object is sent; no raw bytes follow it.
        objectOutputStream?.writeObject(fileTransfer)
        objectOutputStream?.flush()
        //插入到数据库
        recordDao.insert(
            TransFile(
                name = fileTransfer.name,
                size = 0L,
                path = fileTransfer.phone[0],
                sendFlag = true,
                fileType = fileTransfer.dbFileType
            )
        )
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onCreate() {

        super.onCreate()

        // 初始化数据库和 DAO
        recordDao = MyDatabase.create(this).recordDao()
    }

    override fun onDestroy() {
        super.onDestroy()
        closeStreams()
    }

    /**
     * With START_STICKY, a restart after the process is killed may pass a null intent. The safe
     * call then queues nothing.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.getStringExtra("ADDRESS")?.let {
            executor.execute(TransferRunnable(9, this, it))
        }
        return START_STICKY
    }

    /**
     * Closes this service's streams whatever intent is named, then delegates.
     */
    override fun stopService(name: Intent?): Boolean {
        closeStreams()
        return super.stopService(name)
    }
}
