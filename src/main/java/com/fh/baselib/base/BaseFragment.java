package com.fh.baselib.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import gorden.rxbus2.RxBus;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's fragments: the page from layoutId() sits in a SmartRefreshLayout whose refresh and
 * load-more start off (setRefreshView/setLoadMoreView turn them on, onRefresh/onLoadMore answer them).
 * initView, initListener and initData run once the view exists; lazyLoadData runs the first time
 * the fragment is resumed. The fragment is an RxBus subscriber while its view lives.
 */
public abstract class BaseFragment extends Fragment implements OnRefreshLoadMoreListener {

    public Context mContext;
    public View rootView;
    public SmartRefreshLayout smartRefreshLayout;
    private boolean isLoaded = false;
    private String umengPageName = "";
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        smartRefreshLayout = new SmartRefreshLayout(mContext);
        smartRefreshLayout.addView(inflater.inflate(layoutId(), smartRefreshLayout, false));
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        rootView = smartRefreshLayout;
        RxBus.get().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public abstract int layoutId();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    /**
     * Runs once, the first time the fragment is shown.
     */
    public void lazyLoadData() {
    }

    public View getRootView() {
        return rootView;
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * Runs the action once the view is laid out.
     */
    public void post(Runnable action) {
        if (rootView != null) {
            rootView.post(action);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    public void setRefreshView(boolean enable) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(enable);
        }
    }

    public void setLoadMoreView(boolean enable) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(enable);
        }
    }

    public void autoRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    public void finishRefresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The last page arrived: load-more stays off until resetNoMoreData.
     */
    public void finishNoMore() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void resetNoMoreData() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.resetNoMoreData();
        }
    }

    public void toast(String msg) {
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void addFragment(int containerViewId, Fragment fragment) {
        getChildFragmentManager().beginTransaction().add(containerViewId, fragment).commitAllowingStateLoss();
    }

    public void setUmengPageName(String pageName) {
        umengPageName = pageName;
    }

    /**
     * Ends a stream when this fragment is destroyed; presenters compose their requests with it.
     */
    public ObservableTransformer<Object, Object> bindToLifecycle() {
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            lazyLoadData();
        }
        if (!umengPageName.isEmpty()) {
            MobclickAgent.onPageStart(umengPageName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!umengPageName.isEmpty()) {
            MobclickAgent.onPageEnd(umengPageName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unRegister(this);
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(true);
        super.onDestroy();
    }
}
