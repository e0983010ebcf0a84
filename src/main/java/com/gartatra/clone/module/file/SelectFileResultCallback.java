/*
 * Refreshes one category row of SelectFileFragment after a picker screen closes, using the shared
 * static lists in FileSelectionHolder as the source of truth. The kind fixed at construction picks
 * the list and row: 0 video, 1 app, 2 audio, 3 contact, 4 SMS, and any other value image. On an OK
 * result the code first looks for an entry whose select flag is false. If it finds one, it counts
 * the selected entries and shows an empty box with "selected/total". If it finds none, it shows a
 * checked box with "total/total". Then it asks the fragment to recompute totals and, for every
 * category except SMS, the overall select-all state.
 */
package com.gartatra.clone.module.file;

import android.app.Activity;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.gartatra.clone.R;
import com.gartatra.clone.di.FileTransfer;

import java.util.ArrayList;
import selection.FileSelectionHolder;
import java.util.Iterator;

// Refreshes a category's select-all checkbox and counter after its picker screen returns OK.
public final class SelectFileResultCallback implements ActivityResultCallback {
    /**
     * Picks the branch of onActivityResult: 0 to 4 map to the video, app, audio, contact and SMS
     * lists, and every other value to the image list.
     */
    public final int kind;
    /**
     * Fragment whose binding rows, per-category checked flags and totals are written on each
     * result; the callback keeps no selection state of its own.
     */
    public final SelectFileFragment fragment;

    /**
     * The kind never changes after construction, so a given instance always takes the same branch
     * and refreshes the same row.
     */
    public SelectFileResultCallback(SelectFileFragment selectFileFragment, int kind) {
        this.kind = kind;
        this.fragment = selectFileFragment;
    }

    /**
     * Gets its result in two scans of the chosen list: one finds the first unselected entry, and a
     * second counts selected entries only when the category is partly selected. The outcome sets
     * the row's box image, its counter text and the matching checked flag on the fragment.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // These hold the first unselected entry a scan finds; null after a scan means every entry
        // is selected, and that includes an empty list.
        FileTransfer fileTransfer;
        FileTransfer fileTransfer2;
        SelectFileFragment selectFileFragment = this.fragment;
        // The cast expects the launcher to deliver an ActivityResult; any other object would throw
        // ClassCastException here.
        ActivityResult activityResult = (ActivityResult) obj;
        switch (kind) {
            case 0:
                // Only RESULT_OK leads to a refresh; a cancelled picker or any other code returns
                // and leaves the row, the flag and the totals as they were.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    // Stops at the first video whose select flag is false, so a partly selected
                    // list is usually found without walking all of it.
                    Iterator it = FileSelectionHolder.videoList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (!((FileTransfer) next).getSelect()) {
                                fileTransfer = (FileTransfer) next;
                                break;
                            }
                        } else {
                            // The iterator ran out without a hit, so no video is unselected:
                            // either all are selected or the list is empty.
                            fileTransfer = null;
                            break;
                        }
                    }
                    // Partial selection, for example 5 videos with 3 selected: the scan finds an
                    // unselected one, this loop counts 3, videoChecked is cleared and the row
                    // shows the empty box with "3/5".
                    if (fileTransfer != null) {
                        Iterator it2 = FileSelectionHolder.videoList.iterator();
                        int i2 = 0;
                        while (it2.hasNext()) {
                            if (((FileTransfer) it2.next()).getSelect()) {
                                i2++;
                            }
                        }
                        // The flag is cleared in step with the box image, so the fragment's record
                        // matches what the row shows.
                        selectFileFragment.videoChecked = false;
                        selectFileFragment.getBinding().videoItem.ivAll.setImageResource(R.drawable.uncheckbox);
                        selectFileFragment.getBinding().videoItem.tvScan.setText(i2 + "/" + FileSelectionHolder.videoList.size());
                    } else {
                        // Full selection, for example 5 of 5, gives the checked box and "5/5". An
                        // empty list also lands here and shows a checked box with "0/0".
                        selectFileFragment.getBinding().videoItem.ivAll.setImageResource(R.drawable.checkbox);
                        selectFileFragment.videoChecked = true;
                        TextView textView = selectFileFragment.getBinding().videoItem.tvScan;
                        ArrayList videos = FileSelectionHolder.videoList;
                        textView.setText(videos.size() + "/" + videos.size());
                    }
                    // Runs for both outcomes, after the row is set: totals first, then the overall
                    // select-all state.
                    selectFileFragment.updateTotalSize();
                    selectFileFragment.updateSelectAllState();
                    return;
                }
                return;
            case 1:
                // Apps follow the same two outcomes as videos, shown on the app row and tracked by
                // appChecked.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Iterator it3 = FileSelectionHolder.appList.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            Object next2 = it3.next();
                            if (!((FileTransfer) next2).getSelect()) {
                                fileTransfer2 = (FileTransfer) next2;
                                break;
                            }
                        } else {
                            fileTransfer2 = null;
                            break;
                        }
                    }
                    // Example: 8 apps with 2 selected gives "2/8", an empty box and appChecked
                    // false.
                    if (fileTransfer2 != null) {
                        Iterator it4 = FileSelectionHolder.appList.iterator();
                        int i3 = 0;
                        while (it4.hasNext()) {
                            if (((FileTransfer) it4.next()).getSelect()) {
                                i3++;
                            }
                        }
                        selectFileFragment.appChecked = false;
                        selectFileFragment.getBinding().appItem.ivAll.setImageResource(R.drawable.uncheckbox);
                        selectFileFragment.getBinding().appItem.tvScan.setText(i3 + "/" + FileSelectionHolder.appList.size());
                    } else {
                        // This searches appList again for an unselected entry. The checked box,
                        // appChecked and the "n/n" counter are applied only when this search also
                        // finds none.
                        Iterator it5 = FileSelectionHolder.appList.iterator();
                        while (true) {
                            if (it5.hasNext()) {
                                Object next3 = it5.next();
                                if (!((FileTransfer) next3).getSelect()) {
                                    // Reuses the variable declared for the video case. It only
                                    // carries the result of this search inside this branch.
                                    fileTransfer = (FileTransfer) next3;
                                    break;
                                }
                            } else {
                                fileTransfer = null;
                                break;
                            }
                        }
                        if (fileTransfer == null) {
                            selectFileFragment.getBinding().appItem.ivAll.setImageResource(R.drawable.checkbox);
                            selectFileFragment.appChecked = true;
                            TextView textView2 = selectFileFragment.getBinding().appItem.tvScan;
                            ArrayList apps = FileSelectionHolder.appList;
                            textView2.setText(apps.size() + "/" + apps.size());
                        }
                    }
                    // Totals and the select-all state are recomputed whichever outcome the app row
                    // took.
                    selectFileFragment.updateTotalSize();
                    selectFileFragment.updateSelectAllState();
                    return;
                }
                return;
            case 2:
                // The audio list drives the music row and musicChecked, with the same re-check
                // before marking it fully selected as the app case.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Iterator it6 = FileSelectionHolder.audioList.iterator();
                    while (true) {
                        if (it6.hasNext()) {
                            Object next4 = it6.next();
                            if (!((FileTransfer) next4).getSelect()) {
                                fileTransfer2 = (FileTransfer) next4;
                                break;
                            }
                        } else {
                            fileTransfer2 = null;
                            break;
                        }
                    }
                    // Partial audio selection, for example 4 tracks with 1 selected, shows "1/4"
                    // and clears musicChecked.
                    if (fileTransfer2 != null) {
                        Iterator it7 = FileSelectionHolder.audioList.iterator();
                        int i4 = 0;
                        while (it7.hasNext()) {
                            if (((FileTransfer) it7.next()).getSelect()) {
                                i4++;
                            }
                        }
                        selectFileFragment.musicChecked = false;
                        selectFileFragment.getBinding().musicItem.ivAll.setImageResource(R.drawable.uncheckbox);
                        selectFileFragment.getBinding().musicItem.tvScan.setText(i4 + "/" + FileSelectionHolder.audioList.size());
                    } else {
                        Iterator it8 = FileSelectionHolder.audioList.iterator();
                        while (true) {
                            if (it8.hasNext()) {
                                Object next5 = it8.next();
                                if (!((FileTransfer) next5).getSelect()) {
                                    fileTransfer = (FileTransfer) next5;
                                    break;
                                }
                            } else {
                                fileTransfer = null;
                                break;
                            }
                        }
                        // Reached only when the repeat search finds no unselected track, so the
                        // row shows "n/n" with the box checked; an empty list gives "0/0".
                        if (fileTransfer == null) {
                            selectFileFragment.getBinding().musicItem.ivAll.setImageResource(R.drawable.checkbox);
                            selectFileFragment.musicChecked = true;
                            TextView textView3 = selectFileFragment.getBinding().musicItem.tvScan;
                            ArrayList music = FileSelectionHolder.audioList;
                            textView3.setText(music.size() + "/" + music.size());
                        }
                    }
                    selectFileFragment.updateTotalSize();
                    selectFileFragment.updateSelectAllState();
                    return;
                }
                return;
            case 3:
                // Contact entries are shown on the address row and recorded in addressChecked, and
                // the same partial-or-full rule applies.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Iterator it9 = FileSelectionHolder.contactList.iterator();
                    while (true) {
                        if (it9.hasNext()) {
                            Object next6 = it9.next();
                            if (!((FileTransfer) next6).getSelect()) {
                                fileTransfer2 = (FileTransfer) next6;
                                break;
                            }
                        } else {
                            fileTransfer2 = null;
                            break;
                        }
                    }
                    // Example: 10 contacts with 10 selected skip this branch. With 7 selected it
                    // shows "7/10" and clears addressChecked.
                    if (fileTransfer2 != null) {
                        Iterator it10 = FileSelectionHolder.contactList.iterator();
                        int i5 = 0;
                        while (it10.hasNext()) {
                            if (((FileTransfer) it10.next()).getSelect()) {
                                i5++;
                            }
                        }
                        selectFileFragment.addressChecked = false;
                        selectFileFragment.getBinding().addressItem.ivAll.setImageResource(R.drawable.uncheckbox);
                        selectFileFragment.getBinding().addressItem.tvScan.setText(i5 + "/" + FileSelectionHolder.contactList.size());
                    } else {
                        Iterator it11 = FileSelectionHolder.contactList.iterator();
                        while (true) {
                            if (it11.hasNext()) {
                                Object next7 = it11.next();
                                if (!((FileTransfer) next7).getSelect()) {
                                    fileTransfer = (FileTransfer) next7;
                                    break;
                                }
                            } else {
                                fileTransfer = null;
                                break;
                            }
                        }
                        // The contact row is marked fully selected only after the second search
                        // confirms no contact has a false select flag.
                        if (fileTransfer == null) {
                            selectFileFragment.getBinding().addressItem.ivAll.setImageResource(R.drawable.checkbox);
                            selectFileFragment.addressChecked = true;
                            TextView textView4 = selectFileFragment.getBinding().addressItem.tvScan;
                            ArrayList addresses = FileSelectionHolder.contactList;
                            textView4.setText(addresses.size() + "/" + addresses.size());
                        }
                    }
                    selectFileFragment.updateTotalSize();
                    selectFileFragment.updateSelectAllState();
                    return;
                }
                return;
            case 4:
                // SMS entries update only the message row's box image and counter; no checked flag
                // on the fragment is touched in either outcome.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Iterator it12 = FileSelectionHolder.smsList.iterator();
                    while (true) {
                        if (it12.hasNext()) {
                            Object next8 = it12.next();
                            if (!((FileTransfer) next8).getSelect()) {
                                fileTransfer2 = (FileTransfer) next8;
                                break;
                            }
                        } else {
                            fileTransfer2 = null;
                            break;
                        }
                    }
                    // Example: 6 messages with 4 selected shows "4/6" with the empty box.
                    if (fileTransfer2 != null) {
                        Iterator it13 = FileSelectionHolder.smsList.iterator();
                        int i6 = 0;
                        while (it13.hasNext()) {
                            if (((FileTransfer) it13.next()).getSelect()) {
                                i6++;
                            }
                        }
                        selectFileFragment.getBinding().messageItem.ivAll.setImageResource(R.drawable.uncheckbox);
                        selectFileFragment.getBinding().messageItem.tvScan.setText(i6 + "/" + FileSelectionHolder.smsList.size());
                    } else {
                        // All messages selected, or none present, gives the checked box and "n/n".
                        selectFileFragment.getBinding().messageItem.ivAll.setImageResource(R.drawable.checkbox);
                        TextView textView5 = selectFileFragment.getBinding().messageItem.tvScan;
                        ArrayList messages = FileSelectionHolder.smsList;
                        textView5.setText(messages.size() + "/" + messages.size());
                    }
                    // Only the total size is recomputed for messages; updateSelectAllState is not
                    // called in this branch.
                    selectFileFragment.updateTotalSize();
                    return;
                }
                return;
            default:
                // Any kind outside 0 to 4 lands here and refreshes the image row from imageList,
                // setting imgChecked.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Iterator it14 = FileSelectionHolder.imageList.iterator();
                    while (true) {
                        if (it14.hasNext()) {
                            Object next9 = it14.next();
                            if (!((FileTransfer) next9).getSelect()) {
                                fileTransfer2 = (FileTransfer) next9;
                                break;
                            }
                        } else {
                            fileTransfer2 = null;
                            break;
                        }
                    }
                    // Partial image selection, for example 12 images with 5 selected, shows
                    // "5/12", clears imgChecked and shows the empty box.
                    if (fileTransfer2 != null) {
                        Iterator it15 = FileSelectionHolder.imageList.iterator();
                        int i7 = 0;
                        while (it15.hasNext()) {
                            if (((FileTransfer) it15.next()).getSelect()) {
                                i7++;
                            }
                        }
                        selectFileFragment.imgChecked = false;
                        selectFileFragment.getBinding().imgItem.ivAll.setImageResource(R.drawable.uncheckbox);
                        selectFileFragment.getBinding().imgItem.tvScan.setText(i7 + "/" + FileSelectionHolder.imageList.size());
                    } else {
                        Iterator it16 = FileSelectionHolder.imageList.iterator();
                        while (true) {
                            if (it16.hasNext()) {
                                Object next10 = it16.next();
                                if (!((FileTransfer) next10).getSelect()) {
                                    fileTransfer = (FileTransfer) next10;
                                    break;
                                }
                            } else {
                                fileTransfer = null;
                                break;
                            }
                        }
                        // Reached only when no image has a false select flag, so the row is marked
                        // checked with "n/n"; an empty list shows "0/0".
                        if (fileTransfer == null) {
                            selectFileFragment.getBinding().imgItem.ivAll.setImageResource(R.drawable.checkbox);
                            selectFileFragment.imgChecked = true;
                            TextView textView6 = selectFileFragment.getBinding().imgItem.tvScan;
                            ArrayList images = FileSelectionHolder.imageList;
                            textView6.setText(images.size() + "/" + images.size());
                        }
                    }
                    // As with the other non-SMS rows, totals are refreshed before the select-all
                    // state.
                    selectFileFragment.updateTotalSize();
                    selectFileFragment.updateSelectAllState();
                    return;
                }
                return;
        }
    }
}
