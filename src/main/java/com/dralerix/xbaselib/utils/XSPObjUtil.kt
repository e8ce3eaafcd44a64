package com.dralerix.xbaselib.utils

/**
 * SharedPreferences 存取：与 com.fh.baselib.utils.SPObjUtil 共用同一份存储 (token、doctorid 等两端都读)
 */
typealias XSPObjUtil = com.fh.baselib.utils.SPObjUtil
