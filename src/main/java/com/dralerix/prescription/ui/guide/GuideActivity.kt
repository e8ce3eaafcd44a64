/*
 * Shows the guide images from the launching intent in a full-screen banner and closes on skip or
 * after the last page counts down. Page changes start or cancel that countdown through the shared
 * timer field, and the button cancels it before finishing.
 */
package com.dralerix.prescription.ui.guide

import android.os.Build
import android.os.CountDownTimer
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.common.utils.ActivityManagers
import com.dralerix.prescription.databinding.ActivityGuideBinding
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

class GuideActivity : BaseMVVMActivity<ActivityGuideBinding, GuideViewModel>() {


    private lateinit var adapterGuide: GuideAdapter            //适配器
    /**
     * Image entries from the intent; its size decides which page counts as the last one.
     */
    var list = arrayListOf<String>()

    /**
     * The running countdown, or null before the last page is first reached.
     */
    var timer: CountDownTimer? = null

    /**
     * 初始化界面
     */
    override fun initViews() {
        // The launching intent must carry a string list under "image"; without it this line
        // throws.
        list = intent.getStringArrayListExtra("image")!!

        ImmersionBar.with(this, false)
            .apply {
                fullScreen(true)
                hideBar(BarHide.FLAG_HIDE_BAR)
                init()
            }.init()
        hideBottomUIMenu()
        adapterGuide = GuideAdapter(list,mContext)
        binding.guide.addBannerLifecycleObserver(this)?.setAdapter(adapterGuide)?.indicator = RectangleIndicator(mContext)
    }


    /**
     * 初始化监听
     */
    override fun initListener() {

        binding.guide.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // With three images, page 2 is last: it starts the countdown and relabels the
                // button "关闭"; any other page stops the countdown and shows "跳过".
                if (position == list.size - 1) {
                    countDownTimer()
                    binding.btnNext.text = "关闭"
                } else {
                    timer?.cancel()
                    binding.btnNext.text = "跳过"
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })


        binding.btnNext.click {
            // Cancelling first keeps a pending tick from touching the button or calling finish
            // after the close.
            timer?.cancel()
            finish()
        }
    }


    /**
     * 倒计时
     * 最后一页显示3秒后关闭
     */
    fun countDownTimer() {
        var num = 3
        // num = 3 gives a 4000 ms timer ticking each second: ticks show 3s, 2s, 1s, and the fourth
        // tick, with num at 0, finishes the activity, so onFinish has nothing left to do.
        timer = object : CountDownTimer(((num + 1) * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (num == 0) {
                    //倒计时完成后执行代码
                    timer?.cancel()
                    finish()
                } else {
                    binding.btnNext.text = "关闭 ${num}s"
                    num--
                }
            }


            override fun onFinish() = Unit
        }.apply {
            start()
        }
    }


    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        binding.guide.start()
    }


    /**
     * 隐藏虚拟按键
     */
    @Suppress("DEPRECATION")
    private fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
       if (Build.VERSION.SDK_INT < 19) { // lower api
           val v = this.window.decorView
           v.systemUiVisibility = View.GONE
       } else {
           //for new api versions.
           val dview = this.window.decorView
           val uiOptions =
               (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
           dview.systemUiVisibility = uiOptions

       }
    }


    override fun onBackPressed() {
        // Back runs AppExit before the default handling, unlike the button, which only finishes
        // this activity.
        ActivityManagers.instance.AppExit()
        super.onBackPressed()
    }

}
