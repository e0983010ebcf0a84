/*
 * Runs one of two jobs picked by kind: the receive page's progress update, or the sender's whole
 * session. The session connects with retries and stores the socket and its four streams on the
 * SendService, whose send helpers then write through the same object stream. It writes the group,
 * then the selected items of each source list in turn, then an end marker. Any exception ends the
 * session through the single catch.
 */
package app.callbacks

import com.gartatra.clone.di.FileTransEnd
import com.gartatra.clone.module.trans.ReceiveActivity
import com.gartatra.clone.module.trans.ReceiveService
import com.gartatra.clone.module.trans.SendService
import org.greenrobot.eventbus.EventBus
import selection.FileSelectionHolder
import transfer.SocketConnectEvent
import transfer.SocketDisconnectEvent
import transfer.TransferDoneEvent
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * Kind 8 shows the receive progress (arg, a Float percent) on ReceiveActivity's bar. Kind 9 is the
 * sender's session on SendService's executor: connect to the receiver at arg (a host address), send
 * the group transfer, then every selected file (header, then its bytes) and the end marker. Only a
 * failed session posts TransferDoneEvent (the send page's failure route); success shows through
 * the sended flags.
 */
class TransferRunnable(val kind: Int, val target: Any, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val activity = target as ReceiveActivity
                // Float.toInt truncates toward zero, so 99.9 shows as 99; arg must be a Float or
                // the cast throws.
                activity.binding.progressBar.progress = (arg as Float).toInt()
            }

            else -> {
                val service = target as SendService
                val bus = EventBus.getDefault()
                try {
                    var socket: Socket? = null
                    var tries = 0
                    while (socket == null) {
                        try {
                            socket = Socket().apply { connect(InetSocketAddress(arg as String, ReceiveService.PORT), service.timeoutMillis) }
                        } catch (e: IOException) {
                            // With maxRetries 3, the first two failures each pause one second and
                            // the third rethrows, so at most maxRetries attempts are made; a value
                            // of 1 or less rethrows at once.
                            if (++tries >= service.maxRetries) throw e
                            Thread.sleep(1000)
                        }
                    }
                    service.socket = socket
                    service.outputStream = socket.getOutputStream()
                    // The object output stream is built first because its constructor writes the
                    // stream header, while ObjectInputStream's constructor blocks until the other
                    // side's header arrives; building the input first on both ends would stall.
                    service.objectOutputStream = ObjectOutputStream(service.outputStream)
                    service.inputStream = socket.getInputStream()
                    service.objectInputStream = ObjectInputStream(service.inputStream)
                    bus.post(SocketConnectEvent())
                    // The group goes first; the items sent after it are the same objects, so the
                    // stream sends them as references to the receiver's copies (no reset).
                    val group = FileSelectionHolder.allFiles[0]
                    service.objectOutputStream!!.writeObject(group)
                    service.objectOutputStream!!.flush()
                    group.sended = true
                    // Images go first, then videos, then audio. sended is set only after a send
                    // returns, so an item whose send throws stays unflagged and later items are
                    // not sent.
                    for (ft in group.imageSource + group.videoSource + group.audioSource) {
                        if (ft.select) service.sendFile(ft).also { ft.sended = true }
                    }
                    for (ft in group.appSource) {
                        if (ft.select) service.sendAppFile(ft).also { ft.sended = true }
                    }
                    for (ft in group.callSource) {
                        if (ft.select) service.sendTransferInfo(ft).also { ft.sended = true }
                    }
                    service.objectOutputStream!!.writeObject(FileTransEnd(System.currentTimeMillis()))
                    service.objectOutputStream!!.flush()
                } catch (e: Exception) {
                    // This catch is also reached by running out of connect tries, a non-String
                    // arg, an empty allFiles or an interrupted pause; the disconnect event goes
                    // out before the done event.
                    bus.post(SocketDisconnectEvent())
                    bus.post(TransferDoneEvent())
                }
            }
        }
    }
}
