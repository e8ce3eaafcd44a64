/*
 * Mutable image and time strings, both empty unless given values.
 */
package com.dralerix.common.bean

data class ImageTimeBean(var img:String = "",var time:String = "")
