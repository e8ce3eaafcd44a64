package com.fh.baselib.mvp

/**
 * Marker for the view side of a contract; each screen's contract adds its own callbacks.
 */
interface BaseView
