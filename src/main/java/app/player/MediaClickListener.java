/*
 * One click handler shared by several media screens. The kind picks the branch, and target and
 * data are cast to the types that branch expects. The audio and video branches use an isLoaded
 * flag on their target to choose between a first load and toggling pause and resume. The selection
 * branch asks the fragment whether the pick is accepted and animates only on success. A listener
 * built with a kind that does not match its objects throws ClassCastException on its first click.
 */
package app.player;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.luck.picture.lib.GridItemListener;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.PreviewCompleteFragment;
import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.holder.BaseRecyclerMediaHolder;
import com.luck.picture.lib.adapter.holder.GridCheckHolder;
import com.luck.picture.lib.adapter.holder.PreviewVideoPlayerHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.player.AudioController;
import com.luck.picture.lib.player.VideoController;
import com.luck.picture.lib.player.VideoMediaPlayer;
import com.luck.picture.lib.style.SelectMainStyle;

// 点击监听：kind 0 为音频播放/暂停，1 为预览页（有选中项时触发），2 为选择媒体，其它为视频预览播放/暂停。
public final class MediaClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Object whose fields the branch reads and changes: a controller, fragment or view holder,
     * depending on kind.
     */
    public final Object target;
    /**
     * Payload for each branch: a LocalMedia for kinds 0, 2 and the default, and a SelectMainStyle
     * for kind 1.
     */
    public final Object data;

    public MediaClickListener(int kind, Object child, Object media) {
        this.kind = kind;
        this.target = child;
        this.data = media;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object data = this.data;
        switch (kind) {
            case 0:
                {
                    String path = ((LocalMedia) data).getAvailablePath();
                    AudioController controller = (AudioController) target;
                    // When pausing, the play state listener hears false before the player pauses,
                    // and then the icon switches back to play.
                    if (controller.mediaPlayer.isPlaying()) {
                        PlayStateListener listener = controller.playStateListener;
                        if (listener != null) {
                            listener.onPlayStateChanged(false);
                        }
                        controller.mediaPlayer.pause();
                        controller.ivPlayButton.setImageResource(R.drawable.ps_ic_audio_play);
                    } else {
                        PlayStateListener listener = controller.playStateListener;
                        if (listener != null) {
                            listener.onPlayStateChanged(true);
                        }
                        // Once the first load has set controller.isLoaded, later taps resume instead of
                        // loading again.
                        if (controller.isLoaded) {
                            controller.mediaPlayer.resume();
                            controller.ivPlayButton.setImageResource(R.drawable.ps_ic_audio_stop);
                        } else {
                            // First load: the path was read from the media before the state check,
                            // and isLoaded is set as soon as load is called, not when preparation
                            // finishes.
                            PlayerEngine player = controller.mediaPlayer;
                            Context context = controller.getContext();
                            controller.config.getClass();
                            player.load(context, path);
                            controller.isLoaded = true;
                        }
                    }
                    return;
                }
            case 1:
                {
                    ((SelectMainStyle) data).getClass();
                    PreviewCompleteFragment fragment = (PreviewCompleteFragment) target;
                    // The selection count is read from fragment.config, so a config with no
                    // selected results makes the tap a no-op.
                    boolean hasSelected = fragment.config.selectedResult.size() > 0;
                    fragment.config.getClass();
                    // Acts only when fragment.config.selectedResult holds at least one item, and otherwise the
                    // click does nothing.
                    if (hasSelected) {
                        fragment.complete();
                    }
                    return;
                }
            case 2:
                {
                    GridCheckHolder holder = (GridCheckHolder) target;
                    // With no listener on the holder the click does nothing; otherwise
                    // confirmSelect receives the media and the current selected state of the check
                    // view.
                    GridItemListener listener = holder.listener;
                    if (listener != null) {
                        View selectView = holder.tvCheck;
                        boolean selected = selectView.isSelected();
                        PictureSelectorFragment fragment = listener.fragment;
                        LocalMedia media = (LocalMedia) data;
                        int result = fragment.confirmSelect(media, selected);
                        // Result 0 plays the modal-in animation on the check view.
                        if (result == 0) {
                            holder.selectorConfig.getClass();
                            Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.ps_anim_modal_in);
                            animation.getDuration();
                            selectView.startAnimation(animation);
                        }
                        // Result -1 leaves the check view, the picture and the selected state
                        // unchanged.
                        if (result != -1) {
                            if (result == 0) {
                                // The 250 ms scale pulse from 1.0 to 1.05 and back runs only for
                                // result 0 when holder.selectorConfig.isSelectZoomAnim is set.
                                if (holder.selectorConfig.isSelectZoomAnim) {
                                    ImageView imageView = holder.ivPicture;
                                    AnimatorSet set = new AnimatorSet();
                                    set.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX",
                                            new float[]{1.0F, 1.05F, 1.0F}),
                                            ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1.0F, 1.05F, 1.0F}));
                                    set.setDuration(250L);
                                    set.setInterpolator(new LinearInterpolator());
                                    set.start();
                                }
                            } else if (result == 1) {
                                boolean zoomEnabled = holder.selectorConfig.isSelectZoomAnim;
                            }
                            // For any result other than -1, the holder redraws its selected state
                            // from holder.isSelected(media), not from the selected flag read
                            // before the call.
                            holder.selectedMedia(holder.isSelected(media));
                        }
                    }
                    return;
                }
            default:
                {
                    LocalMedia media = (LocalMedia) data;
                    String path = media.getAvailablePath();
                    // The file name is used as the title: it is shown while playing or loading,
                    // and cleared with null when paused.
                    String extra = media.getFileName();
                    PreviewVideoPlayerHolder holder = (PreviewVideoPlayerHolder) target;
                    holder.config.getClass();
                    boolean started = holder.isLoaded;
                    ImageView playButton = holder.ivPlayButton;
                    VideoMediaPlayer player = holder.mediaPlayer;
                    // While holder.isLoaded is false, the tap loads the media path instead of toggling
                    // pause and resume.
                    if (started) {
                        boolean playing = player.isPlaying();
                        VideoController controller = holder.controller;
                        // Pausing stops the controller with stop(false) when one exists, shows the
                        // play button and clears the title.
                        if (playing) {
                            player.pause();
                            if (controller != null) {
                                controller.stop(false);
                            }
                            playButton.setVisibility(View.VISIBLE);
                            holder.showTitle(null);
                        } else {
                            // Resuming posts the controller's ticker on its handler again and
                            // switches its icon to pause.
                            player.resume();
                            if (controller != null) {
                                controller.handler.post(controller.ticker);
                                controller.ivPlayButton.setImageResource(R.drawable.ps_ic_action_pause);
                            }
                            playButton.setVisibility(View.GONE);
                            holder.showTitle(extra);
                        }
                    } else {
                        // First tap shows the progress view and hides the play button while the
                        // path loads. isLoaded is set at once, so a second tap before preparation
                        // finishes takes the pause and resume path instead of loading again.
                        holder.progress.setVisibility(View.VISIBLE);
                        playButton.setVisibility(View.GONE);
                        holder.showTitle(extra);
                        player.load(holder.itemView.getContext(), path);
                        holder.isLoaded = true;
                    }
                    // The controls are shown after every tap in this branch, whether it loaded,
                    // paused or resumed.
                    holder.showController();
                    return;
                }
        }
    }

    // 媒体选择项的监听，kind 固定为 2。
    public MediaClickListener(int kind, BaseRecyclerMediaHolder holder, LocalMedia media) {
        this.kind = 2;
        this.target = holder;
        this.data = media;
    }
}
