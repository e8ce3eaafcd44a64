/*
 * Shows image URLs in a swipeable pager, one ImageDetailFragment per page, with an "n/total"
 * counter. startImagePagerActivityByString drops blank URLs, adjusts the start index and packs
 * both into an Intent, and initData reads them back. A list of three or fewer images is repeated
 * tenfold. Any non-empty list then gets an Int.MAX_VALUE page count, and modulo maps each page
 * back to a real image, so swiping wraps around.
 */
package com.hx.chat.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fh.baselib.utils.AppUtil
import com.fh.baselib.utils.SingleClickUtil
import com.hx.chat.R
import com.hx.chat.ui.fragment.ImageDetailFragment
import com.dralerix.prescription.widget.HackyViewPager
import com.hyphenate.easeui.ui.EaseBaseActivity

/**
 * 自定义的图片查看页面
 */
open class ChatImagePagerActivity : EaseBaseActivity() {

  /**
   * Bundle key for the current page; a value restored under it overrides the index from the
   * Intent.
   */
  private val STATE_POSITION: String = "STATE_POSITION"
  val EXTRA_IMAGE_INDEX: String = "image_index"
  val EXTRA_IMAGE_URLS: String = "image_urls"
  val EXTRA_IMAGE_TYPE: String = "fromType"

  private var pagerPosition: Int = 0
  private var fromType: Int = 0

  /**
   * Number of real images before any repetition; it is the counter's total and the modulus for
   * short lists.
   */
  var pageSize: Int = 0 //list长度

  /**
   * 跳转页面
   */
  fun startImagePagerActivityByString(
    context: Context,
    list: ArrayList<String>,
    position: Int
  ) {
    val intent = Intent(context, ChatImagePagerActivity::class.java)

    if (list.size >= 16) {
      intent.putExtra(EXTRA_IMAGE_INDEX, position)
    } else {
      intent.putExtra(EXTRA_IMAGE_INDEX, position - 1)
    }

    val imgList: ArrayList<String> = arrayListOf()
    for (url in list) {
      if (url.isNotEmpty()) {
        imgList.add(url)
      }
    }
    // The index moves back by one for each blank entry before it. For
    // example, ["", a, b] with position 1 gives index 0, which is a.
    intent.putExtra(EXTRA_IMAGE_INDEX, position - list.take(position).count { it.isEmpty() })
    intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imgList)
    // Type 1 becomes fromType and reaches every ImageDetailFragment through the adapter.
    intent.putExtra(EXTRA_IMAGE_TYPE, 1)
    context.startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_image_pager)
    AppUtil.convertActivityToTranslucent(this)
    initData(savedInstanceState)
    setListener()
  }

  override fun isFullScreen(): Boolean {
    return false
  }

  override fun isSearchContract(): Boolean {
    return false
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saves the visible page so a recreated activity reopens on the same image.
    outState.putInt(STATE_POSITION, findViewById<HackyViewPager>(R.id.vPager).currentItem)
  }

  private fun initData(savedInstanceState: Bundle?) {
    val intent = intent
    pagerPosition = intent.getIntExtra(EXTRA_IMAGE_INDEX, 0)
    fromType = getIntent().getIntExtra(EXTRA_IMAGE_TYPE, 0)

    // Works on a copy so refilling it does not touch the list held by the Intent.
    val urls = ArrayList(getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS))
    pageSize = urls.size

    val us: ArrayList<String> = arrayListOf<String>()

    // 图片较少时重复填充，用于循环滑动
    if (urls.size <= 3) {
      // Example: ["a","b"] becomes 20 entries a,b,a,b…; one URL becomes 10 copies.
      for (i: Int in 0 until urls.size * 10) {
        us.add(urls[i % urls.size])
      }
      // The local copy is refilled in place, so the adapter and onPageSelected see the repeated
      // list.
      urls.clear()
      urls.addAll(us)
    }

    val mAdapter: ImagePagerAdapter = ImagePagerAdapter(supportFragmentManager, urls, fromType)
    val pager: HackyViewPager = findViewById<HackyViewPager>(R.id.vPager)

    pager.adapter = mAdapter
    val view = findViewById<TextView>(R.id.tvNum)
    view.text = 1.toString() + "/" + pageSize//若只有一页 显示"1/1"

    pager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {

      }

      override fun onPageSelected(position: Int) {
        pagerPosition = position
        // Example with pageSize 2: page 5 gives 5 % 2 + 1, so the counter shows "2/2". For longer
        // lists urls.size equals pageSize, giving the same result.
        if (pageSize <= 3) {
          val view = findViewById<TextView>(R.id.tvNum)
          view.text = (position % pageSize + 1).toString() + "/" + pageSize
        } else {
          val view = findViewById<TextView>(R.id.tvNum)
          view.text = (position % urls.size + 1).toString() + "/" + pageSize
        }

      }

    })
    if (savedInstanceState != null) {
      pagerPosition = savedInstanceState.getInt(STATE_POSITION)
    }
    // Pages count up from this index, so with start 0 the user can only swipe forward.
    pager.currentItem = pagerPosition
  }

  /**
   * Routes the back icon through SingleClickUtil's single-click proxy; a click closes the viewer.
   */
  private fun setListener() {
    SingleClickUtil.proxyOnClickListener(findViewById<ImageView>(R.id.leftImage),
      object : SingleClickUtil.SingleClickListener {
        override fun onClick(v: View?) {
          finish()
        }
      })
  }

  private class ImagePagerAdapter(
    fm: FragmentManager?,
    fileList: ArrayList<String>,
    type: Int
  ) : FragmentStatePagerAdapter(fm!!) {

    var fileList: ArrayList<String>? = fileList
    var type: Int = type

    /**
     * Empty input gives 0. Any non-empty list reaches here with at least four entries, so the
     * count is Int.MAX_VALUE.
     */
    override fun getCount(): Int {
      fileList ?: return 0
      //为了实现无限滑动 image长度面板预设很大
      return if (fileList!!.size <= 3) fileList!!.size else Int.MAX_VALUE
    }

    /**
     * Example: with 20 entries, page 25 maps to index 5.
     */
    override fun getItem(position: Int): Fragment {
      var url =
        if (fileList!!.size <= 3) fileList!![position] else fileList!![position % fileList!!.size]
      return ImageDetailFragment.newInstance(url, type)
    }
  }

}
