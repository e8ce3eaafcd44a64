/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer), which no registry serves: the controller a
 * VideoView shows over the picture. It holds control components, passes them the play state,
 * updates their progress every second while asked to, and hides them after a few seconds of fade-out.
 * A subclass may give a layout to inflate through getLayoutId().
 */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoController extends FrameLayout {
    private static final long FADE_OUT_DELAY = 4000;

    private final List<IControlComponent> components = new ArrayList<>();
    private ControlWrapper controlWrapper;
    private VideoView<?> player;
    private boolean showing = true;

    private final Runnable progressUpdate = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            int duration = (int) player.getDuration();
            int position = (int) player.getCurrentPosition();
            for (IControlComponent component : components) {
                component.setProgress(duration, position);
            }
            postDelayed(this, 1000);
        }
    };

    private final Runnable fadeOut = this::hideComponents;

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    /** A layout to inflate into the controller, or 0 for none. */
    @LayoutRes
    protected int getLayoutId() {
        // This stub gives a default of 0, meaning no layout. In DKPlayer, getLayoutId is abstract,
        // so each controller must name its own layout.
        return 0;
    }

    /**
     * Adds a component. With isDissociate the component's view stays where it is (for example in
     * the activity's layout); otherwise it is added on top of this controller.
     */
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        components.add(component);
        if (!isDissociate && component.getView() != null) {
            addView(component.getView(), 0);
        }
        if (controlWrapper != null) {
            component.attach(controlWrapper);
        }
    }

    /** Called by VideoView when this controller is set on it. */
    public void setMediaPlayer(VideoView<?> player) {
        this.player = player;
        controlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(controlWrapper);
        }
    }

    /** Called by VideoView on every change of its play state. */
    public void setPlayState(int playState) {
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR
                || playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            stopProgress();
            stopFadeOut();
            showComponents();
        }
        // This stub only passes play states on to components. It never calls their
        // onPlayerStateChanged or onLockStateChanged, which DKPlayer's controller calls when the
        // player changes fullscreen state or the controls are locked.
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
    }

    public void startProgress() {
        removeCallbacks(progressUpdate);
        post(progressUpdate);
    }

    public void stopProgress() {
        removeCallbacks(progressUpdate);
    }

    public void startFadeOut() {
        removeCallbacks(fadeOut);
        postDelayed(fadeOut, FADE_OUT_DELAY);
    }

    public void stopFadeOut() {
        removeCallbacks(fadeOut);
    }

    private void showComponents() {
        if (!showing) {
            showing = true;
            Animation anim = new AlphaAnimation(0f, 1f);
            anim.setDuration(300);
            for (IControlComponent component : components) {
                component.show(anim);
            }
        }
    }

    private void hideComponents() {
        if (showing) {
            showing = false;
            Animation anim = new AlphaAnimation(1f, 0f);
            anim.setDuration(300);
            for (IControlComponent component : components) {
                component.hide(anim);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopProgress();
        stopFadeOut();
    }
}
