/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer), which no registry serves: a view that plays the
 * video at a URL with the platform MediaPlayer on a SurfaceView, and shows a BaseVideoController
 * over it, telling it each change of the play state.
 */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/** @param <P> the player engine; this stand-in always uses the platform MediaPlayer. */
public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;
    public static final int STATE_START_ABORT = 8;

    private static final String TAG = "VideoView";

    private final SurfaceView surfaceView;
    private MediaPlayer mediaPlayer;
    private BaseVideoController controller;
    private String url;
    private int playState = STATE_IDLE;
    private int bufferedPercentage;

    public VideoView(@NonNull Context context) {
        this(context, null);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Video is drawn on a SurfaceView that fills the view, with no sizing to the video's
        // aspect ratio. DKPlayer by default renders on a TextureView scaled to the video size.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surfaceView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoController(@Nullable BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
            controller.setPlayState(playState);
        }
    }

    /** Starts playing the URL, or resumes after pause(). */
    public void start() {
        if (mediaPlayer == null || playState == STATE_ERROR || playState == STATE_IDLE) {
            open();
        } else if (playState == STATE_PREPARED || playState == STATE_PAUSED
                || playState == STATE_PLAYBACK_COMPLETED || playState == STATE_BUFFERED) {
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        bufferedPercentage = 0;
        setPlayState(STATE_IDLE);
    }

    public void replay(boolean resetPosition) {
        if (mediaPlayer != null && playState != STATE_ERROR && playState != STATE_IDLE) {
            if (resetPosition) {
                mediaPlayer.seekTo(0);
            }
            mediaPlayer.start();
            setPlayState(STATE_PLAYING);
        } else {
            open();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && playState == STATE_PLAYING;
    }

    public void seekTo(long position) {
        if (mediaPlayer != null && isPrepared()) {
            mediaPlayer.seekTo((int) position);
        }
    }

    public long getDuration() {
        return mediaPlayer != null && isPrepared() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mediaPlayer != null && isPrepared() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    private boolean isPrepared() {
        return playState != STATE_IDLE && playState != STATE_PREPARING && playState != STATE_ERROR;
    }

    private void open() {
        if (url == null || url.isEmpty()) {
            setPlayState(STATE_START_ABORT);
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // This stub requests no audio focus and does not keep the screen on while playing.
        // DKPlayer's VideoView does both by default when playback starts.
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        player.setOnPreparedListener(mp -> {
            setPlayState(STATE_PREPARED);
            mp.start();
            setPlayState(STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        player.setOnBufferingUpdateListener((mp, percent) -> bufferedPercentage = percent);
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlayState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlayState(mp.isPlaying() ? STATE_PLAYING : STATE_BUFFERED);
            }
            return false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra + " for " + url);
            setPlayState(STATE_ERROR);
            return true;
        });
        try {
            player.setDataSource(url);
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                player.setDisplay(surfaceView.getHolder());
            }
            setPlayState(STATE_PREPARING);
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot open " + url, e);
            setPlayState(STATE_ERROR);
        }
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }
}
