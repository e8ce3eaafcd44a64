/*
 * Lets the user pick the diseases they are good at treating from a chip list of all diseases, then
 * save them. listDise holds the current picks, seeded from the launching intent, and listAll holds
 * every disease fetched through the presenter, each flagged by isSelected. A tap in either list
 * updates both lists and refreshes both adapters, matching diseases by diseaseid rather than by
 * object. Saving sends the picked ids to the presenter, and only on success returns listDise to
 * the caller and finishes.
 */
package com.sysavan.patient.ui.mine.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.bean.DiseaseBean
import com.sysavan.patient.ui.dialog.CallPhoneDialogFragment
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.mvp.MvpBaseActivity
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.dy.CommonParam
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

/**
 * 编辑擅长页面
 */
class EditGoodAtActivity :
    MvpBaseActivity<EditGoodAtContract.EditGoodAtView, EditGoodAtPresenter>(),
    EditGoodAtContract.EditGoodAtView {

    /**
     * Current picks in tap order; the adapter built in initRvDise wraps this same object, so it is
     * only changed in place and never replaced.
     */
    var listDise = mutableListOf<DiseaseBean>() //已选疾病

    /**
     * Every disease from the server, refilled in place by allDiseasesSuccess; its isSelected flags
     * drive the highlighting in rv_all.
     */
    var listAll = mutableListOf<DiseaseBean>()

    lateinit var adapterDise: BaseAdapter<DiseaseBean>

    lateinit var adapterAll: BaseAdapter<DiseaseBean>

    override fun onCreate(savedInstanceState: Bundle?) {

        // Absent or empty extras leave listDise empty. This runs before super.onCreate, so the
        // picks are already in place when the base class's own setup runs.
        val diseases = intent.extras?.getParcelableArrayList<DiseaseBean>(CommonParam.MINE_GOODAT)
        LogUtil.i("diseases：$diseases")
        if (!diseases.isNullOrEmpty()) {
            listDise.addAll(diseases)
        }
        LogUtil.i("疾病ID：$listDise")
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int = R.layout.activity_edit_good_at

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        setToolbarTitle("编辑擅长")
        showRightTitle("保存")

        //所有已选的
        initRvDise()

        //全部可选
        initRvAll()

        // The full list arrives later, and allDiseasesSuccess then marks the entries already held
        // in listDise.
        mPresenter?.allDiseases()
    }

    /**
     * 可选所有（可多选）
     */
    private fun initRvAll() {
        adapterAll =
            BaseAdapter(R.layout.item_edit_profile, listAll) { view, dataBean, position ->
                view.findViewById<TextView>(R.id.tv_dise_name).text = dataBean.name
                view.findViewById<TextView>(R.id.tv_dise_name)
                    .setTextColor(
                        if (dataBean.isSelected)
                            resources.getColor(R.color.color_1890FF)
                        else
                            resources.getColor(R.color.txtBlackA5)
                    )
                view.findViewById<ImageView>(R.id.img_delete).visibility = View.GONE

                view.setBackgroundResource(
                    if (dataBean.isSelected)
                        R.drawable.bg_item_disease_selected
                    else
                        R.drawable.bg_item_disease_normal
                )

                // Toggles this disease: any entry with the same diseaseid is first dropped from
                // listDise, and an unselected one is then appended, so an id never appears twice.
                // With picks [1, 2], tapping unselected id 3 gives [1, 2, 3]; tapping selected id
                // 2 then gives [1, 3].
                SingleClickUtil.proxyOnClickListener(view, SingleClickUtil.SingleClickListener {
                    //已选
                    if (dataBean.isSelected) {
                        val newList = mutableListOf<DiseaseBean>()
                        listDise.forEach {
                            if (it.diseaseid != dataBean.diseaseid)
                                newList.add(it)
                        }
                        listDise.clear()
                        listDise.addAll(newList)
                    } else {
                        //未选
                        val newList = mutableListOf<DiseaseBean>()
                        listDise.forEach {
                            if (it.diseaseid != dataBean.diseaseid)
                                newList.add(it)
                        }
                        newList.add(dataBean)
                        listDise.clear()
                        listDise.addAll(newList)
                    }
                    // The flag is flipped only after listDise is rebuilt, because both branches
                    // above read its old value; both adapters are then refreshed.
                    listAll[position].isSelected = !dataBean.isSelected

                    adapterDise.notifyDataSetChanged()
                    LogUtil.i("diseList:$listDise")
                    adapterAll.notifyDataSetChanged()
                })
            }
        findViewById<RecyclerView>(R.id.rv_all).layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        findViewById<RecyclerView>(R.id.rv_all).adapter = adapterAll
    }

    /**
     * 已选择的疾病
     */
    private fun initRvDise() {
        adapterDise = BaseAdapter(R.layout.item_edit_profile, listDise) { view, dataBean, position ->
            view.findViewById<TextView>(R.id.tv_dise_name).text = dataBean.name

            view.findViewById<ImageView>(R.id.img_delete).apply {
                SingleClickUtil.proxyOnClickListener(this, SingleClickUtil.SingleClickListener {
                    // Removes this exact entry from listDise, then clears isSelected on every
                    // listAll entry with the same diseaseid, since the two lists can hold
                    // different objects for one disease.
                    listDise.remove(dataBean)
                    adapterDise.notifyDataSetChanged()

                    for (i in listAll.indices) {
                        if (listAll[i].diseaseid == dataBean.diseaseid) {
                            //取消选中状态
                            listAll[i].isSelected = false
                        }
                    }
                    adapterAll.notifyDataSetChanged()
                })
            }
        }
        adapterDise.setShowEmptyView(false)
        findViewById<RecyclerView>(R.id.rv_dise).layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        findViewById<RecyclerView>(R.id.rv_dise).adapter = adapterDise
    }

    override fun initListener() {
        SingleClickUtil.proxyOnClickListener(findViewById<TextView>(R.id.tv_hotline), SingleClickUtil.SingleClickListener {
            val callPhoneFragment = CallPhoneDialogFragment()
            callPhoneFragment.show(supportFragmentManager, "callphone")
        })
    }

    /**
     * 保存擅长
     */
    override fun onClickTvRight(view: View) {
        super.onClickTvRight(view)

        // An empty pick list is refused with a toast and nothing is sent.
        if (listDise.isEmpty()) {
            toast("请选择擅长治疗的疾病")
            return
        }

        // Joins the picked ids in tap order with commas between them, so ids 3, 7 and 12 become
        // "3,7,12".
        var buffer = StringBuffer()
        listDise.forEachIndexed { index, bean ->
            buffer.append(bean.diseaseid)
            if (index != listDise.size - 1) {
                buffer.append(",")
            }
        }
        mPresenter?.editGoodat(buffer.toString())
    }

    override fun allDiseasesSuccess(dises: List<DiseaseBean>) {
        // Replaces the contents in place so adapterAll still sees them, then marks each entry
        // whose diseaseid matches a pick; with picks [4, 9], the entries with ids 4 and 9 come
        // back highlighted.
        listAll.clear()
        listAll.addAll(dises)
        listAll.forEach { all ->
            //已选择的，需要更新为已选择状态
            listDise.forEach {
                if (it.diseaseid == all.diseaseid)
                    all.isSelected = true
            }
        }
        adapterAll.notifyDataSetChanged()
    }

    override fun allDiseasesFailure(msg: String) {
    }

    /**
     * 修改成功，返回操作
     */
    override fun editGoodatSuccess(data: MutableList<String>) {
        toast("保存成功")
        val intent = Intent()
        // Returns the picks under the same MINE_GOODAT key read in onCreate; the cast holds
        // because mutableListOf creates a java.util.ArrayList.
        intent.putExtra(
            CommonParam.MINE_GOODAT,
            listDise as java.util.ArrayList<out Parcelable>
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun editGoodatFailure(msg: String) {
    }
}
