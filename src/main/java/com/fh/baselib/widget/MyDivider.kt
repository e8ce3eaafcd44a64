package com.fh.baselib.widget

/**
 * The list divider is the one in xbaselib (same constructors: context[, orientation] or
 * drawable id + context[, orientation]).
 */
typealias MyDivider = com.dralerix.xbaselib.widget.MyDivider
