// Stands in for the completion listener of PictureSelector's audio preview (Kotlin selector module),
//, which the served v3.11.1 lacks. It acts on the AudioController that hands it to its player.
package com.luck.picture.lib.player;

import com.luck.picture.lib.R;
import com.luck.picture.lib.utils.DateUtils;

import app.player.CompletionCallback;
import app.player.PlayerEngine;

public final class AudioCompletionListener implements CompletionCallback {

    public final AudioController controller;

    public AudioCompletionListener(AudioController controller) {
        this.controller = controller;
    }

    /** Back to the start with the play icon; the next tap plays the media from the beginning. */
    @Override
    public void onCompleted(PlayerEngine player) {
        controller.isLoaded = false;
        controller.seekBar.setProgress(0);
        controller.tvCurrentTime.setText(DateUtils.formatDurationTime(0));
        controller.ivPlayButton.setImageResource(R.drawable.ps_ic_audio_play);
    }
}
