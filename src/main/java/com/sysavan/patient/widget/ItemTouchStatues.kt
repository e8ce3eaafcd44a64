package com.sysavan.patient.widget

/**
 * 列表项状态回调接口类
 */
interface ItemTouchStatues {
    /**
     * 数据交换
     */
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
    /**
     * 数据删除
     */
    fun onItemRemove(position: Int): Boolean
}
