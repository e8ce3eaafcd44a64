/*
 * Base fragment for a paged list screen, driven by a presenter through the BaseListView callbacks.
 * initView posts a task that applies the refreshable and loadMoreable flags, attaches a layout
 * manager and the adapter to the RecyclerView with id rv, and calls autoRefresh() when autoRefresh
 * is set. Refresh sets pageIndex to 1 and load-more increments it, and each then calls the
 * subclass's getData. The presenter's reply arrives in onSucess, which fills the shared list, or
 * in onFail, which rolls pageIndex back.
 */
package com.fh.baselib.mvp

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.R
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.utils.NetWorkUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout

abstract class BaseListFragment<V : BaseListView, P : BaseListPresenter<V>> : MvpBaseFragment<V, P>(), BaseListView {
    var loadMoreable = false
    var refreshable = true
    var autoRefresh = true
    /**
     * The default adapter holds this same list instance, so rows added here appear after
     * notifyDataSetChanged.
     */
    val list: MutableList<Any> by lazy {
        arrayListOf<Any>();
    }
    val adapter: BaseAdapter<*> by lazy {
        // A non-null obtainAdapter() result wins; otherwise rows use itemLayout() and are bound
        // through adapterBindView.
        obtainAdapter() ?: BaseAdapter<Any>(itemLayout(), list) { view, s, i ->
            adapterBindView(view, s, i)
        };
    }

    open fun obtainAdapter(): BaseAdapter<*>? {
        return null;
    }


    abstract fun itemLayout(): Int;
    abstract fun adapterBindView(view: View, b: Any, i: Int)

    var pageIndex: Int = 1;


    override fun layoutId(): Int {
        return R.layout.fragment_base_list
    }

    open fun clearData() {
        list.clear()
        adapter.notifyDataSetChanged()
    }


    override fun initView() {
        super.initView();
        // Because this runs in a post callback, flag values that a subclass changes after
        // super.initView() returns are still read here.
        post {
            setRefreshView(refreshable)
            setLoadMoreView(loadMoreable)
            initRv()
            if (autoRefresh) {
                autoRefresh()
            }
        }

    }

    open fun initRv() {
        rootView?.findViewById<RecyclerView>(R.id.rv)?.let {
            it.layoutManager = layoutMananger()
        }
        rootView?.findViewById<RecyclerView>(R.id.rv)?.let {
            it.adapter = adapter
        }

    }

    fun recylerView(): RecyclerView? {
        return rootView?.findViewById<RecyclerView>(R.id.rv)
    }

    open fun layoutMananger(): LinearLayoutManager {
        return LinearLayoutManager(mContext);
    }

    override fun initListener() {
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {

        if (NetWorkUtils.isConnectedByState(mContext)) {
            // The page is advanced before the request, and onFail steps it back if the request
            // fails.
            pageIndex++
            try {
                getData()
            } catch (e: Exception) {

            }
        } else {
            toast("网络连接失败，请稍后重试")
            finishLoadMore()
            finishRefresh()
        }
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1;
        finishLoadMore()
        try {
            getData()
        } catch (e: Exception) {

        }
    }


    abstract fun getData()


    override fun onSucess(data: MutableList<Any>, hasMorePages: Boolean) {
        view!!.findViewById<LinearLayout>(R.id.llyt_start).visibility = View.GONE;
        finishRefresh()
        // Page 1 means a refresh, so old rows are dropped and the no-more-data state is reset
        // before the new rows are added; after pages 1 to 3, a pull-to-refresh leaves only the new
        // page 1.
        if (pageIndex == 1) {
            list.clear();
            resetNoMoreData()
        }
        list.addAll(data);
        adapter.notifyDataSetChanged()
        // When hasMorePages is false, the layout is marked as having no more data.
        if (hasMorePages) {
            finishLoadMore()
        } else {
            this.smartRefreshLayout?.finishLoadMoreWithNoMoreData();
        }


    }

    override fun onFail(msg: String) {
        // If loading page 3 fails, pageIndex returns to 2 so the next load-more asks for page 3
        // again; page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex--
        }
        finishLoadMore()
        finishRefresh()
    }

    fun showLoading(visibility: Int) {
        rootView?.findViewById<LinearLayout>(R.id.llyt_start)?.let {
            it.visibility = visibility
        }
    }


}
