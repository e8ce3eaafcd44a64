/*
 * Shows call detail rows whose bubble plays recorded audio through the shared
 * EaseChatRowVoicePlayer. onCreateChatRow must run before any click, because it stores the context
 * and player and creates the scheduler that the redraw task needs. A click pauses, resumes,
 * switches or starts playback. Each start launches a one-second repeating task that redraws the
 * row until the player pauses or moves to another message, and a finished playback triggers one
 * last redraw.
 */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;

import com.fh.baselib.utils.ToastUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowTelDetails;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowVoicePlayer;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EaseChatTelDetailsPresenter extends EaseChatRowPresenter {

    private EaseChatRowVoicePlayer voicePlayer;
    /**
     * The field is static, so one scheduler thread serves every instance of this presenter;
     * nothing in this class shuts it down.
     */
    private static ScheduledExecutorService mScheduledExecutorService;
    /**
     * Holds this presenter's current repeating redraw task, so that a new start can cancel the
     * previous task before scheduling another.
     */
    private ScheduledFuture<?> mRefreshFuture;
    private Context context;

    @Override
    protected EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter) {
        context = cxt;
        voicePlayer = EaseChatRowVoicePlayer.getInstance(cxt);
        // The single-thread scheduler is made once and reused by later row creations.
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        return new EaseChatRowTelDetails(cxt, message, position, adapter);
    }

    /**
     * Clicking the message that is playing pauses it, and clicking the paused one resumes it. When
     * a different message is playing or paused, playback is stopped and the new one starts after
     * 300 ms, posted through a Handler on the clicking thread.
     */
    @Override
    public void onBubbleClick(View view, EMMessage message) {
        String messageId = message.getMsgId();
        if (voicePlayer.isPlaying()) {
            stopVoicePlayAnimation();
            if (TextUtils.equals(messageId, voicePlayer.getCurrentPlayingId())) {
                voicePlayer.pause();
            } else {
                voicePlayer.stop();
                new Handler().postDelayed(() -> {
                    playVoice(message);
                    startVoicePlayAnimation();
                }, 300);
            }
        } else if (voicePlayer.isPause()) {
            if (TextUtils.equals(messageId, voicePlayer.getCurrentPlayingId())) {
                voicePlayer.start();
                startVoicePlayAnimation();
            } else {
                voicePlayer.stop();
                new Handler().postDelayed(() -> {
                    playVoice(message);
                    startVoicePlayAnimation();
                }, 300);
            }
        } else {
            playVoice(message);
            startVoicePlayAnimation();
        }
    }


    /**
     * While the player is still loading, a toast asks the user to wait and no playback starts,
     * although callers still begin the redraw task afterwards.
     */
    private void playVoice(EMMessage msg) {
        if (voicePlayer.isLoading()) {
            ToastUtil.Companion.show(context, "正在加载,请稍后");
            return;
        }
        voicePlayer.play(msg, mp -> stopVoicePlayAnimation());
    }


    public void startVoicePlayAnimation() {
        // A one-element array lets the lambda reach the future it belongs to. The array is filled
        // only after scheduling returns, so the immediate first run may still see null; the stop
        // check then takes effect on a later tick.
        final ScheduledFuture<?>[] refresh = new ScheduledFuture<?>[1];
        Runnable runnable = () -> {
            // The refresh runs every second on the scheduler thread, not on the main thread, and
            // ends after the update that finds this message paused or no longer the player's item.
            getChatRow().updateView(getMessage());
            if ((voicePlayer.isPause() || !TextUtils.equals(getMessage().getMsgId(), voicePlayer.getCurrentPlayingId()))
                    && refresh[0] != null) {
                refresh[0].cancel(false);
            }
        };
        // Each call replaces the repeating task with one that starts at once and repeats every 1000 ms.
        if (mRefreshFuture != null) {
            mRefreshFuture.cancel(false);
        }
        mRefreshFuture = mScheduledExecutorService.scheduleAtFixedRate(runnable, 0, 1000, TimeUnit.MILLISECONDS);
        refresh[0] = mRefreshFuture;
    }

    public void stopVoicePlayAnimation() {
        getChatRow().updateView(getMessage());
    }


}
