/*
 * Stateless helpers: the select-all button works directly on the select flags of the entries it is
 * passed and redraws through the given adapter, so both must be the ones the screen shows.
 */
package selection

import android.app.Application
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.clone.di.FileTransfer
import java.math.BigDecimal
import java.math.RoundingMode

/** Size texts and the pickers' select-all button. */
object SelectionHelper {

    /**
     * Bytes in K below a megabyte, then M and G, with up to two decimals rounded up, so only an
     * empty selection reads "0 K".
     */
    @JvmStatic
    fun formatSize(size: Long): String {
        // The unit comes from thresholds: 1048575 bytes stays in K and reads 1024 K after
        // rounding, while 1048576 reads 1 M.
        val (unit, name) = when {
            size < 1024L * 1024 -> 1024L to "K"
            size < 1024L * 1024 * 1024 -> 1024L * 1024 to "M"
            else -> 1024L * 1024 * 1024 to "G"
        }
        // UP rounds away from zero, so 1 byte reads 0.01 K; 1536 bytes gives 1.50, shown as 1.5 K
        // after stripping zeros.
        return BigDecimal.valueOf(size).divide(BigDecimal.valueOf(unit), 2, RoundingMode.UP)
            .stripTrailingZeros().toPlainString() + " " + name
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
        // The refresh inside the click passes null, so it stops here after relabeling and this
        // listener, with its onChange, stays; a first call with null still installs one.
        if (onChange == null && ensure.hasOnClickListeners()) return
        ensure.setOnClickListener {
            // Decided at click time: with 2 of 3 selected, all three become selected; with 3 of 3,
            // all clear. An empty list counts as all selected.
            val select = !list.all { it.select }
            list.forEach { it.select = select }
            adapter?.notifyDataSetChanged()
            updateEnsureButton(list, ensure, adapter, null)
            onChange?.invoke()
        }
    }

    /** The icon of the installed app whose APK is at apkPath, or null when none is. */
    @JvmStatic
    fun loadAppInfo(app: Application, apkPath: String): Drawable? =
        app.packageManager.getInstalledApplications(0).firstOrNull { it.sourceDir == apkPath }
            ?.loadIcon(app.packageManager)
}
