/*
 * Shows a form for a bank card record (ID number, bank name, card number, opening branch, bank
 * region, phone), fills it from a BankInfoBean passed in the intent, and sends it to the
 * presenter's saveBank. When a record is given, the ID and card numbers show only their first 3
 * and last 4 characters until the field gets focus; then the full value is put back, and save
 * refuses text that still holds '*'. Each change in a watched field runs verifyInput again to
 * enable or disable save. Phone input is split by spaces, which are removed again before saving.
 * When saving succeeds, the screen returns RESULT_OK and closes.
 */
package com.sysavan.patient.ui.mine.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.sysavan.patient.R
import com.sysavan.patient.bean.BankInfoBean
import com.sysavan.patient.ui.dialog.CallPhoneDialogFragment
import com.dralerix.common.bean.AddressBean
import com.sysavan.patient.ui.returnvisit.site.areapickerview.AddressSelectorDialogFragment
import com.sysavan.patient.widget.ItemEditView
import com.fh.baselib.manager.User
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam

/**
 * 银行卡管理
 */
class BankCardManagementActivity : MvpBaseActivity<BankCardManagementContract.BankCardManagementView, BankCardManagermentPresenter>(),
    BankCardManagementContract.BankCardManagementView, TextWatcher {
    /**
     * Null when adding a new card; when set, the form opens in edit mode and its id is sent with
     * the save.
     */
    var bankInfo: BankInfoBean? = null
    override fun layoutId(): Int = R.layout.activity_bank_card_management

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so any setup that runs from the base onCreate already sees
        // the passed record.
        bankInfo = intent.getParcelableExtra(CommonParam.BANK_INFO)
        LogUtil.i("银行卡信息：" + bankInfo)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("银行卡管理")
        findViewById<ItemEditView>(R.id.ie_name).textValue = User.zname
        val tvHotLine = findViewById<TextView>(R.id.tv_hotline)
        tvHotLine.text = User.servicePhone
        //只能输入中数字和x
        val keyListener = DigitsKeyListener.getInstance("0123456789Xx")
        findViewById<EditText>(R.id.edt_id_no).keyListener = keyListener
        val lengthFilterIdNo = InputFilter.LengthFilter(18)
        findViewById<EditText>(R.id.edt_id_no).filters = arrayOf(lengthFilterIdNo)
        //19位
        val lengthFilterBankNo = InputFilter.LengthFilter(19)
        findViewById<EditText>(R.id.edt_bank_no).filters = arrayOf(lengthFilterBankNo)

        bankInfo?.let { bankInfo ->
            findViewById<EditText>(R.id.edt_id_no).setText(bankInfo.idcard.substring(0, 3) + "************" + bankInfo.idcard.substring(bankInfo.idcard.length - 4, bankInfo.idcard.length))
            findViewById<ItemEditView>(R.id.ie_bankname).textValue = bankInfo.bankname
            // Same masking for the card number with nine '*': a 16-digit card 6222...1234 shows as
            // "622*********1234".
            findViewById<EditText>(R.id.edt_bank_no).setText(bankInfo.banknum.substring(0, 3) + "*********" + bankInfo.banknum.substring(bankInfo.banknum.length - 4, bankInfo.banknum.length))
            findViewById<ItemEditView>(R.id.ie_account_opening).textValue = bankInfo.openbank
            findViewById<ItemEditView>(R.id.ie_bank_address).textValue = bankInfo.openplace
            // Adds spaces after the 3rd and 7th digits: "13812345678" becomes "138 1234 5678", 13
            // characters, which matches the phone filter's cap.
            if (bankInfo.mobile.isNotEmpty() && bankInfo.mobile.length > 10) {
                val buffer = StringBuffer(bankInfo.mobile)
                buffer.insert(3, " ")
                buffer.insert(8, " ")
                findViewById<EditText>(R.id.edt_phone).setText(buffer.toString())
            }

            // In edit mode every field is filled in, so save starts enabled.
            findViewById<Button>(R.id.btn_save).isEnabled = true
            findViewById<EditText>(R.id.edt_bank_no).onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        val content = findViewById<EditText>(R.id.edt_bank_no).text
                        // Only a masked value is swapped for the stored full number, so text the
                        // user has already typed is kept when focus returns.
                        if (content.contains("*")) {
                            findViewById<EditText>(R.id.edt_bank_no).setText(bankInfo.banknum)
                        }
                    }
                }
            }
            findViewById<EditText>(R.id.edt_id_no).onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        val content = findViewById<EditText>(R.id.edt_id_no).text
                        if (content.contains("*")) {
                            findViewById<EditText>(R.id.edt_id_no).setText(bankInfo.idcard)
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById<Button>(R.id.btn_save), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                // A field still masked means the user never focused it to unmask it, so the saved
                // value would contain '*'.
                if (bankInfo != null && findViewById<EditText>(R.id.edt_id_no).text.contains("*")) {
                    toast("输入的身份证号不能包含*")
                    return
                }
                if (bankInfo != null && findViewById<EditText>(R.id.edt_bank_no).text.contains("*")) {
                    toast("输入的银行卡号不能包含*")
                    return
                }
                val zbankName = findViewById<ItemEditView>(R.id.ie_bankname).textValue
                LogUtil.i("--银行名称：$zbankName")
                getMPresenter()?.saveBank(
                    if (bankInfo != null) {
                        // Editing sends the stored id; a new card sends an empty id.
                        bankInfo?.id!!
                    } else {
                        ""
                    }, findViewById<EditText>(R.id.edt_id_no).text.toString().replace(" ", ""), findViewById<ItemEditView>(R.id.ie_bankname).textValue, findViewById<EditText>(R.id.edt_bank_no).text.toString().replace(" ", ""), findViewById<ItemEditView>(R.id.ie_account_opening).textValue, findViewById<ItemEditView>(R.id.ie_bank_address).textValue, findViewById<EditText>(R.id.edt_phone).text.toString().replace(" ", "")
                )
            }
        })
        // All these fields share one watcher (this Activity), so any edit in them re-checks the
        // form in onTextChanged.
        findViewById<ItemEditView>(R.id.ie_account_opening).mEdt?.addTextChangedListener(this)
        findViewById<EditText>(R.id.edt_id_no).addTextChangedListener(this)
        findViewById<EditText>(R.id.edt_phone).addTextChangedListener(this)
        findViewById<EditText>(R.id.edt_bank_no).addTextChangedListener(this)
        findViewById<ItemEditView>(R.id.ie_bankname).mEdt?.addTextChangedListener(this)
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tv_hotline), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                val dialogFragment = CallPhoneDialogFragment()
                dialogFragment.show(supportFragmentManager, "callphone")
            }

        })
        SingleClickUtil.proxyOnClickListener(findViewById<LinearLayout>(R.id.llyt_bank_address), object : SingleClickUtil.SingleClickListener {
            override fun onClick(v: View?) {
                LogUtil.i("选择省市区")
                // One picker fragment is created lazily and used again on later clicks; its
                // listener is set again on each show.
                if (addressSelectorDialogFragment == null) {
                    addressSelectorDialogFragment = AddressSelectorDialogFragment()
                }
                addressSelectorDialogFragment?.show(supportFragmentManager, "address")
                addressSelectorDialogFragment?.setOnAddressClick(object : AddressSelectorDialogFragment.OnAddressClickListener {
                    override fun onAddressClick(addressBean: AddressBean, cityBean: AddressBean.CityBean, areaBean: AddressBean.CityBean.AreaBean) {
                        LogUtil.i("您选择的地址为：" + addressBean.name + "--" + cityBean.name + "---" + areaBean.name)
                        // Writes the region as "province city area" joined by single spaces into
                        // the bank address field.
                        findViewById<ItemEditView>(R.id.ie_bank_address).mEdt?.setText(addressBean.name + " " + cityBean.name + " " + areaBean.name)
                    }

                })
            }

        })
        findViewById<EditText>(R.id.edt_phone).filters = arrayOf(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
                // A character typed at index 2 or 7 is returned with a trailing space, so typing
                // gives "138 1234 5678". Pasting or editing in the middle is not re-spaced.
                if (dstart == 2 && dend == 2 || dstart == 7 && dend == 7) {
                    return source.toString() + " "
                }
                // Once the field holds 13 characters (11 digits plus 2 spaces), insertions are
                // replaced with nothing. A deletion has an empty source, so it still goes through.
                if (dest != null && dest.toString().length >= 13) {
                    return ""
                }
                return source.toString()
            }
        })
    }


    /**
     * Groups bank digits as 4-5-5-rest with spaces; 19 characters is the cap including spaces.
     * Applying it replaces the 19-length filter set in initView.
     */
    fun bankNoFilter() {
        // Replaces all filters on the card field, including the 19-character LengthFilter set in
        // initView.
        findViewById<EditText>(R.id.edt_bank_no).filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence {
                // A character typed at index 3, 8 or 13 gets a trailing space: the 4th digit
                // yields "1234 ", the 8th yields "1234 5678 ", so digits end up in groups of four.
                if (dstart == 3 && dend == 3 || dstart == 8 && dend == 8 || dstart == 13 && dend == 13) {
                    return source.toString() + " "
                }
                // The 19-character cap counts the inserted spaces, so this leaves room for 16
                // digits.
                if (dest != null && dest.toString().length >= 19) {
                    return ""
                }
                return source.toString()
            }
        })
    }


    /**
     * Held so the address picker is built once and reused.
     */
    var addressSelectorDialogFragment: AddressSelectorDialogFragment? = null
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each character typed into a watched field re-evaluates every required field.
        findViewById<Button>(R.id.btn_save).isEnabled = verifyInput()
        val nestedScrollView = findViewById<NestedScrollView>(R.id.nsv)
        // Each change also scrolls the form to a fixed offset of 600 pixels.
        nestedScrollView.scrollTo(0, 600)
    }

    fun verifyInput(): Boolean {
        // True only if the ID, card and phone numbers are non-empty once spaces are removed and
        // the three ItemEditView values are non-blank. Length and format are not checked here.
        return findViewById<EditText>(R.id.edt_id_no).text.toString().replace(" ", "").isNotEmpty() && findViewById<ItemEditView>(R.id.ie_bankname).textValue.trim().isNotEmpty() && findViewById<ItemEditView>(R.id.ie_account_opening).textValue.trim().isNotEmpty() && findViewById<ItemEditView>(R.id.ie_bank_address).textValue.trim().isNotEmpty() && findViewById<EditText>(R.id.edt_phone).text.toString().replace(" ", "").isNotEmpty() && findViewById<EditText>(R.id.edt_bank_no).text.toString().replace(" ", "").isNotEmpty()
    }

    override fun saveBankSuccess() {
        toast("保存成功")
        // Returns an empty Intent with RESULT_OK so the caller knows the card was saved.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun saveBankFailure(msg: String) {

    }


}
