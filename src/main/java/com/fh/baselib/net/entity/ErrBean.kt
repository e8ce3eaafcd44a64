/*
 * Holds an error code, -1 until set, and an optional description.
 */
package com.fh.baselib.net.entity

/**
 *   注释：错误
 */
class ErrBean {
    var code     :Long   = -1
    var des      :String? = null
}
