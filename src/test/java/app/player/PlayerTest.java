/*
 * Drives the selector's audio and video players and the grid check box under Robolectric.
 * ShadowMediaPlayer is given each source's duration and a 10 ms preparation delay, and idle
 * advances the main looper clock so preparation, seeks, the controller's hide timer and completion
 * run at chosen moments. The audio tests share the controller and engine that playAudio sets up.
 */
package app.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.luck.picture.lib.GridItemListener;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.holder.GridCheckHolder;
import com.luck.picture.lib.adapter.holder.PreviewVideoPlayerHolder;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.player.AudioController;
import com.luck.picture.lib.player.AudioMediaPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The player controls and listeners of app/player, driven as the preview pages drive them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerTest {

    private static final String AUDIO = "/sdcard/a.mp3";
    private static final String VIDEO = "/sdcard/v.mp4";
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<Boolean> states = new ArrayList<>();
    private AudioController audio;
    private AudioMediaPlayer player;

    @After
    public void tearDown() {
        // SelectorProviders.getInstance() is process-wide; destroying it keeps the SelectorConfig
        // queued by the grid test from reaching the next test.
        SelectorProviders.getInstance().destroy();
    }

    @Test
    public void audioPlaysPausesResumesAndEnds() {
        playAudio();
        assertTrue(player.isPlaying());
        // While playing, the button shows the stop icon; icon reads back the resource id the
        // drawable was made from.
        assertEquals(R.drawable.ps_ic_audio_stop, icon(audio.ivPlayButton));
        audio.ivPlayButton.performClick();
        assertFalse(player.isPlaying());
        audio.ivPlayButton.performClick();
        assertTrue(player.isPlaying()); // resumed at once, not loaded again
        assertEquals(Arrays.asList(true, false, true), states);
        // 61000 ms runs past the 60000 ms source, so completion resets the controller: unloaded,
        // bar at 0, play icon.
        idle(61000);
        assertFalse(audio.isLoaded);
        assertEquals(0, audio.seekBar.getProgress());
        assertEquals(R.drawable.ps_ic_audio_play, icon(audio.ivPlayButton));
    }

    @Test
    public void rewindAndForwardStepThreeSecondsWithinTheBar() {
        playAudio();
        audio.ivPlayButton.performClick(); // paused, so only the buttons move the bar
        // The buttons step from the bar's value: 10000 plus 3000 gives 13000 on both the bar and
        // the player.
        audio.seekBar.setProgress(10000);
        audio.fast.performClick();
        idle(0); // the seek completes
        assertEquals(13000, audio.seekBar.getProgress());
        assertEquals(13000, player.getCurrentPosition());
        audio.seekBar.setProgress(1000);
        // 1000 minus 3000 is clamped to 0 rather than going negative.
        audio.back.performClick();
        idle(0);
        assertEquals(0, audio.seekBar.getProgress());
        assertEquals(0, player.getCurrentPosition());
        audio.seekBar.setProgress(59000);
        audio.fast.performClick();
        // 59000 plus 3000 stops at the 60000 ms duration, and the bar updates without idling.
        assertEquals(60000, audio.seekBar.getProgress());
    }

    @Test
    public void draggingTheAudioBarSeeksOnlyWhilePlaying() {
        playAudio();
        List<String> seen = new ArrayList<>();
        // This listener is only an extra observer; the bar's own listener, fetched below through
        // the shadow, is what seeks and forwards to it.
        audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                seen.add(progress + ":" + fromUser);
            }

            public void onStartTrackingTouch(SeekBar bar) { }

            public void onStopTrackingTouch(SeekBar bar) { }
        });
        SeekBar.OnSeekBarChangeListener bar = shadowOf(audio.seekBar).getOnSeekBarChangeListener();
        // fromUser true makes the call act like a drag; while playing it seeks the player and sets
        // the time text to 00:20.
        bar.onProgressChanged(audio.seekBar, 20000, true);
        idle(0); // the seek completes
        assertEquals(20000, player.getCurrentPosition());
        assertEquals("00:20", audio.tvCurrentTime.getText().toString());
        // Paused now: the bar moves to 30000 but the player stays at 20000.
        audio.ivPlayButton.performClick();
        bar.onProgressChanged(audio.seekBar, 30000, true);
        idle(0);
        assertEquals(30000, audio.seekBar.getProgress());
        assertEquals(20000, player.getCurrentPosition());
        // containsAll tolerates any other reports between the two; the message prints what was
        // seen on failure.
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("20000:true", "30000:true")));
    }

    @Test
    public void videoPlaysPausesAndHidesItsControllerAfterThreeSeconds() {
        PreviewVideoPlayerHolder h = video();
        // The loading indicator shows from the click until the 10 ms preparation ends within the
        // next 100 ms.
        h.ivPlayButton.performClick();
        assertEquals(View.VISIBLE, h.progress.getVisibility());
        idle(100);
        assertTrue(h.mediaPlayer.isPlaying());
        assertEquals(View.GONE, h.progress.getVisibility());
        assertEquals(1f, h.controller.getAlpha(), 0f);
        // 3500 ms passes the controller's three-second hide delay, so its alpha drops to 0.
        idle(3500);
        assertEquals(0f, h.controller.getAlpha(), 0f);
        h.ivPlayButton.performClick();
        assertFalse(h.mediaPlayer.isPlaying());
        assertEquals(1f, h.controller.getAlpha(), 0f);
        h.ivPlayButton.performClick();
        assertTrue(h.mediaPlayer.isPlaying());
        // 10000 ms exceeds what remains of the 10000 ms clip, so completion unloads it and shows
        // the play button again.
        idle(10000);
        assertFalse(h.isLoaded);
        assertEquals(View.VISIBLE, h.ivPlayButton.getVisibility());
    }

    @Test
    public void theVideoBarSeeksAndHoldsTheControllerUntilReleased() {
        PreviewVideoPlayerHolder h = video();
        h.ivPlayButton.performClick();
        idle(100);
        SeekBar.OnSeekBarChangeListener bar = shadowOf(h.controller.seekBar).getOnSeekBarChangeListener();
        bar.onProgressChanged(h.controller.seekBar, 5000, true);
        idle(0); // the seek completes
        assertEquals(5000, h.mediaPlayer.getCurrentPosition());
        assertEquals("00:05", h.controller.tvCurrentTime.getText().toString());
        // While the thumb is held the controller stays visible, even 5000 ms later, past the usual
        // three seconds.
        bar.onStartTrackingTouch(h.controller.seekBar);
        idle(5000);
        assertEquals(1f, h.controller.getAlpha(), 0f);
        // Release restarts the hide delay: still visible at 2500 ms, hidden by 3500 ms.
        bar.onStopTrackingTouch(h.controller.seekBar);
        idle(2500);
        assertEquals(1f, h.controller.getAlpha(), 0f);
        idle(1000);
        assertEquals(0f, h.controller.getAlpha(), 0f);
    }

    @Test
    public void errorsReachTheAudioAndVideoViews() {
        playAudio();
        player.mediaPlayer.setOnCompletionListener(null); // only the error callback acts
        // The shadow fires the player's error callback directly, which leaves the controller
        // unloaded with the play icon, the same end state as completion.
        shadowOf(player.mediaPlayer).invokeErrorListener(1, 0);
        assertFalse(audio.isLoaded);
        assertEquals(R.drawable.ps_ic_audio_play, icon(audio.ivPlayButton));

        PreviewVideoPlayerHolder h = video();
        h.ivPlayButton.performClick();
        shadowOf(h.mediaPlayer.mediaPlayer).invokeErrorListener(1, 0);
        assertEquals(View.GONE, h.progress.getVisibility());
    }

    @Test
    public void gridCheckBoxSelectsAndDeselects() {
        SelectorConfig config = new SelectorConfig();
        // The config is queued before the fragment exists, and the same object is handed to the
        // holder, so getSelectCount sees what the check clicks change.
        SelectorProviders.getInstance().addSelectorConfigQueue(config);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PictureSelectorFragment fragment = PictureSelectorFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        GridCheckHolder h = new GridCheckHolder(LayoutInflater.from(activity)
                .inflate(R.layout.ps_item_grid_image, null), config);
        h.listener = new GridItemListener(fragment);
        LocalMedia media = LocalMedia.generateLocalMedia("/sdcard/p.jpg", "image/jpeg");
        // The same listener clicked twice toggles: first selected, count 1 and the check marked;
        // then both undone.
        MediaClickListener check = new MediaClickListener(2, h, media);
        check.onClick(h.btnCheck);
        assertEquals(1, config.getSelectCount());
        assertTrue(h.tvCheck.isSelected());
        check.onClick(h.btnCheck);
        assertEquals(0, config.getSelectCount());
        assertFalse(h.tvCheck.isSelected());
    }

    /** An audio bar over the audio engine, its media loaded and playing. */
    private void playAudio() {
        // Registered before the source is set, since ShadowMediaPlayer needs MediaInfo for a
        // source before using it: 60000 ms long, prepared after 10 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60000, 10));
        audio = new AudioController(context);
        player = new AudioMediaPlayer();
        audio.setIMediaPlayer(player);
        LocalMedia media = LocalMedia.generateLocalMedia(AUDIO, "audio/mpeg");
        media.setDuration(60000);
        audio.setDataSource(media);
        audio.setOnPlayStateListener(states::add);
        audio.ivPlayButton.performClick();
        idle(100);
    }

    private PreviewVideoPlayerHolder video() {
        // A 10000 ms clip with the same 10 ms preparation; the holder is inflated without a parent
        // and bound at position 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(10000, 10));
        PreviewVideoPlayerHolder h = new PreviewVideoPlayerHolder(
                LayoutInflater.from(context).inflate(R.layout.ps_preview_video, null));
        h.bindData(LocalMedia.generateLocalMedia(VIDEO, "video/mp4"), 0);
        return h;
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void idle(long millis) {
        // Advances the main looper clock by millis and runs everything due by then; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
