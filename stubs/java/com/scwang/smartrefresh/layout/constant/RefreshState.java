/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the
 * states a refresh header goes through.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Only the header's states are here. The library's enum also has load-more and two-level states,
 * such as PullUpToLoad and Loading.
 */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
