// Stands in for the prepared and error listeners of PictureSelector's audio preview (Kotlin selector
// module, one object here), which the served v3.11.1 lacks. They act on the
// AudioController that hands them to its player.
package com.luck.picture.lib.player;

import com.luck.picture.lib.R;

import app.player.ErrorCallback;
import app.player.PlayerEngine;
import app.player.PreparedCallback;

public final class AudioLoadListener implements PreparedCallback, ErrorCallback {

    public final AudioController controller;

    public AudioLoadListener(AudioController controller) {
        this.controller = controller;
    }

    /** Plays the prepared media, shows the stop icon and lets the seek bar follow the playback. */
    @Override
    public void onPrepared(PlayerEngine player) {
        controller.seekBar.setMax((int) player.getDuration());
        player.start();
        controller.ivPlayButton.setImageResource(R.drawable.ps_ic_audio_stop);
        controller.handler.post(controller.ticker);
    }

    /** Back to the unloaded state, so the next tap loads the media again. */
    @Override
    public void onError() {
        controller.isLoaded = false;
        controller.ivPlayButton.setImageResource(R.drawable.ps_ic_audio_play);
    }
}
