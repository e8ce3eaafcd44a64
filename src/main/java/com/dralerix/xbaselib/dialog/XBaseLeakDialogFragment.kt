package com.dralerix.xbaselib.dialog

/**
 * 自行创建视图 (onCreateView) 的弹窗基类，即 com.fh.baselib.base.BaseLeakDialogFragment
 */
open class XBaseLeakDialogFragment : com.fh.baselib.base.BaseLeakDialogFragment()
