// Stands in for PictureSelector's video engine (Kotlin selector module's DefaultMediaPlayer in
// com.luck.picture.lib.player), which the served v3.11.1 lacks: the same MediaPlayer engine as the
// audio one (t4.g), with the player listeners built for kind 1. It draws no picture (no renderer here).
package com.luck.picture.lib.player;

public class VideoMediaPlayer extends t4.g {

    /** Read by app.player's listeners before their video branch (the class-init touch R8 left). */
    public static int q;

    public VideoMediaPlayer() {
        super(1);
    }
}
