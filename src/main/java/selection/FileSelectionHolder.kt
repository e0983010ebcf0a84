package selection

import com.gartatra.clone.di.FileTransfer
import java.util.UUID

/**
 * The one selection store of the app; every screen reads the same list objects, whatever name it
 * uses for them. On the old phone the scan fills the category lists and allFiles (also read as
 * transferList and fileList); the select-file page puts each group transfer at its front. On the
 * new phone the *_sources lists hold what the group transfer announced.
 */
object FileSelectionHolder {
    /** FileTransfer.fileType of scanned entries: sent as a file, as an app's APK, or as data only. */
    const val mediaCategory = "media"
    const val appCategory = "app"
    const val contactCategory = "contact"

    /** Batch id of the group transfers built by this process. */
    @JvmField val batchId: String = UUID.randomUUID().toString()

    @JvmField val imageFiles = ArrayList<FileTransfer>()
    @JvmField val imageList = imageFiles
    @JvmField val images = imageFiles

    @JvmField val videoFiles = ArrayList<FileTransfer>()
    @JvmField val videoList = videoFiles
    @JvmField val videos = videoFiles

    @JvmField val audioFiles = ArrayList<FileTransfer>()
    @JvmField val audios = audioFiles
    @JvmField val audioList = audioFiles
    @JvmField val music = audioFiles

    @JvmField val callFiles = ArrayList<FileTransfer>()
    @JvmField val contacts = callFiles
    @JvmField val contactList = callFiles
    @JvmField val callList = callFiles
    @JvmField val addresses = callFiles

    @JvmField val appFiles = ArrayList<FileTransfer>()
    @JvmField val apps = appFiles
    @JvmField val appList = appFiles

    @JvmField val smsList = ArrayList<FileTransfer>()
    @JvmField val messages = smsList

    @JvmField val allFiles = ArrayList<FileTransfer>()
    @JvmField val transferList = allFiles
    @JvmField val fileList = allFiles

    @JvmField val extraList = ArrayList<FileTransfer>()

    /** Images grouped by the name of their folder, in scan order. */
    @JvmField val directories = LinkedHashMap<String, ArrayList<FileTransfer>>()
    @JvmField val filesByDir = directories

    /** Entities of a file-list adapter; nothing in this app fills it. */
    @JvmField val list = ArrayList<Any?>()

    @JvmField val image_sources = ArrayList<FileTransfer>()
    @JvmField val video_sources = ArrayList<FileTransfer>()
    @JvmField val audio_sources = ArrayList<FileTransfer>()
    @JvmField val call_sources = ArrayList<FileTransfer>()
    @JvmField val app_sources = ArrayList<FileTransfer>()
    @JvmField val all_sources = ArrayList<FileTransfer>()
}
