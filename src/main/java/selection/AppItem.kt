package selection

import android.graphics.drawable.Drawable
import com.gartatra.clone.di.FileTransfer

/** One row of the app picker: the app's scanned transfer and its icon. */
class AppItem(val icon: Drawable?, val transfer: FileTransfer)

