// Stands in for PictureSelector's video engine (Kotlin selector module's DefaultMediaPlayer in
// com.luck.picture.lib.player), which the served v3.11.1 lacks: the same MediaPlayer engine as the
// audio one (AudioMediaPlayer), with the player listeners built for kind 1. It draws no picture (no renderer here).
package com.luck.picture.lib.player;

public class VideoMediaPlayer extends AudioMediaPlayer {

    public VideoMediaPlayer() {
        super(1);
    }
}
