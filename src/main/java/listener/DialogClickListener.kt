/*
 * Every click, whatever the view, first dismisses dialog and then calls requestPermissions on the
 * fragment given at construction.
 */
package listener

import android.app.Dialog
import android.view.View
import com.gartatra.clone.module.file.SelectFileFragment

/** The permission dialog's button (kind 1): closes the dialog, then asks for the permissions. */
class DialogClickListener(val kind: Int, val dialog: Dialog, val fragment: SelectFileFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.requestPermissions()
    }
}
