// Stands in for the completion listener of PictureSelector's audio preview (Kotlin selector module,
// R8 name v1.c_2), which the served v3.11.1 lacks. It acts on the AudioController that hands it to its player.
package v1;

import com.luck.picture.lib.R;
import com.luck.picture.lib.player.AudioController;
import com.luck.picture.lib.utils.DateUtils;

import app.player.CompletionCallback;
import app.player.PlayerEngine;

public final class c_2 implements CompletionCallback {

    public final AudioController controller;

    public c_2(AudioController controller) {
        this.controller = controller;
    }

    /** Back to the start with the play icon; the next tap plays the media from the beginning. */
    @Override
    public void onCompleted(PlayerEngine player) {
        controller.v = false;
        controller.o.setProgress(0);
        controller.t.setText(DateUtils.formatDurationTime(0));
        controller.r.setImageResource(R.drawable.ps_ic_audio_play);
    }
}
