/*
 * Stand-in for DKPlayer (com.dueeeke.videoplayer), which no registry serves: what a control
 * component may do, the player's controls and the controller's progress and fade-out timers.
 */
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    private final VideoView<?> player;
    private final BaseVideoController controller;

    public ControlWrapper(VideoView<?> player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void start() {
        player.start();
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    /** Plays again from the start (resetPosition) or from where it stopped. */
    public void replay(boolean resetPosition) {
        player.replay(resetPosition);
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public void startProgress() {
        controller.startProgress();
    }

    public void stopProgress() {
        controller.stopProgress();
    }

    public void startFadeOut() {
        controller.startFadeOut();
    }

    public void stopFadeOut() {
        controller.stopFadeOut();
    }
}
