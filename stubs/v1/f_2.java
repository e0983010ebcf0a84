// Stands in for the prepared and error listeners of PictureSelector's audio preview (Kotlin selector
// module; R8 merged both objects into v1.f_2), which the served v3.11.1 lacks. They act on the
// AudioController that hands them to its player.
package v1;

import com.luck.picture.lib.R;
import com.luck.picture.lib.player.AudioController;

import app.player.ErrorCallback;
import app.player.PlayerEngine;
import app.player.PreparedCallback;

public final class f_2 implements PreparedCallback, ErrorCallback {

    public final AudioController controller;

    public f_2(AudioController controller) {
        this.controller = controller;
    }

    /** Plays the prepared media, shows the stop icon and lets the seek bar follow the playback. */
    @Override
    public void onPrepared(PlayerEngine player) {
        controller.o.setMax((int) player.getDuration());
        player.start();
        controller.r.setImageResource(R.drawable.ps_ic_audio_stop);
        controller.handler.post(controller.ticker);
    }

    /** Back to the unloaded state, so the next tap loads the media again. */
    @Override
    public void onError() {
        controller.v = false;
        controller.r.setImageResource(R.drawable.ps_ic_audio_play);
    }
}
