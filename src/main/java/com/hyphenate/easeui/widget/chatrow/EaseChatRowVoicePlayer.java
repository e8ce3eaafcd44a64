/*
 * Keeps one shared MediaPlayer plus three values that together give the playback state. A set
 * playingId with loading true means preparing, with paused true means paused, and otherwise means
 * playing; a null playingId means idle. play picks a source, clears the previous state through
 * stop, and prepares asynchronously. The prepared callback clears loading and starts the
 * recording, while completion and error both return to idle through stop. pause and start act only
 * in the state their checks name, so calling them out of turn does nothing.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.fh.baselib.utils.dy.CommonParam;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;

/**
 * The one player of the chat's recordings (a voice message's file, or the link a call-detail
 * message carries): one recording at a time, which can be paused and started again. The recording
 * is prepared asynchronously; isLoading is true until it starts.
 */
public class EaseChatRowVoicePlayer {
    /**
     * Created on the first getInstance call; the method is synchronized so that two threads cannot
     * each create a player.
     */
    private static EaseChatRowVoicePlayer instance;

    /**
     * Created once and reused for every recording, because stop resets it and never releases it.
     */
    private final MediaPlayer player = new MediaPlayer();
    private String playingId;
    private boolean loading;
    private boolean paused;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer();
        }
        return instance;
    }

    private EaseChatRowVoicePlayer() {
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).setUsage(AudioAttributes.USAGE_MEDIA).build());
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public boolean isPlaying() {
        // For example, right after play and before preparation ends, loading is true, so this is
        // false; it turns true in the prepared callback and stays true until pause or stop.
        return playingId != null && !paused && !loading;
    }

    public boolean isPause() {
        return playingId != null && paused;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The id of the message being played or paused, null when none. */
    public String getCurrentPlayingId() {
        return playingId;
    }

    /** Plays the message's recording from the start, stopping whatever played before; listener hears its end. */
    public void play(final EMMessage msg, final MediaPlayer.OnCompletionListener listener) {
        // A file body uses its local file when that exists and its remote URL otherwise; any other
        // body reads the link attribute, which defaults to empty.
        String source = msg.getBody() instanceof EMFileMessageBody ? localOrRemote((EMFileMessageBody) msg.getBody())
                : msg.getStringAttribute(CommonParam.INSTANCE.getMSG_QNLINK(), "");
        // An empty source returns before stop, so whatever was playing keeps playing.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        // The reset in stop returns the player to the idle state, which setDataSource requires.
        stop();
        playingId = msg.getMsgId();
        // Stored in a field so the completion callback always calls the listener of the most
        // recent play.
        onCompletionListener = listener;
        try {
            player.setDataSource(source);
            loading = true;
            player.setOnPreparedListener(mp -> {
                loading = false;
                mp.start();
            });
            player.setOnCompletionListener(mp -> {
                // stop runs before the listener, so the listener already sees isPlaying as false
                // and getCurrentPlayingId as null.
                stop();
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                stop();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // playingId was set above, so this stop also resets the player and leaves it ready for
            // the next play.
            stop();
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public void start() {
        if (isPause()) {
            player.start();
            paused = false;
        }
    }

    public void stop() {
        // Resets the player only when something was loaded; the three state values are cleared in
        // every case.
        if (playingId != null) {
            player.reset();
        }
        playingId = null;
        loading = false;
        paused = false;
    }

    private static String localOrRemote(EMFileMessageBody body) {
        String local = body.getLocalUrl();
        // A local path that is set but whose file no longer exists falls back to the remote URL.
        return !TextUtils.isEmpty(local) && new java.io.File(local).exists() ? local : body.getRemoteUrl();
    }
}
