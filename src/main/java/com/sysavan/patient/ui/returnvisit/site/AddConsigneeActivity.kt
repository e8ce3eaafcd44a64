/*
 * Shows one consignee address in one of three modes, chosen by the integer extra "0": 0 shows the
 * address read-only, 1 adds a new one, and any other value edits or deletes the bean passed as the
 * extra "1". setViewData copies the bean into the form, and the picker dialog sets the region.
 * province, city and area are kept in fields, so saving never parses the area label. Save and
 * delete both call addConsignee, and the presenter's success callback returns RESULT_OK.
 */
package com.sysavan.patient.ui.returnvisit.site

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.sysavan.patient.R
import com.sysavan.patient.bean.ConsigneeSiteBean
import com.dralerix.common.bean.AddressBean
import com.sysavan.patient.ui.returnvisit.site.areapickerview.AddressSelectorDialogFragment
import com.sysavan.patient.widget.SiteItemView
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil

class AddConsigneeActivity : MvpBaseActivity<AddConsigneeContract.AddConsigneetView, AddConsigneePresenter>(), AddConsigneeContract.AddConsigneetView{
    private var consigneeSiteBean: ConsigneeSiteBean?=null
    var province:String? = null
    var city:String? = null
    var area:String? = null
    /**
     * Display mode: 0 is read-only detail, 1 is add, and anything else is edit. It decides which
     * actions show, whether fields are locked and whether an id is sent.
     */
    private var fromType:Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both extras are read before super.onCreate, so any setup the base class runs from there
        // already sees them. A missing "0" extra falls back to read-only mode.
        fromType = intent.getIntExtra("0",0)
        consigneeSiteBean = intent.getSerializableExtra("1") as ConsigneeSiteBean?

        LogUtil.i("--$fromType--consigneeSiteBean:$consigneeSiteBean")

        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.activity_add_consignee
    }

    override fun initView() {
        super.initView()
        val mText = if (fromType == 1) getString(R.string.add_consignee_site) else "收货地址"
        setToolbarTitle(mText)

        // Detail mode hides both actions. Edit mode shows delete and leaves save as the layout
        // defines it. Add mode leaves the form empty, with province, city and area null until the
        // picker is used.
        if(fromType == 0){//详情
            findViewById<Button>(R.id.btn_save).visibility = View.GONE
            findViewById<TextView>(R.id.tv_delete).visibility = View.GONE
            setViewData()
        }else if(fromType == 1){//添加
            findViewById<Button>(R.id.btn_save).visibility = View.VISIBLE
        }else{//编辑
            findViewById<TextView>(R.id.tv_delete).visibility = View.VISIBLE
            setViewData()
        }
    }

    override fun initData() {
    }

    /**
     * Fills the form and province, city and area from the bean, so an edit can be saved or deleted
     * without reopening the picker. Does nothing when no bean was passed.
     */
    fun setViewData(){
        consigneeSiteBean?.let {
            findViewById<SiteItemView>(R.id.sv_consignee).findViewById<EditText>(R.id.edt_value)
                .setText(consigneeSiteBean?.zname)

            //获取编辑焦点的条件。
            if(fromType == 0){
                // In detail mode each field loses touch focus, key input, clicks and focus, so its
                // text cannot be changed.
                findViewById<SiteItemView>(R.id.sv_consignee).findViewById<EditText>(R.id.edt_value).run {
                    isFocusableInTouchMode = false //此条件为可编辑与不可编辑的切换条件

                    keyListener = null //禁止输入

                    isClickable = false //可否点击

                    findViewById<EditText>(R.id.edt_value).isFocusable = false //可否聚焦
                }
            }

            findViewById<SiteItemView>(R.id.sv_phone).findViewById<EditText>(R.id.edt_value)
                .setText(consigneeSiteBean?.mobile)
            if(fromType == 0){
                findViewById<SiteItemView>(R.id.sv_phone).findViewById<EditText>(R.id.edt_value).run {
                    isFocusableInTouchMode = false //此条件为可编辑与不可编辑的切换条件

                    keyListener = null //禁止输入

                    isClickable = false //可否点击

                    findViewById<EditText>(R.id.edt_value).isFocusable = false //可否聚焦
                }
            }

            findViewById<EditText>(R.id.edt_address)
                .setText(consigneeSiteBean?.address)
            if(fromType == 0){
                findViewById<EditText>(R.id.edt_address).run {
                    isFocusableInTouchMode = false //此条件为可编辑与不可编辑的切换条件

                    keyListener = null //禁止输入

                    isClickable = false //可否点击

                    findViewById<EditText>(R.id.edt_address).isFocusable = false //可否聚焦
                }
            }

            province = consigneeSiteBean?.province
            city = consigneeSiteBean?.city
            area = consigneeSiteBean?.area
            findViewById<TextView>(R.id.edt_area).text = "$province $city $area"

            // Only defaultX of 1 turns the switch on. In detail mode the switch is hidden and a
            // yes/no label shows the same value.
            findViewById<Switch>(R.id.switch_site).isChecked = consigneeSiteBean!=null&&consigneeSiteBean?.defaultX==1
            if(fromType == 0){
                findViewById<Switch>(R.id.switch_site).visibility = View.GONE
                findViewById<TextView>(R.id.tv_is_default).text = if(consigneeSiteBean!=null&&consigneeSiteBean?.defaultX==1) "是" else "否"
                findViewById<TextView>(R.id.tv_default).text = "默认地址"
            }
        }
    }

    override fun initListener() {
        // Detail mode registers no listeners, so the area row, save and delete do nothing there.
        if(fromType!=0){
            findViewById<LinearLayout>(R.id.llyt_area).setOnClickListener(this)
            findViewById<Button>(R.id.btn_save).setOnClickListener(this)
            findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.llyt_area, R.id.edt_area ->{
                LogUtil.i("选择省市区县")
                // The picker is created once and reused. Its listener is set again on each opening
                // and replaces the earlier one.
                if (addressSelectorDialogFragment==null) {
                    addressSelectorDialogFragment = AddressSelectorDialogFragment()
                }
                addressSelectorDialogFragment?.show(this.supportFragmentManager, "address")
                addressSelectorDialogFragment?.setOnAddressClick(object : AddressSelectorDialogFragment.OnAddressClickListener {
                    override fun onAddressClick(addressBean: AddressBean, cityBean: AddressBean.CityBean, areaBean: AddressBean.CityBean.AreaBean) {
                        LogUtil.i("您选择的地址为：" + addressBean.name + "--" + cityBean.name + "---" + areaBean.name)
                        province = addressBean.name
                        city = cityBean.name
                        area = areaBean.name
                        findViewById<TextView>(R.id.edt_area).text = "${addressBean.name} ${cityBean.name} ${areaBean.name}"
                    }

                })
            }

            R.id.btn_save ->{// 保存
                // Checks stop at the first failure, in this order: name empty, name over 16
                // characters, phone empty, phone not exactly 11 characters, no region, address
                // empty. For example, a 10-digit phone shows the phone error even when the region
                // is also missing.
                if(findViewById<SiteItemView>(R.id.sv_consignee).getItemValue() == null || findViewById<SiteItemView>(R.id.sv_consignee).getItemValue() == ""){
                    toast("请输入收货人姓名")
                }else if(findViewById<SiteItemView>(R.id.sv_consignee).getItemValue().length>16){
                    toast("收货人姓名最多16个字")
                }else if(findViewById<SiteItemView>(R.id.sv_phone).getItemValue() == null || findViewById<SiteItemView>(R.id.sv_phone).getItemValue() == ""){
                    toast("请输入手机号")
                }else if(findViewById<SiteItemView>(R.id.sv_phone).getItemValue().length!=11){
                    toast("请输入正确的手机号")
                }else if(province == null || city == null || area == null){
                    toast("请选择所在地区")
                }else if(findViewById<EditText>(R.id.edt_address).text == null || findViewById<EditText>(R.id.edt_address).text.toString() == ""){
                    toast("请输入详细地址")
                }
                else{// 添加收货地址
                    addConsignee(0)
                }
            }
            R.id.tv_delete ->{
                // 删除一个地址，删除成功后返回上一页
                val tipDialogBuilder = TipDialogFragment.TipDialogBuilder()
                        .content("确认删除此收货地址？")
                        .leftBtnText("取消")
                        .rightBtnText("确认")
                        .leftClick({ }, true)
                        .rightClick( {
                            LogUtil.i("删除当前地址")
                            // Status -1 makes the same edit request delete the current address.
                            addConsignee(-1)
                        }, true)
                tipDialogBuilder.show(supportFragmentManager)
            }
        }
    }

    private var addressSelectorDialogFragment: AddressSelectorDialogFragment? = null

    /**
     * The id is empty in add mode and the bean's id otherwise. The default flag is 1 when the
     * switch is on and 2 when it is off, and the address is trimmed. province, city and area must
     * be non-null: save checks this first, while delete relies on setViewData having filled them.
     */
    fun addConsignee(status:Int){// 保存或删除收货地址，status 为 -1 时删除
        mPresenter?.addConsignee(if (fromType == 1) "" else consigneeSiteBean?.id!!,
                findViewById<SiteItemView>(R.id.sv_consignee).getItemValue(),
                findViewById<SiteItemView>(R.id.sv_phone).getItemValue(),
                province!!, city!!, area!!,
                findViewById<EditText>(R.id.edt_address).text.toString().trim(),
                if (findViewById<Switch>(R.id.switch_site).isChecked) 1 else 2,status)
    }

    override fun addConsigneeSuccess(data: Any) {
        LogUtil.i("添加收货人成功。")
        val intentAdd = Intent()
        // Save and delete both end here, so the caller gets RESULT_OK with an empty intent either
        // way.
        setResult(Activity.RESULT_OK, intentAdd)
        finish()
    }

    override fun addConsigneeFailure(error: String) {
        LogUtil.i("添加收货人失败。")
    }

}
