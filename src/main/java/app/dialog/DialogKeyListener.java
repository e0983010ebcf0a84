/*
 * Reads the dialog's cancelable setting anew on each key, so a later change takes effect without
 * replacing the listener.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.gartatra.clone.util.dialog.BaseDialog;

/**
 * Key handling of a BaseDialog's window (caseId 1, the only one in use): Back is swallowed while
 * the dialog is set not cancelable; every other key goes on as usual.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final int caseId;

    public final BaseDialog dialog;

    public DialogKeyListener(BaseDialog dialog, int caseId) {

        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {

        // The event action is not checked, so both the down and the up event of Back are consumed;
        // anything but FALSE, including null, lets Back through.
        return keyCode == KeyEvent.KEYCODE_BACK && Boolean.FALSE.equals(dialog.getCancelable());
    }
}
