/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer), which no registry serves: a part of a video
 * controller's UI. The controller attaches it to the player and tells it the play state, the
 * progress and when to show or hide.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface IControlComponent {
    void attach(@NonNull ControlWrapper controlWrapper);

    @Nullable
    View getView();

    void show(Animation showAnim);

    void hide(Animation hideAnim);

    /** One of VideoView.STATE_*. */
    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    /** Duration and position in milliseconds. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);

    void adjustView(int orientation, int space);
}
