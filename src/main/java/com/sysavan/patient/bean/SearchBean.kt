package com.sysavan.patient.bean

/**
 * Base of the beans a search list shows.
 */
open class SearchBean
