package com.sysavan.patient.dkvideo.controller

import android.content.Context
import android.util.AttributeSet
import com.dueeeke.videoplayer.controller.BaseVideoController

/**
 * The controller of the full-screen short-video players: it draws nothing of its own; the
 * TikTokView added to it as a component shows the play button, progress and times.
 */
class TikTokController @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseVideoController(context, attrs, defStyleAttr)
