package com.sysavan.patient.base

/**
 * @Description: 分享bean
 */
class ShareBean (var imgSrc: Int, var name: String?)
