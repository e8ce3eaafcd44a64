/*
 * Abstract base for a conversation-list screen; subclasses supply loadConversationList for the
 * rows and getConversationList for pull-to-refresh. Chat connection events reach
 * connectionListener, which setUpView registers and onDestroy removes. The listener turns them
 * into handler messages 0 and 1, which show or hide errorItemContainer. MSG_REFRESH and
 * CONVERSATION_REFRESH refill conversationList and redraw it, while ONRESUME_REFRESH only redraws.
 * The public refresh methods queue each code at most once at a time.
 */
package com.hyphenate.easeui.ui.consultation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fh.baselib.manager.User;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseBaseFragment;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.dralerix.common.bean.OrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * conversation list
 */
public abstract class EaseTeamConsultationFragment extends EaseBaseFragment {
    /**
     * 会话列表控件
     */
    public EaseConversationList conversationListView;

    protected View layoutNodata;

    protected SmartRefreshLayout swipeContacts;

    protected FrameLayout errorItemContainer;

    /**
     * Set when the connection drops for one of the listed account reasons; saved in
     * onSaveInstanceState and read back in onActivityCreated.
     */
    protected boolean isConflict;
    public boolean isShow;


    protected Activity mActivity;

    public String selectTeamId;

    /**
     * The list object handed to conversationListView.init; reloads clear and refill it in place
     * rather than replacing it, so the view keeps the same reference.
     */
    protected List<EMConversation> conversationList = new ArrayList<EMConversation>();

    protected List<OrderBean> orderBeans = new ArrayList<OrderBean>();

    private static final int MSG_REFRESH = 2;
    private static final int CONVERSATION_REFRESH = 3;
    private static final int ONRESUME_REFRESH = 4;

    protected LinearLayout lineConversationList;


    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(final int error) {
            // Every disconnect is reported to the crash reporter with the user's phone number and
            // the error code before the code is sorted.
            CrashReport.postCatchedException(new Throwable(User.INSTANCE.getPhone() + "IM环信状态登录状态异常" + error));
            // account removed, logged in elsewhere, service restricted, password changed, kicked or user not found
            if (error == 207 || error == 206 || error == 305
                    || error == 216 || error == 217 || error == 204) {
                // These codes go to onConnectionDisconnectedSingleSingOn on the UI thread through
                // mActivity; any other code is queued as message 0 and only shows the error
                // banner.
                isConflict = true;
                mActivity.runOnUiThread(() -> onConnectionDisconnectedSingleSingOn(error));
            } else {
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        public void onConnected() {
            handler.sendEmptyMessage(1);
        }
    };
    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the fragment; what 0 and 1 come from connectionListener, the others from the refresh
     * methods.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    onConnectionDisconnected();
                    break;
                case 1:
                    onConnectionConnected();
                    break;
                // Clears the list before reloading it, as CONVERSATION_REFRESH does.
                case MSG_REFRESH: {
                    if (conversationListView != null) {
                        conversationListView.post(() -> {
                            // An empty result from loadConversationList leaves the list empty
                            // before refresh redraws it.
                            conversationList.clear();
                            conversationList.addAll(loadConversationList());
                            conversationListView.refresh();
                        });
                    }
                    break;
                }
                case CONVERSATION_REFRESH: {
                    if (conversationListView != null) {
                        conversationListView.post(() -> {
                            conversationList.clear();
                            conversationList.addAll(loadConversationList());
                            conversationListView.refresh();
                        });
                    }
                    break;
                }
                // Redraws the current rows without calling loadConversationList.
                case ONRESUME_REFRESH:{
                    if (conversationListView != null) {
                        conversationListView.post(() -> {
                            conversationListView.refresh();
                        });
                    }
                }

            }
        }

    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    protected abstract List<EMConversation> loadConversationList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_consultation_order, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A fragment restored from a state saved while isConflict was set returns before
        // super.onActivityCreated.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false)) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Relies on mActivity from onAttach; the views come from getView(), which is only set
        // after onCreateView has returned.
        inputMethodManager = (InputMethodManager) mActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        conversationListView = getView().findViewById(R.id.list);
        errorItemContainer = getView().findViewById(R.id.fl_error_item);
        layoutNodata = getView().findViewById(R.id.layoutNodata);
        swipeContacts = getView().findViewById(R.id.swipeContacts);
        lineConversationList = getView().findViewById(R.id.lineConversationList);
    }

    @Override
    protected void setUpView() {
        if (conversationListView!=null) {
            // The first load is posted like the handler reloads but goes to init instead of
            // refresh.
            conversationListView.post(() -> {
                conversationList.clear();
                conversationList.addAll(loadConversationList());
                conversationListView.init(conversationList,true);
            });
        }

        EMClient.getInstance().addConnectionListener(connectionListener);
        // Returning false hides the keyboard on any touch while still letting the list handle
        // scrolling and taps.
        this.conversationListView.setOnTouchListener((v, event) -> {
            hideSoftKeyboard();
            return false;
        });

        swipeContacts.setEnableRefresh(true);
        swipeContacts.setEnableLoadMore(false);
        // Pull-to-refresh hands off to the subclass; load-more stays off.
        swipeContacts.setOnRefreshListener(refreshLayout -> {
            getConversationList();
        });
    }

    protected abstract void getConversationList();

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    protected void onConnectionDisconnectedSingleSingOn(int error) {
        errorItemContainer.setVisibility(View.VISIBLE);
    }


    /**
     * refresh conversation list
     */
    public void refresh() {
        // The hasMessages check collapses repeated calls into one pending reload; refresh and
        // refreshconversation use different codes, so one of each can be pending.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }
    /**
     * refresh conversation list
     */
    public void refreshconversation() {
        if (!handler.hasMessages(CONVERSATION_REFRESH)) {
            handler.sendEmptyMessage(CONVERSATION_REFRESH);
        }
    }
    public void onResumeConversation() {
        if (!handler.hasMessages(ONRESUME_REFRESH)) {
            handler.sendEmptyMessage(ONRESUME_REFRESH);
        }
    }

    @Override
    protected void hideSoftKeyboard() {
        // Skipped when the window asks for the hidden keyboard state or when nothing has focus,
        // since the window token comes from the focused view; HIDE_NOT_ALWAYS leaves a keyboard
        // that was forced open.
        if (mActivity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (mActivity.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectionListener != null) {
            EMClient.getInstance().removeConnectionListener(connectionListener);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a true value is written; the restore reads false when the key is absent.
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }
}
