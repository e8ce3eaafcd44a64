/*
 * Shows a full-screen, swipeable gallery of image URLs taken from the launching intent, one
 * ImageDetailFragment per page, with a position counter and a back button that finishes the
 * activity. initData reads the start index, type and URLs, pads short lists, installs the adapter
 * and keeps the counter in step with the selected page.
 */
package com.dralerix.prescription.ui.imgupload

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dralerix.prescription.databinding.ActivityXimagePagerBinding
import com.dralerix.prescription.ui.prescription.EmptyViewModel
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.setFullScreen
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

class XImagePagerActivity : BaseMVVMActivity<ActivityXimagePagerBinding, EmptyViewModel>() {

    val EXTRA_IMAGE_INDEX = "image_index"
    val EXTRA_IMAGE_URLS = "image_urls"
    val EXTRA_IMAGE_TYPE = "fromType"
    private var pagerPosition = 0
    private var fromType = 0
    var pageSize = 0



    override fun initViews() {
        setFullScreen(true)
    }

    override fun initData() {
        pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0)
        fromType = getIntent().getIntExtra(EXTRA_IMAGE_TYPE, 0)
        val urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS)
        pageSize = urls.size

        // Repeat short lists so the pager can wrap around
        val us  = arrayListOf<String>()
        // For example, two URLs become 20 entries a, b, a, b and so on. Every padded list of one
        // to three URLs then has more than three entries, so the adapter takes its Int.MAX_VALUE
        // branch, while pageSize keeps the real count for the counter.
        if (urls.size<=3){
            for (x in 0 until urls.size*10){
                us.add(urls[x%urls.size])
            }
            urls.clear()
            urls.addAll(us)
        }






        val mAdapter = ImagePagerAdapter(supportFragmentManager, urls, fromType)
        binding.vPager.setAdapter(mAdapter)

        binding.tvNum.setText("1/" + pageSize)

        binding.vPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                pagerPosition = position+1
                // Both branches turn the virtual position into a 1-based image number. With two
                // URLs padded to 20 entries, position 7 gives 7 % 2 + 1 = 2, shown as 2/2.
                if (pageSize<=3){
                    binding.tvNum.setText(((position % pageSize)+1).toString() + "/" + pageSize)
                }else{
                    binding.tvNum.setText(((position % urls.size)+1).toString() + "/" + pageSize)
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        binding.vPager.setCurrentItem(pagerPosition)
    }

    override fun initListener() {
        binding.leftImage.click {
            finish()
        }
    }


    private class ImagePagerAdapter constructor(
        fm: FragmentManager?,
        var fileList: ArrayList<String?>?,
        var type: Int
    ) : FragmentStatePagerAdapter(fm!!) {
        /**
         * A null list gives no pages, and a list of up to three entries gives that many. A longer
         * list reports Int.MAX_VALUE pages so swiping keeps going, and getItem wraps each position
         * back into the list with position modulo size.
         */
        override fun getCount(): Int {
            return if (fileList == null) 0 else {
                if (fileList!!.size<=3){
                    fileList!!.size
                }else Int.MAX_VALUE
            }
        }

        override fun getItem(position: Int): Fragment {
            var url: String =""
            if (fileList!!.size<=3){
                url = fileList!![position]!!
            }else{
                url = fileList!![position%fileList!!.size]!!
            }


            return ImageDetailFragment.newInstance(
                url,
                type
            )
        }

    }
}
