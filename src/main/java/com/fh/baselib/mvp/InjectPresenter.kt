package com.fh.baselib.mvp

/**
 * Marks a presenter field that MvpBaseActivity/MvpBaseFragment fill with a new instance and attach.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectPresenter
