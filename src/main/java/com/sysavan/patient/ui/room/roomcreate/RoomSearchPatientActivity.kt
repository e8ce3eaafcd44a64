/*
 * Lets the user filter a patient list passed in the starting intent and pick one. Each edit in the
 * search box rebuilds searchList in place from list, and the adapter draws those rows. Each row
 * highlights the name characters found in the current query. A tap ends the screen with RESULT_OK
 * and the picked patient's index in the full list.
 */
package com.sysavan.patient.ui.room.roomcreate

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sysavan.patient.R
import com.sysavan.patient.bean.BeanSelectedPatient
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseActivity
import com.fh.baselib.utils.PinyinUtils
import com.fh.baselib.utils.TextHighLight
import com.fh.baselib.widget.ClearEditText

import java.util.Locale

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class RoomSearchPatientActivity : BaseActivity() {

    /**
     * Results are reported as indices into this full list, not into the filtered one.
     */
    var list: MutableList<BeanSelectedPatient> = mutableListOf()
    /**
     * The adapter is built on this same list object, so it is cleared and refilled, never
     * reassigned.
     */
    var searchList: MutableList<BeanSelectedPatient> = mutableListOf()
    lateinit var adapter: BaseAdapter<BeanSelectedPatient>


    override fun layoutId(): Int {
        return R.layout.activity_room_searchpatient
    }

    override fun initView() {

        setToolbarTitle("选择患者")

        val paramString = intent?.getParcelableArrayListExtra<BeanSelectedPatient>("list")
        // A missing "list" extra throws here, before the adapter is created.
        this.list = paramString!!

        initRvSearch()

    }

    override fun initListener() {
        val search = findViewById<ClearEditText>(R.id.edt_search)

        search.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

                searchList.clear()

                // Empty input leaves no rows rather than showing every patient.
                if (!TextUtils.isEmpty(editable)) {
                    searchList.addAll(list.filter {
                        // The search text is the name's initials from PinyinUtils followed by the
                        // name as is. Only the query is lowercased before it is compared.
                        var pyname = PinyinUtils.getFirstSpell(it.patient_name ?: "")
                        pyname += it.patient_name
                        pyname.contains(editable.toString().lowercase())
                    })
                }

                adapter.notifyDataSetChanged()
            }
        })


    }

    private fun initRvSearch() {

        adapter = BaseAdapter<BeanSelectedPatient>(
            R.layout.item_room_selectpatient,
            searchList,
            bindAdapter = { view: View, item: BeanSelectedPatient, index: Int ->

                val ckb = view.findViewById<CheckBox>(R.id.ckb)
                ckb.visibility = View.GONE

                val userInfo = item.userDes
                val tv_userinfo = view.findViewById<TextView>(R.id.tv_userinfo)
                tv_userinfo.text = item.userDes

                val tv_time = view.findViewById<TextView>(R.id.tv_time)
                tv_time.text = item.timeDes

                val tv_paytime = view.findViewById<TextView>(R.id.tv_paytime)
                tv_paytime.text = "付费时间：" + item.pay_time

                val patient_name = item.patient_name.toString()
                if (patient_name.trim().toString().isNotEmpty()) {

                    // Each name character whose initial or own text appears in the query is added
                    // to nameSearchTitle, and the user description is highlighted again with the
                    // text so far. For example, if two of three characters match, the last
                    // highlight uses those two characters.
                    val patient_nameArray: CharArray =
                        patient_name.trim().toString().toCharArray()

                    var nameSearchTitle = ""
                    // The query is read from the box each time a row is bound, so a row shows the
                    // text as it stood at its last bind.
                    val strSearch = findViewById<ClearEditText>(R.id.edt_search)
                        .text.toString().lowercase(Locale.ROOT)

                    for (strTrim in patient_nameArray) {
                        val if_pinyin = PinyinUtils.getFirstSpell(strTrim.toString())
                        if (strSearch.contains(if_pinyin) || strSearch.contains(strTrim.toString())
                        ) {
                            nameSearchTitle += strTrim
                            val glist = TextHighLight.matcherSearchTitle(
                                Color.parseColor("#FA541C"),
                                userInfo,
                                nameSearchTitle
                            )
                            val tv_userinfo = view.findViewById<TextView>(R.id.tv_userinfo)
                            tv_userinfo.text = glist
                        }
                    }
                }

                view.setOnClickListener {

                    val intentSave = Intent()
                    // Matching on order_id gives the index in the full list. It is -1 if nothing
                    // matches, and the first match wins if order_ids repeat.
                    val position = list.indexOfFirst {
                        it.order_id == item.order_id
                    }
                    intentSave.putExtra("position", position)
                    // The caller reads the chosen index from the "position" extra.
                    setResult(Activity.RESULT_OK, intentSave)
                    finish()
                }


            })

        findViewById<RecyclerView>(R.id.rv_search).apply {
            layoutManager = LinearLayoutManager(mContext)
        }
        findViewById<RecyclerView>(R.id.rv_search).adapter = adapter


    }

    override fun initData() {
    }

}
