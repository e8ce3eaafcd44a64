package com.fh.baselib.net.cache.model

/**
 * 缓存策略
 */
enum class CacheMode {
    /** 不用缓存，只走网络 */
    NO_CACHE,

    /** 先发缓存再发网络结果；网络结果与缓存相同时不再发 */
    CACHEANDREMOTEDISTINCT
}
