package com.sysavan.patient.widget;

/**
 * Callbacks for a paging list: setup finished, a page left (with its direction), and a page
 * selected (with whether it is the last).
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     *
     * @param isNext   是否下一个
     * @param position 索引
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中
     *
     * @param position 索引
     * @param isBottom 是否底部
     */
    void onPageSelected(int position, boolean isBottom);
}
