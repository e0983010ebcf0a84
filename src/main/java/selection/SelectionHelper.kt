package selection

import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.clone.di.FileTransfer
import java.math.RoundingMode
import java.text.DecimalFormat

/** Size texts and the pickers' select-all button. */
object SelectionHelper {

    /**
     * Bytes in K below a megabyte, then M and G, with up to two decimals rounded up, so only an
     * empty selection reads "0 K".
     */
    @JvmStatic
    fun formatSize(size: Long): String {
        val format = DecimalFormat("#.##").apply { roundingMode = RoundingMode.UP }
        return when {
            size < 1024L * 1024 -> format.format(size / 1024.0) + " K"
            size < 1024L * 1024 * 1024 -> format.format(size / (1024.0 * 1024)) + " M"
            else -> format.format(size / (1024.0 * 1024 * 1024)) + " G"
        }
    }

    /**
     * Labels ensure "取消全选" when every entry of list is selected, else "全选". Its click selects
     * every entry (or clears them all when all are selected), redraws the list, relabels and runs
     * onChange. A refresh without onChange keeps the click the button already has.
     */
    @JvmStatic
    fun updateEnsureButton(
        list: List<FileTransfer>,
        ensure: TextView,
        adapter: RecyclerView.Adapter<*>?,
        onChange: (() -> Any)?
    ) {
        ensure.text = if (list.all { it.select }) "取消全选" else "全选"
        if (onChange == null && ensure.hasOnClickListeners()) return
        ensure.setOnClickListener {
            val select = !list.all { it.select }
            list.forEach { it.select = select }
            adapter?.notifyDataSetChanged()
            updateEnsureButton(list, ensure, adapter, null)
            onChange?.invoke()
        }
    }

    /** The icon of the app packed in the APK at apkPath, or null when it cannot be read. */
    @JvmStatic
    fun loadAppInfo(app: Application, apkPath: String): Drawable? {
        val info = app.packageManager.getPackageArchiveInfo(apkPath, 0)?.applicationInfo ?: return null
        info.sourceDir = apkPath
        info.publicSourceDir = apkPath
        return info.loadIcon(app.packageManager)
    }
}
