/*
 * A video player control layer that turns player state and progress into what a cover image, a
 * small play/pause/loading button, a large play button, a seek bar and a thin bottom progress bar
 * show. Child views are looked up only in a posted init call after construction, so every view
 * field is null until that call runs, and all uses go through safe calls. The ControlWrapper
 * passed to attach feeds onPlayStateChanged and setProgress. The small button and seek bar drags
 * send commands back to it, such as replay, togglePlay or seekTo. Single and double taps anywhere
 * on the view are handed out through TokViewClickListener.
 */
package com.sysavan.patient.dkvideo.component

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.sysavan.patient.R
import com.dueeeke.videoplayer.controller.ControlWrapper
import com.dueeeke.videoplayer.controller.IControlComponent
import com.dueeeke.videoplayer.player.VideoView
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil

import java.text.DecimalFormat

class TikTokView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), IControlComponent,
    SeekBar.OnSeekBarChangeListener {
    /**
     * Set by attach; stays null before that, so every player call here silently does nothing until
     * a wrapper is attached.
     */
    private var mMediaPlayer: ControlWrapper? = null
    private var mPlayBtn: ImageView? = null
    private var ivSmallPlayBtn: ImageView? = null
    private var thumb: ImageView? = null
    private var mVideoProgress: SeekBar? = null
    private var mBottomProgress: ProgressBar? = null
    private var tvCurrentTime: TextView? = null
    private var tvDurationTime: TextView? = null
    private var tokViewClickListener: TokViewClickListener? = null
    /**
     * Last state received in onPlayStateChanged; both click paths read it to choose replay over a
     * toggle when playback has completed.
     */
    var playState = 0
    /**
     * Cached duration in milliseconds, so the duration label is reformatted only when the value
     * changes.
     */
    var duration = 0
    private var gestureDetector: GestureDetector? = null

    interface TokViewClickListener {
        fun singleClick()
        fun doubleClick()
    }

    /**
     * Runs from the posted block in the class init, on the view's message queue after the
     * constructor returns.
     */
    private fun init() {
        tvDurationTime = findViewById(R.id.player_time_duration)
        tvCurrentTime = findViewById(R.id.player_time_current)
        ivSmallPlayBtn = findViewById(R.id.player_play_btn_small)
        ivSmallPlayBtn?.let {
            SingleClickUtil.proxyOnClickListener(it, object : SingleClickUtil.SingleClickListener {
                override fun onClick(view: View) {
                    // Same choice as setToggle: a completed video is replayed rather than toggled.
                    if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                        mMediaPlayer?.replay(true)
                    } else {
                        setToggle()
                    }
                }
            })
        }
        thumb = findViewById(R.id.player_cover)
        mPlayBtn = findViewById(R.id.player_play_btn)
        mBottomProgress = findViewById(R.id.player_progress)
        mVideoProgress = findViewById(R.id.player_seekbar)
        mVideoProgress?.setOnSeekBarChangeListener(this)
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener(){
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    tokViewClickListener?.singleClick()
                    return super.onSingleTapConfirmed(e)
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    tokViewClickListener?.doubleClick()
                    return super.onDoubleTap(e)
                }
            })
        isClickable = true
        // The detector is assigned just above, so the non-null assertion holds; returning its
        // result decides whether this touch is consumed.
        setOnTouchListener { _, motionEvent -> gestureDetector!!.onTouchEvent(motionEvent) }

        // Shows the spinning loading icon right away, before any state arrives from the player.
        ivSmallPlayBtn?.setImageResource(R.drawable.ic_player_loading)
        ivSmallPlayBtn?.startAnimation(loadAni)
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mMediaPlayer = controlWrapper
    }

    override fun getView(): View {
        return this
    }

    override fun show(showAnim: Animation) {

    }

    override fun hide(hideAnim: Animation) {

    }

    override fun onPlayStateChanged(playState: Int) {
        this.playState = playState
        when (playState) {
            VideoView.STATE_IDLE -> {
                thumb?.visibility = VISIBLE
                mBottomProgress?.progress = 0
                mBottomProgress?.secondaryProgress = 0
                mVideoProgress?.progress = 0
                mVideoProgress?.secondaryProgress = 0
            }
            VideoView.STATE_START_ABORT -> {}
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> {
                // Restarts the spinner only if none is attached or it has not started, so repeated
                // preparing or buffering events do not reset the rotation.
                if (ivSmallPlayBtn?.animation == null || !ivSmallPlayBtn?.animation!!.hasStarted()) {
                    ivSmallPlayBtn?.setImageResource(R.drawable.ic_player_loading)
                    ivSmallPlayBtn?.startAnimation(loadAni)
                }
            }
            VideoView.STATE_PLAYING -> {
                mPlayBtn?.visibility = GONE
                ivSmallPlayBtn?.setImageResource(R.drawable.ic_player_pause)
                // Resumes the progress updates that arrive through setProgress, which are stopped
                // while the seek bar is dragged.
                mMediaPlayer?.startProgress()
                ivSmallPlayBtn?.clearAnimation()
            }
            VideoView.STATE_PAUSED -> {
                mPlayBtn?.visibility = VISIBLE
                ivSmallPlayBtn?.setImageResource(R.drawable.ic_player_play)
                ivSmallPlayBtn?.clearAnimation()
            }
            VideoView.STATE_PREPARED, VideoView.STATE_BUFFERED -> {
                ivSmallPlayBtn?.clearAnimation()
                ivSmallPlayBtn?.setImageResource(R.drawable.ic_player_pause)
            }
            VideoView.STATE_ERROR -> {
                ivSmallPlayBtn?.setImageResource(R.drawable.ic_player_play)
                ivSmallPlayBtn?.clearAnimation()
                ToastUtil.show(context,"视频播放失败")
            }
            VideoView.STATE_PLAYBACK_COMPLETED ->{
                mPlayBtn?.visibility = VISIBLE
                ivSmallPlayBtn?.setImageResource(R.drawable.ic_player_play)
                ivSmallPlayBtn?.clearAnimation()
            }
        }
    }

    override fun onPlayerStateChanged(playerState: Int) {

    }

    override fun setProgress(duration: Int, position: Int) {

        if (this.duration != duration) { //更新总时长
            this.duration = duration
            tvDurationTime?.text = formatTime(duration)
        }
        tvCurrentTime?.text = formatTime(position)
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress?.isEnabled = true
                // Scales the position to the seek bar range, e.g. position 30000 of duration
                // 120000 with a max of 1000 gives 250; the bottom bar gets the same value.
                val pos = (1.0 * position / duration * mVideoProgress!!.max).toInt()
                mVideoProgress?.progress = pos
                mBottomProgress?.progress = pos
            } else {
                // With a zero or negative duration no position can be scaled, so seeking is
                // disabled.
                mVideoProgress?.isEnabled = false
            }
            val percent = mMediaPlayer?.bufferedPercentage
            if (percent != null) {
                // Below 95 the buffered percent is multiplied by 10, e.g. 40 gives 400, which
                // matches 40 percent only when max is 1000.
                if (percent >= 95) { //缓冲接近完成时按满格显示
                    mVideoProgress?.run {
                        secondaryProgress = max
                    }
                    mBottomProgress?.run {
                        secondaryProgress = max
                    }
                } else {
                    mVideoProgress?.secondaryProgress = percent * 10
                    mBottomProgress?.secondaryProgress = percent * 10
                }
            }
        }
        // Fades the cover out over 100 ms once the position is past 1 ms; the alpha is not reset
        // here when returning to idle.
        if (position > 1) {
            thumb?.animate()?.alpha(0f)?.setDuration(100)?.start()
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {

    }

    fun setCover(url: String?) {

    }

    override fun adjustView(orientation: Int, space: Int) {

    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
    }

    /**
     * Stops progress updates while dragging so setProgress does not move the thumb under the
     * user's finger.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        mMediaPlayer?.stopProgress()
        mMediaPlayer?.stopFadeOut()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val duration = mMediaPlayer?.duration?:0

        mVideoProgress?.let {
            // Multiplies before dividing to keep integer precision, e.g. duration 120000, progress
            // 250, max 1000 gives 30000.
            val newPosition = duration * seekBar.progress / it.max
            mMediaPlayer?.seekTo(newPosition)
        }
        mMediaPlayer?.startProgress()
        mMediaPlayer?.startFadeOut()
        // Playback is started after every drag, even if it was paused before.
        mMediaPlayer?.start()
    }

    /**
     * 格式化时间
     */
    fun formatTime(millseconds: Int): String {
        // E.g. 3725000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, printed as
        // 01:02:05.
        val seconds = (millseconds / 1000).toInt()
        val hour = seconds / 3600
        val min = seconds % 3600 / 60
        val sec = seconds % 3600 % 60
        return format.format(hour) + ":" + format.format(min) + ":" + format.format(
            sec
        )
    }

    /**
     * The pattern pads each field to at least two digits.
     */
    val format by lazy { DecimalFormat("#00") }

    /**
     * Single shared instance that spins the small button around its own center once every 2
     * seconds, repeating until clearAnimation is called.
     */
    val loadAni by lazy {
        RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }
    }

    /**
     * Defers the view lookups and listener setup until after construction.
     */
    init {
        post {
            init()
        }
    }

    /**
     * At completion togglePlay is skipped in favour of replay, and the method returns early.
     */
    fun setToggle() {
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            mMediaPlayer?.replay(true)
            return
        }
        mMediaPlayer?.togglePlay()
    }

    fun setTokViewClickListener(listener: TokViewClickListener?) {
        tokViewClickListener = listener
    }
}
