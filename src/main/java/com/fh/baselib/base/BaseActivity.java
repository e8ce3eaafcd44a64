/*
 * Page lifetime is bracketed by onCreate and onDestroy: what onCreate registers, onDestroy
 * releases. The destroyed subject that onDestroy fires ends every stream composed with
 * bindToLifecycle. Subclasses steer creation through the layoutId, isFullScreen and
 * shouldInitToolBar hooks, then fill the page in the three init hooks. Title-bar helpers forward
 * to customToolBar and do nothing until onCreate has made it. The loading dialog and the download
 * manager are made on first use.
 */
package com.fh.baselib.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.IBinder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dralerix.common.utils.ActivityManagers;
import com.fh.baselib.widget.CustomToolBar;
import com.fh.baselib.widget.DoctorTabLayout;
import com.fh.baselib.entity.AssDoctorBean;
import com.fh.baselib.manager.User;
import com.fh.baselib.upload.AppDownloadManager;
import com.fh.baselib.websocket.WebSocketService;
import com.fh.baselib.widget.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import gorden.rxbus2.RxBus;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's activities: a title bar (customToolBar, id title) over the page inflated from
 * layoutId() (none when 0), then initView, initData and initListener. Every instance is an RxBus
 * subscriber and in the register of open activities (ActivityManagers) while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate and null before then.
     */
    public Context mContext;
    public CustomToolBar customToolBar;
    /**
     * Whether the page may be closed by swiping; pages that handle horizontal gestures turn it off.
     */
    protected boolean isSwipe = true;
    /**
     * While this is empty, only the session-level onResume and onPause calls are reported, with no
     * page start or end.
     */
    private String umengPageName = "";
    /**
     * Made on the first showDialog and reused for the rest of the activity's life.
     */
    private LoadingDialog loadingDialog;
    private AppDownloadManager appDownloadManager;
    /**
     * Intent and connection of the WebSocket service started by startWebSocketService; pages that
     * start it unbind and stop it with these when they close.
     */
    public Intent bindIntent;
    /**
     * Null until the asynchronous bind completes and again after the connection is lost, so
     * callers must check it.
     */
    public WebSocketService mWebSocketService;
    /**
     * There is one connection object per activity, and unbindService must be given this same
     * instance.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only if the binder the service hands back is a
            // JWebSocketClientBinder.
            mWebSocketService = ((WebSocketService.JWebSocketClientBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service's process dies, not on unbindService.
            mWebSocketService = null;
        }
    };
    /**
     * A BehaviorSubject replays its last value, so a stream composed after destroy ends as soon as
     * it subscribes.
     */
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Registered before the layout is built, so the page register and RxBus events already
        // reach this page during initView.
        ActivityManagers.Companion.getInstance().addActivity(this);
        RxBus.get().register(this);
        if (isFullScreen()) {
            // Lets the page draw under a transparent status bar.
            ImmersionBar.with(this).transparentStatusBar().init();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        customToolBar = new CustomToolBar(this);
        // The fixed id lets pages and layouts find the bar through R.id.title.
        customToolBar.setId(com.fh.baselib.R.id.title);
        // Method references route the bar's three click targets to the overridable hooks below.
        customToolBar.setOnLeftClickListener(this::onClickLeft);
        customToolBar.setOnRightClickListener(this::onClickTvRight);
        customToolBar.setOnRightIconClickListener(this::onClickRight);
        root.addView(customToolBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // layoutId() is called twice, so it must return the same value both times. With 0, the
        // root holds only the title bar.
        if (layoutId() != 0) {
            // The page is inflated against root for its layout params but not attached. addView
            // then gives it full width and weight 1, so it fills the height below the bar and its
            // own root height is overridden.
            View content = getLayoutInflater().inflate(layoutId(), root, false);
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
        // Full-screen pages and pages that opt out draw their own header.
        showToolbar(shouldInitToolBar() && !isFullScreen());
        // setContentView has already run, so initView can find views; initData then runs before
        // initListener.
        initView();
        initData();
        initListener();
    }

    public int layoutId() {
        return 0;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * false hides the title bar.
     */
    public boolean shouldInitToolBar() {
        return true;
    }

    public Context getMContext() {
        return mContext;
    }

    public CustomToolBar getCustomToolBar() {
        return customToolBar;
    }

    /**
     * The title bar's back button.
     */
    public void onClickLeft(View view) {
        // The default back action closes the page.
        finish();
    }

    /**
     * The title bar's right action, shown once showRightTitle set its text.
     */
    public void onClickTvRight(View view) {
    }

    /**
     * Subclasses that pass themselves to setOnClickListener handle their views here.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * The title bar's right icon action, shown by showRightIcon.
     */
    public void onClickRight(View view) {
    }

    /**
     * visibility is a View visibility (View.VISIBLE = 0).
     */
    public void showRightIcon(int visibility) {
        if (customToolBar != null) {
            customToolBar.setRightIconVisibility(visibility);
        }
    }

    public void setRightIcon(int resId) {
        if (customToolBar != null) {
            customToolBar.setRightIcon(resId);
        }
    }

    public void setTitleRightEnable(boolean enable) {
        if (customToolBar != null) {
            customToolBar.setTitleRightEnabled(enable);
        }
    }

    public void showToolbar(boolean show) {
        if (customToolBar != null) {
            // GONE frees the bar's height, which the weighted page then takes.
            customToolBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setToolbarTitle(String title) {
        if (customToolBar != null) {
            customToolBar.setTitle(title);
        }
    }

    public void setToolbarTitle(int titleRes) {
        // An unknown resource id makes getString throw Resources.NotFoundException.
        setToolbarTitle(getString(titleRes));
    }

    public void showRightTitle(String title) {
        if (customToolBar != null) {
            customToolBar.setTitleRight(title);
        }
    }

    public void showRightVisible(boolean visible) {
        if (customToolBar != null) {
            customToolBar.setRightVisible(visible);
        }
    }

    public void setTitleRightColor(int color) {
        if (customToolBar != null) {
            customToolBar.setTitleRightColor(color);
        }
    }

    /**
     * Dark status bar text for pages with a light header.
     */
    public void setStatusTextColor() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
    }

    public void toast(String msg) {
        // TextUtils.isEmpty also covers null, so null and empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Modal spinner while a request runs; dismissDialog closes it.
     */
    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The isShowing check stops a second show, and isFinishing avoids showing a window for a
        // page that is closing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing when showDialog never ran or the dialog is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Focuses the field and opens the soft keyboard on it.
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public void closeKeyBord(EditText editText, Context context) {
        // The context only supplies the system service; the window token comes from editText.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard of whatever view has the focus.
     */
    public void closeKeyBord(Context context) {
        View focus = getCurrentFocus();
        // With no focused view there is no keyboard to close, so nothing happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Starts and binds WebSocketService; BaseApplication.webSocketType and wsMdtParams say which
     * socket it opens.
     */
    public void startWebSocketService() {
        bindIntent = new Intent(this, WebSocketService.class);
        // startService keeps the service running after unbinding until it is stopped. bindService
        // with BIND_AUTO_CREATE delivers the binder later, to serviceConnection.
        startService(bindIntent);
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * Downloads and installs app updates for this page.
     */
    public AppDownloadManager getAppDownloadManager() {
        if (appDownloadManager == null) {
            // Made on first use, one per activity.
            appDownloadManager = new AppDownloadManager(this);
        }
        return appDownloadManager;
    }

    /**
     * One tab per doctor of the assistant (User.getDoctorList), led by a "全部" tab when showAll is
     * true and there are doctors; the first tab is selected.
     */
    public void tabLayoutInit(DoctorTabLayout tabLayout, boolean showAll) {
        // Old tabs are removed first, so calling this again rebuilds the bar.
        tabLayout.removeAllTabs();
        List<AssDoctorBean> doctors = new ArrayList<>();
        List<AssDoctorBean> doctorList = User.INSTANCE.getDoctorList();
        // Example: three doctors with showAll true give four tabs, with 全部 first; no doctors give
        // no tabs at all.
        if (showAll && !doctorList.isEmpty()) {
            doctors.add(new AssDoctorBean("全部"));
        }
        doctors.addAll(doctorList);
        // 12dp in pixels; at density 3 this is 36.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // The selected state must come first, because a ColorStateList takes the first matching
        // set and the empty set matches every state.
        ColorStateList colors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{Color.parseColor("#1890FF"), Color.parseColor("#595959")});
        for (AssDoctorBean bean : doctors) {
            TextView tv = new TextView(this);
            tv.setText(bean.getZname());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextColor(colors);
            DoctorTabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(tv);
            tabLayout.addTab(tab);
        }
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        // commitAllowingStateLoss also works after state has been saved, but the add can then be
        // lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment).commitAllowingStateLoss();
    }

    public void setUmengPageName(String pageName) {
        umengPageName = pageName;
    }

    /**
     * Ends a stream when this activity is destroyed; presenters compose their requests with it.
     */
    public ObservableTransformer<Object, Object> bindToLifecycle() {
        // takeUntil completes the stream at the first destroyed value, which onDestroy sends.
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported only when a page name was set; the session calls always
        // run.
        if (!umengPageName.isEmpty()) {
            MobclickAgent.onPageStart(umengPageName);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!umengPageName.isEmpty()) {
            MobclickAgent.onPageEnd(umengPageName);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first, while the window still exists. Then streams end, RxBus
        // and the page register let go of this activity, and super runs last.
        dismissDialog();
        destroyed.onNext(true);
        RxBus.get().unRegister(this);
        ActivityManagers.Companion.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
