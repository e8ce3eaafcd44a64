package com.sysavan.patient.bean

/**
 * An item of the response that lists it; members are added as the screens read them.
 */
class ArticleBean
