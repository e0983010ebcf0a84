/*
 * Click listener for TransFailPage. Case 0 and the default branch both finish the page, so the
 * caseId passed at construction has no effect on what a click does.
 */
package app.callbacks;

import android.view.View;

import com.gartatra.clone.module.trans.TransFailPage;

public final class TransFailClickListener implements View.OnClickListener {

    public final int caseId;

    public final TransFailPage page;

    public TransFailClickListener(TransFailPage page, int caseId) {

        this.caseId = caseId;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {

        TransFailPage page = this.page;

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
