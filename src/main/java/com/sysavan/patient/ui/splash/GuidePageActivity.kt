/*
 * Shows a full-screen, swipeable guide of three images before login. initView hides the system
 * bars, builds the banner adapter, fills the image list and closes SplashActivity. initListener
 * then hides the page indicator on the last page and wires the adapter's login click. onResume
 * restarts the banner and reapplies the transparent status bar each time the screen returns, and
 * back first calls AppExit.
 */
package com.sysavan.patient.ui.splash

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import com.sysavan.patient.R
import com.sysavan.patient.utils.CommonUtil
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.JumpUtil
import com.github.xubo.statusbarutils.StatusBarUtils
import com.dralerix.common.utils.ActivityManagers
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

class GuidePageActivity : BaseActivity(){
    private lateinit var adapterGuide:GuidePageAdapter
    /**
     * Holds the drawable ids of the guide pages; its size decides which page counts as the last.
     */
    val  list= mutableListOf<Int>()
    override fun layoutId(): Int {
       return R.layout.activity_guide_page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the choice is already made when the base class's onCreate
        // runs.
        setSwipe(false)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

   override fun initView() {
       hideBottomUIMenu()
       showToolbar(false)
       // The adapter is built while list is still empty; the three ids are added right after.
       adapterGuide=GuidePageAdapter(list,mContext)
       list.add(R.drawable.ic_guide1)
       list.add(R.drawable.ic_guide2)
       list.add(R.drawable.ic_guide3)
       val guide:Banner<Int, GuidePageAdapter>?=findViewById(R.id.guide)
       guide?.addBannerLifecycleObserver(this)?.setAdapter(adapterGuide)?.setIndicator(RectangleIndicator(mContext))
       ActivityManagers.getInstance().finishActivity(SplashActivity::class.java)
    }

    override fun initListener() {
        findViewById<Banner<*, *>>(R.id.guide).addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
            override fun onPageSelected(position: Int) {
               // With three pages the last is position 2. There both indicator colours become
               // transparent, and on every other page the normal colours return.
               if(position==list.size-1){
                   findViewById<Banner<*, *>>(R.id.guide).setIndicatorSelectedColor(resources.getColor(R.color.transparent))
                   findViewById<Banner<*, *>>(R.id.guide).setIndicatorNormalColor(resources.getColor(R.color.transparent))
                }else{
                   findViewById<Banner<*, *>>(R.id.guide).setIndicatorSelectedColor(resources.getColor(R.color.colorPrimary))
                   findViewById<Banner<*, *>>(R.id.guide).setIndicatorNormalColor(resources.getColor(R.color.color_D1E9FF))
               }
            }
        })
       adapterGuide.setOnClickListener(object :GuidePageAdapter.SetOnClickListener{
           override fun jumpLogin() {
               // The if guards only saveFirstUse; the jump to the login route and finish run on
               // every click.
               if (CommonUtil.isFirstUse())
              CommonUtil.saveFirstUse()
               JumpUtil.jumpActivity("/login/login")
               finish()
           }

       })
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarTransparenLight(this as Activity)
        findViewById<Banner<*, *>>(R.id.guide).start()
    }

    override fun isFullScreen(): Boolean {
        return true
    }
    /**
     * 隐藏虚拟按键
     */
    fun hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT < 19)
        { //for older android version
                        val v: View = window.decorView
                        v.setSystemUiVisibility(View.GONE)
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            val decorView: View = window.decorView
            // Hides the navigation and status bars; IMMERSIVE_STICKY lets a swipe show them
            // briefly before they hide again.
            val uiOptions =View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = uiOptions
            } } //for new api versions.
    override fun onBackPressed() {
        LogUtil.i("物理返回按钮")
        // AppExit from ActivityManagers runs before the default back handling.
        ActivityManagers.getInstance().AppExit()
        super.onBackPressed()
    }
}
