package com.fh.baselib.mvp.anno

/**
 * Marks the getter of a paged response that returns the number of pages (read by BaseListPresenter).
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ResponseTotalPage
