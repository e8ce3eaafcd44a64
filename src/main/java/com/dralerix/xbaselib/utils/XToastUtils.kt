package com.dralerix.xbaselib.utils

/**
 * 自定义布局居中 Toast (布局中文字 id 为 tvToast)，即 com.fh.baselib.utils.ToastUtils
 */
typealias XToastUtils = com.fh.baselib.utils.ToastUtils
