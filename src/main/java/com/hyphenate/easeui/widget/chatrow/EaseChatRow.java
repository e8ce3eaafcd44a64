/*
 * Base of every chat row. The constructor runs onInflateView, looks up the shared views, then runs
 * onFindViewById. The adapter calls setUpView on every bind; it sets the time stamp and bubble
 * clicks, then calls onSetUpView and onViewUpdate. updateView repeats only onViewUpdate, on the
 * main thread, when a message's state changes.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseDateUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList;


/**
 * One row of a message list. A subclass inflates its layout into the row (onInflateView), looks up
 * its views (onFindViewById), fills them from the message (onSetUpView) and shows the message's
 * current state (onViewUpdate). Views the row's layout may hold under the shared ids: the time
 * stamp (timestamp), the sender's avatar (iv_userhead) and the bubble (bubble) whose clicks go to
 * the list's click listener.
 */
public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected final Context context;
    protected final BaseAdapter adapter;
    /**
     * Replaced on every bind, because a recycled row shows another message.
     */
    protected EMMessage message;
    /**
     * Used to find the previous message in the adapter for the time stamp.
     */
    protected int position;

    protected TextView timeStampView;
    protected ImageView userAvatarView;
    protected View bubbleLayout;

    protected EaseChatMessageList.MessageListItemClickListener itemClickListener;
    private EaseChatRowActionCallback actionCallback;
    /**
     * Lets updateView move work to the main thread from a callback thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        // Set before onInflateView, so a subclass can read the message while inflating.
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        // These hooks run inside the superclass constructor, before the subclass's field
        // initializers. A field assigned here keeps its value only if it has no initializer;
        // tvRemind in the remind rows works that way.
        onInflateView();
        // Null when the subclass layout lacks an id; the time stamp and click steps then skip.
        timeStampView = (TextView) findViewById(R.id.timestamp);
        userAvatarView = (ImageView) findViewById(R.id.iv_userhead);
        bubbleLayout = findViewById(R.id.bubble);
        onFindViewById();
    }

    /** Shows the message in this (possibly recycled) row. */
    public void setUpView(EMMessage message, int position, EaseChatMessageList.MessageListItemClickListener itemClickListener,
                          EaseChatRowActionCallback actionCallback) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.actionCallback = actionCallback;
        // The time stamp and clicks are set before the subclass hooks, so onSetUpView may override
        // them.
        setUpTimestamp();
        setClickListener();
        onSetUpView();
        onViewUpdate(message);
    }

    /** Shows the message's state again; may be called from any thread. */
    public void updateView(final EMMessage msg) {
        // Views may only be touched on the main thread. Off it, the update is posted and runs
        // later with the captured msg.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onViewUpdate(msg);
        } else {
            mainHandler.post(() -> onViewUpdate(msg));
        }
    }

    /** The time is shown above the first row and wherever the previous message is not close in time. */
    private void setUpTimestamp() {
        if (timeStampView == null) {
            return;
        }
        // Position 0 has no previous message and always shows the time. The adapter's items must
        // be EMMessage for the cast.
        EMMessage previous = position > 0 && adapter != null ? (EMMessage) adapter.getItem(position - 1) : null;
        // With the previous message at 10:00:00, one at 10:04:30 (270,000 ms later) hides its
        // stamp; one at 10:05:00 shows it.
        if (previous != null && EaseDateUtils.isCloseEnough(message.getMsgTime(), previous.getMsgTime())) {
            timeStampView.setVisibility(GONE);
        } else {
            timeStampView.setText(EaseDateUtils.getMessageTime(message.getMsgTime()));
            timeStampView.setVisibility(VISIBLE);
        }
    }

    /** A click on the bubble goes to the list's listener first; when that does not take it, to the row's presenter. */
    private void setClickListener() {
        if (bubbleLayout == null) {
            return;
        }
        bubbleLayout.setOnClickListener(v -> {
            // Handled by the list's listener means true; false or no listener passes the click to
            // the presenter.
            if (itemClickListener != null && itemClickListener.onBubbleClick(v, message)) {
                return;
            }
            if (actionCallback != null) {
                actionCallback.onBubbleClick(v, message);
            }
        });
        bubbleLayout.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onBubbleLongClick(v, message);
            }
            // Always true, so the long press is consumed even with no listener.
            return true;
        });
    }

    /**
     * Called once, from the constructor; it inflates into this row.
     */
    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    /**
     * Called on each bind and again from updateView for state changes.
     */
    protected abstract void onViewUpdate(EMMessage msg);

    /**
     * Called on each bind, before onViewUpdate.
     */
    protected abstract void onSetUpView();

    /** What the row hands back to its presenter. */
    public interface EaseChatRowActionCallback {
        void onBubbleClick(View view, EMMessage message);
    }
}
