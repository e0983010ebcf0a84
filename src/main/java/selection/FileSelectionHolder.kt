/*
 * A process-wide object of mutable collections that the scan, the pickers and the transfer screens
 * share by reference. The lists and the map are final @JvmField fields, so Java reads them
 * directly and a reference held by one screen keeps seeing later changes made through another;
 * only their contents ever change.
 */
package selection

import com.gartatra.clone.di.FileTransfer
import java.util.UUID

/**
 * The one selection store of the app; every screen reads the same list objects. On the old phone
 * the scan fills the category lists and allFiles; the select-file page puts each group transfer at
 * its front. On the new phone the *_sources lists hold what the group transfer announced.
 */
object FileSelectionHolder {
    /** FileTransfer.fileType of scanned entries: sent as a file, as an app's APK, or as data only. */
    const val mediaCategory = "media"
    const val appCategory = "app"
    const val contactCategory = "contact"

    /** Batch id of the group transfers built by this process. */
    @JvmField val batchId: String = UUID.randomUUID().toString()

    @JvmField val imageList = ArrayList<FileTransfer>()
    @JvmField val videoList = ArrayList<FileTransfer>()
    @JvmField val audioList = ArrayList<FileTransfer>()
    @JvmField val contactList = ArrayList<FileTransfer>()
    @JvmField val appList = ArrayList<FileTransfer>()
    @JvmField val smsList = ArrayList<FileTransfer>()
    @JvmField val allFiles = ArrayList<FileTransfer>()
    @JvmField val extraList = ArrayList<FileTransfer>()

    /** Images grouped by the name of their folder, in scan order. */
    @JvmField val directories = LinkedHashMap<String, ArrayList<FileTransfer>>()

    /** Entities of a file-list adapter; nothing in this app fills it. */
    @JvmField val list = ArrayList<Any?>()

    /**
     * These are separate objects from the scanned lists above, so filling one side never changes
     * the other.
     */
    @JvmField val image_sources = ArrayList<FileTransfer>()
    @JvmField val video_sources = ArrayList<FileTransfer>()
    @JvmField val audio_sources = ArrayList<FileTransfer>()
    @JvmField val call_sources = ArrayList<FileTransfer>()
    @JvmField val app_sources = ArrayList<FileTransfer>()
    @JvmField val all_sources = ArrayList<FileTransfer>()
}
