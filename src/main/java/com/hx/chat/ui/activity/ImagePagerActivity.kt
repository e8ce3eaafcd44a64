package com.hx.chat.ui.activity

/**
 * 图片查看页面：与 ChatImagePagerActivity 同一页面（extras "image_urls"、"image_index"）。
 */
class ImagePagerActivity : ChatImagePagerActivity()
