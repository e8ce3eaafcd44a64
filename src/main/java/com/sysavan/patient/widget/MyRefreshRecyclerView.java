/*
 * A SmartRefreshLayout holding a FrameLayout that stacks an empty-message view and a vertical
 * RecyclerView, with paging driven by a caller-supplied OnRefreshListener. The caller installs a
 * list and adapter (setAdapter or bindView), then registers the listener, whose loadData runs at
 * once, on pull-to-refresh after refresh resets the page, and on load-more. Results return through
 * addData, which fills the shared datas list, advances pageIndex, swaps the empty and list views,
 * ends the animations and enables load-more only after a full page.
 */
package com.sysavan.patient.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavan.patient.R;
import com.fh.baselib.adapter.BaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class MyRefreshRecyclerView extends SmartRefreshLayout {

    private Context context;

    /**
     * pageIndex goes back to this value on refresh, and addData treats it as the first page.
     */
    public int defaultPageIndex = 1;

    public int pageIndex = 1;

    /**
     * Items per full page; addData divides by it, so it must not be zero.
     */
    public int pageSize = 1;

    private RecyclerView.Adapter adapter;

    private TextView emptyMessage;

    private FrameLayout rootView;

    public RecyclerView recyclerView;

    private LinearLayout emptyView;

    private ViewGroup.LayoutParams MATCH_PARENT = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);



        /**
         * The same list object the adapter displays; refresh and addData mutate it and then notify
         * the adapter.
         */
        public List<Object> datas;

        public MyRefreshRecyclerView.OnRefreshListener listener;
    int layoutId;

    /**
     * The first styleable attribute is a layout resource id, 0 if unset, later handed to
     * BaseAdapter in bindView.
     */
    public MyRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRefreshRecyclerView);
        layoutId = typedArray.getResourceId(0, 0);
        initRootView();
    }

    public interface OnRefreshListener {
        void loadData();
    }


   public interface ItemViewListener<T>{
        void item(View view, T t, int position);
    }

   ItemViewListener listener3;

    /**
     * Stored unchecked as List<Object>; it should be the list the adapter reads, since later
     * updates change datas and only call notifyDataSetChanged.
     */
    public <T> void setAdapter(RecyclerView.Adapter adapter, List<T> datas) {
        this.datas = (List<Object>) datas;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * The empty view is added before the RecyclerView, so it sits underneath in the FrameLayout;
     * refreshVisibility hides one of them.
     */
    private void initRootView() {
        rootView = new FrameLayout(context);
        addView(rootView, MATCH_PARENT);
        initEmptyView();
        initRecyclerView();
    }

    private void initEmptyView() {
        emptyView = new LinearLayout(context);
        View contentView = View.inflate(context, R.layout.layout_rv_empty, null);
        emptyMessage = (TextView) contentView.findViewById(R.id.empty_view_message);
        emptyView.addView(contentView, MATCH_PARENT);
        rootView.addView(emptyView, MATCH_PARENT);
    }

    /**
     * Also wires SmartRefreshLayout's own refresh and load-more listeners, which differ from this
     * class's OnRefreshListener overload below.
     */
    private void initRecyclerView() {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rootView.addView(recyclerView, MATCH_PARENT);
        //下拉刷新事件
        setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //上拉加载更多事件
        setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex keeps the value addData computed, pointing at the next page, since
                // load-more does not reset it.
                if (listener != null) {
                    listener.loadData();
                }
            }
        });
    }


  /**
   * Creates a fresh empty list and a BaseAdapter over it with layoutId; the cast keeps datas and
   * the adapter on the same ArrayList.
   */
  public <T> void bindView(ItemViewListener<T> itemViewListener){
        datas=new ArrayList<>();
        adapter= new BaseAdapter<T>(layoutId, (ArrayList<T>) datas, new Function3<View, T, Integer, Unit>() {
            @Override
            public Unit invoke(View view, T t, Integer position) {
                if(itemViewListener!=null){
                    itemViewListener.item(view,t,position);
                }
                return null;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Nothing happens until a listener is set. Otherwise the list is emptied and redrawn before
     * loadData, so old rows do not stay up while the first page loads; an adapter and list must
     * already be installed.
     */
    public void refresh() {
        if (listener != null) {
            pageIndex = defaultPageIndex;
            datas.clear();
            adapter.notifyDataSetChanged();
            listener.loadData();
        }
    }

    public void setEmptyMessage(String msg) {
        emptyMessage.setText(msg);
    }

    /**
     * Calls loadData immediately, so setAdapter or bindView must come first because addData uses
     * datas and adapter; the listener must not be null.
     */
    public void setOnRefreshListener(MyRefreshRecyclerView.OnRefreshListener listener) {
        this.listener = listener;
        listener.loadData();
    }

    /**
     * pageIndex becomes size / pageSize + defaultPageIndex: with pageSize 10 and 20 items held it
     * is 3. Load-more stays on only when the batch is non-empty and a whole multiple of pageSize,
     * so a batch of 10 enables it, while a batch of 7, an empty one or null turns it off.
     */
    public <T> void addData(List<T> data) {
        // A batch for the first page replaces the list instead of adding to it.
        if (pageIndex == defaultPageIndex) {
            datas.clear();
        }
        if (data != null) {
            datas.addAll(data);
        }
        if (datas != null) {
            pageIndex = datas.size() / pageSize + defaultPageIndex;
        }
        adapter.notifyDataSetChanged();
        refreshVisibility();
        stop();
        if (data == null || data.size() == 0 || (data.size() % pageSize) > 0) {
            setEnableLoadMore(false);
        }else {
            setEnableLoadMore(true);
        }
    }

    /**
     * 数据刷新 控件显示隐藏
     */
    public void refreshVisibility() {
        if (datas.size() > 0) {
            emptyView.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(VISIBLE);
            recyclerView.setVisibility(GONE);
        }
    }

    public void stop() {
        finishLoadMore();
        finishRefresh();
    }

}
