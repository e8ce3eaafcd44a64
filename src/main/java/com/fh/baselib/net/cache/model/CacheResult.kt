package com.fh.baselib.net.cache.model

/**
 * 带来源的结果：isFromCache 为 true 表示取自缓存
 */
class CacheResult<T>(val isFromCache: Boolean, val data: T)
