/*
 * Empty open base for repositories, holding only a private tag.
 */
package com.dralerix.xbaselib.mvvm

/**
 * des:Repository基类,每个Repository都要继承此基类
 */
open class BaseRepository {

    companion object {
        private const val TAG = "BaseRepository"
    }
}
