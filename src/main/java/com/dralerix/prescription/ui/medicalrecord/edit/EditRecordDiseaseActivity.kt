/*
 * Hosts an AilmentFragment preloaded with the ailment list from the launching intent, and returns
 * the edited list as its result when the back button is tapped. initData reads the fromType and
 * list extras, then builds and adds the fragment. The back handler copies the fragment's listTag
 * into list, sets isEnableInput to false on each item, and finishes with RESULT_OK carrying type
 * and list. A soft keyboard listener shows the bottom bar while the keyboard is up and hides it
 * when the keyboard goes down.
 */
package com.dralerix.prescription.ui.medicalrecord.edit

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.bean.OrdonnanceResponse
import com.dralerix.common.bean.def.AilmentTypeDef
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ActivityEditRecordDiseaseBinding
import com.dralerix.prescription.ui.prescription.condition.AilmentFragment
import com.dralerix.prescription.utils.XSoftKeyBoardListener
import com.dralerix.xbaselib.ext.addFragment
import com.dralerix.xbaselib.ext.gone
import com.dralerix.xbaselib.ext.visible
import com.dralerix.xbaselib.mvvm.BaseMVVMActivity

/**
 * 病历页面-添加症状
 */
class EditRecordDiseaseActivity public constructor() :
    BaseMVVMActivity<ActivityEditRecordDiseaseBinding, EditRecordDiseaseViewModel>() {
    /**
     * 进入的Type
     */
    var type: Int = 1

    /**
     * 列表数据
     */
    var list = ArrayList<AilmentBean>()

    override fun initViews() {
        ImmersionBar.with(this, false)
            .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
            .titleBarMarginTop(binding.titleRootView)
            .init()
    }

    override fun initData() {
        type = intent.getIntExtra("fromType", 1)
        // The non-null assertion throws if the activity is launched without a list extra.
        list = intent.getParcelableArrayListExtra("list")!!

        binding.title.text = AilmentTypeDef.getAilmentTypeValue(type)
        initShowView()
    }

    /**
     * 设置默认显示的View
     */
    private fun initShowView() {
        ailmentDisease = AilmentFragment().apply {
            doctorTypeAilment = 3
            ailmentType = type
            fromType = 5
            // Clearing first makes the fragment's tags exactly the incoming list, dropping
            // whatever listTag held before.
            listTag.clear()
            listTag.addAll(list)
            showKeyboard = true
        }
        ailmentDisease?.apply {
            // Scrolls to 100 below the position the fragment reports, so a reported top of 250
            // scrolls the view to y 350.
            onScrollAilmentView = { top: Int -> this@EditRecordDiseaseActivity.binding.nsv.scrollTo(0, top + 100) }
        }
        addFragment(R.id.flDisease, ailmentDisease!!)
        Handler().postDelayed({ binding.nsv.scrollTo(0, 0) }, 100L)
    }

    var ailmentDisease: AilmentFragment? = null

    override fun initListener() {
        //返回按钮单击事件
        var lastTime = 0L
        val intervalTime = 1000L
        binding.imgLeft.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            // Taps within 1000 ms of the last accepted tap are ignored, so rapid taps cannot set
            // the result and finish twice.
            if (tmpTime - lastTime > intervalTime) {
                lastTime = tmpTime

                list.clear()
                // If the fragment is null, the returned list is empty rather than the original
                // one.
                list.addAll(ailmentDisease?.listTag ?: emptyList())
                list.forEach { result -> result.isEnableInput = false }

                val mIntent = Intent()
                mIntent.putExtra("type", type)
                mIntent.putParcelableArrayListExtra("list", list)
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            }
        }

        //键盘显示隐藏监听
        XSoftKeyBoardListener.setListener(this,
            object : XSoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    //显示键盘bar
                    binding.vBottom.visible()
                }

                override fun keyBoardHide(height: Int) {
                    //隐藏键盘bar
                    binding.vBottom.gone()
                }
            })
    }

    var oBean: OrdonnanceResponse? = null

}
