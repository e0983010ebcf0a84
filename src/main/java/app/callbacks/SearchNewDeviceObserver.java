/*
 * LiveData observer for SearchNewDeviceActivity whose caseId picks the reaction to a Boolean
 * value: case 0 posts a ConnectedToastRunnable to the UI thread when true, and any other caseId
 * finishes the activity when true.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.gartatra.clone.module.trans.SearchNewDeviceActivity;

public final class SearchNewDeviceObserver implements Observer {

    public final int caseId;

    public final SearchNewDeviceActivity activity;

    public SearchNewDeviceObserver(SearchNewDeviceActivity activity, int caseId) {

        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {

        SearchNewDeviceActivity activity = this.activity;

        switch (caseId) {

            case 0: {

                Boolean done = (Boolean) value;

                // False is ignored; a null value throws on unboxing.
                if (done) {
                    activity.runOnUiThread(new ConnectedToastRunnable(6, activity));
                }
                break;
            }

            default: {

                Boolean done = (Boolean) value;

                if (done) {
                    activity.finish();
                }
                break;
            }
        }
    }
}
