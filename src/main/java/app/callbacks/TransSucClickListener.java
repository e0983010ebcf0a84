/*
 * Click listener for TransSucPage. Case 0 and the default branch both finish the page, so the
 * caseId passed at construction has no effect on what a click does.
 */
package app.callbacks;

import android.view.View;

import com.gartatra.clone.module.trans.TransSucPage;

public final class TransSucClickListener implements View.OnClickListener {

    public final int caseId;

    public final TransSucPage page;

    public TransSucClickListener(TransSucPage page, int caseId) {

        this.caseId = caseId;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {

        TransSucPage page = this.page;

        switch (caseId) {

            case 0: {

                page.finish();
                break;
            }

            default: {

                page.finish();
                break;
            }
        }
    }
}
