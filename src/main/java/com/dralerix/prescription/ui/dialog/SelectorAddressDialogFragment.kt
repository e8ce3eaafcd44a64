/*
 * A dialog pinned to the bottom of the screen that lets the user pick a province, then a city,
 * then an area, from a region list parsed out of an asset JSON file. Three RecyclerViews share one
 * row layout. Tapping a row flags it through its status field, fills the next level's list from
 * the row's children, swaps which list is visible and renames or adds tabs, so the tab strip grows
 * from one to three tabs. Picking an area passes the stored province, city and area to the
 * registered listener and closes the dialog.
 */
package com.dralerix.prescription.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dralerix.prescription.R
import com.dralerix.common.bean.AddressBean
import com.dralerix.xbaselib.base.BaseAdapter

import kotlinx.android.synthetic.main.fragment_selector_address_dialog.view.*
import kotlinx.android.synthetic.main.item_selector_address.view.*

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Listens to its own tab layout so it can restyle tab titles when they lose selection or are
 * tapped again.
 */
class SelectorAddressDialogFragment:DialogFragment(), TabLayout.OnTabSelectedListener {


    /**
     * Each level list is cleared and refilled in place rather than reassigned, with
     * notifyDataSetChanged called after each change.
     */
    private var listProvince: MutableList<AddressBean> = mutableListOf()
    private lateinit var adapterProvince: BaseAdapter<AddressBean>

    private var listCity: MutableList<AddressBean.CityBean> = mutableListOf()
    private lateinit var adapterCity: BaseAdapter<AddressBean.CityBean>

    private var listArea: MutableList<AddressBean.CityBean.AreaBean> = mutableListOf()
    private lateinit var adapterArea: BaseAdapter<AddressBean.CityBean.AreaBean>

    /**
     * These are assigned only by row clicks. The area click reads all three, and area rows exist
     * only after a city click, which in turn follows a province click.
     */
    private lateinit var selectAddress:AddressBean
    private lateinit var selectCity:AddressBean.CityBean
    private lateinit var selectArea:AddressBean.CityBean.AreaBean

    lateinit var mView: View
    private lateinit var mContext:Context

    /**
     * requestFeature has to run before the window's content is set, so the window is configured
     * here before the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val params = dialog?.window?.attributes

        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        // Inflated without a parent, so the width is forced in onStart instead.
        mView = inflater.inflate(R.layout.fragment_selector_address_dialog, null)
        mContext = mView.context
        initViews()
        return mView
    }

    /**
     * Runs after super.onStart so the full-screen width replaces the layout the dialog applied
     * when shown. The height still wraps the content.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) { //保持窗口宽度充满屏幕
            val mDisplayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(mDisplayMetrics)
            dialog?.window?.setLayout(mDisplayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * The tabs are set up before the lists, so the first tab's reselect callback can find all
     * three RecyclerViews.
     */
    private fun initViews() {
        setViewPager()
        initRv()
        initListener()
    }

    private fun initListener() {
        mView.img_delete.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The listener is registered before the placeholder tab is added. Adding the first tab already
     * selects it, so select() reports a reselection, and onTabReselected shows the province list
     * and bolds the title.
     */
    private fun setViewPager() {
        mView.tablayout.addOnTabSelectedListener(this)
        mView.tablayout.addTab(mView.tablayout.newTab().setText("请选择"))
        mView.tablayout.getTabAt(0)?.select()
    }

    fun initRv(){
        mView.rv_province.layoutManager = LinearLayoutManager(mContext)
        // The TypeToken keeps the generic element type, so Gson builds AddressBean objects rather
        // than plain maps.
        var listType = object : TypeToken<List<AddressBean>>() {}.type
        var gson = Gson()
        var listAddress = gson.fromJson<MutableList<AddressBean>>(getJson("region.json", mContext), listType)
        listProvince.addAll(listAddress)
        // Row colour and tick come only from status. A click marks just the tapped province, shows
        // its cities, renames tab 0, keeps tab 1 as a placeholder and drops tab 2 if present.
        adapterProvince = BaseAdapter(R.layout.item_selector_address, listProvince) { c, item, position ->
            c.tv_address.text = item.name
            c.tv_address.setTextColor(resources.getColor(if(item.status) R.color.colorPrimary else R.color.colorTxtDefault))
            c.img_tick.visibility = if (item.status) View.VISIBLE else View.GONE
            c.setOnClickListener {
                listProvince.forEachIndexed { index, addressBean ->
                    addressBean.status= index == position
                }
                adapterProvince.notifyDataSetChanged()

                listCity.clear()
                listCity.addAll(item.children)
                // The city beans are the same objects held in the parsed tree, so a tick left from
                // an earlier visit under this province would still show without this reset.
                listCity.indices.forEach {
                    listCity[it].status=false
                }
                adapterCity.notifyDataSetChanged()

                mView.rv_city.visibility= View.VISIBLE
                mView.rv_province.visibility= View.GONE
                mView.rv_area.visibility= View.GONE

                mView.tablayout.getTabAt(0)?.text=item.name
                // Example: with province A and city B chosen there are three tabs; reselecting tab
                // 0 and picking C gives tabs C, placeholder, and a count of 2.
                if (mView.tablayout.tabCount==1)  {
                    mView.tablayout.addTab(mView.tablayout.newTab().setText("请选择"))
                } else {
                    mView.tablayout.getTabAt(1)?.text="请选择"
                    if (mView.tablayout.tabCount==3) {
                        mView.tablayout.removeTabAt(2)
                    }
                }
                // Moving the selection from tab 0 to tab 1 triggers onTabUnselected for tab 0,
                // which restyles its title in normal weight.
                mView.tablayout.getTabAt(1)?.select()
                selectAddress=item


            }
        }
        mView.rv_province.adapter=adapterProvince


        mView.rv_city.layoutManager = LinearLayoutManager(mContext)
        // Mirrors the province adapter one level down. No tab removal is needed here, because tab
        // 2 is the deepest level.
        adapterCity = BaseAdapter(R.layout.item_selector_address, listCity) { c, item, position ->
            c.tv_address.text = item.name
            c.tv_address.setTextColor(resources.getColor(if(item.status) R.color.colorPrimary else R.color.colorTxtDefault))
            c.img_tick.visibility = if (item.status) View.VISIBLE else View.GONE
            c.setOnClickListener {
                listCity.forEachIndexed { index, cityBean ->
                    cityBean.status= index == position
                }
                adapterCity.notifyDataSetChanged()

                listArea.clear()
                listArea.addAll(item.children)
                listArea.indices.forEach {
                    listArea[it].status=false
                }
                adapterArea.notifyDataSetChanged()

                mView.rv_city.visibility= View.GONE
                mView.rv_province.visibility=View.GONE
                mView.rv_area.visibility= View.VISIBLE

                mView.tablayout.getTabAt(1)?.text=item.name
                // The else branch covers returning to the city list by reselecting tab 1 while tab
                // 2 still shows an earlier area.
                if (mView.tablayout.tabCount==2)  {
                    mView.tablayout.addTab(mView.tablayout.newTab().setText("请选择"))
                } else {
                    mView.tablayout.getTabAt(2)?.text="请选择"
                }
                mView.tablayout.getTabAt(2)?.select()
                selectCity=item
            }
        }
        mView.rv_city.adapter=adapterCity


        mView.rv_area.layoutManager = LinearLayoutManager(mContext)
        // An area click ends the flow. It bolds tab 2's title, reports the three selections and
        // closes the dialog.
        adapterArea = BaseAdapter(R.layout.item_selector_address, listArea) { c, item, position ->
            c.tv_address.text = item.name
            c.tv_address.setTextColor(resources.getColor(if(item.status) R.color.colorPrimary else R.color.colorTxtDefault))
            c.img_tick.visibility = if (item.status) View.VISIBLE else View.GONE
            c.setOnClickListener {
                listArea.forEachIndexed { index, cityBean ->
                    cityBean.status= index == position
                }
                adapterArea.notifyDataSetChanged()

                mView.tablayout.getTabAt(2)?.text=item.name

                var tabStr = item.name
                val spStr = SpannableString(tabStr)
                val boldSpan = StyleSpan(Typeface.BOLD)
                spStr.setSpan(boldSpan, 0, tabStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spStr.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)), 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The second argument makes 15 a size in density-independent pixels.
                spStr.setSpan(AbsoluteSizeSpan(15, true), 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                mView.tablayout.getTabAt(2)?.text=spStr

                selectArea=item

                // With no listener set, the choice is only shown in the tab before dismissal.
                onAddressClickListener?.onAddressClick(selectAddress,selectCity,selectArea)

                dismiss()
            }
        }
        mView.rv_area.adapter=adapterArea
    }


    /**
     * Left empty, so tapping a different tab does not switch lists. Only row clicks and
     * reselection change which list is visible.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    /**
     * toString drops any earlier spans, so each restyle starts from plain text. The colour stays
     * primary and only the weight returns to normal.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab?.text==null) return
       val tabStr = tab?.text.toString().trim()
        val spStr = SpannableString(tabStr)
        val boldSpan = StyleSpan(Typeface.NORMAL)
        spStr.setSpan(boldSpan, 0, tabStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spStr.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)), 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spStr.setSpan(AbsoluteSizeSpan(15, true), 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tab?.text=spStr

    }

    /**
     * A tab tapped while already selected shows its level's list. For example, reselecting tab 1
     * shows the cities and hides the provinces and areas.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab?.text==null) return
        mView.rv_province.visibility=  if  (tab?.position== 0 ) View.VISIBLE else View.GONE
        mView.rv_city.visibility=  if  (tab?.position== 1 ) View.VISIBLE else View.GONE
        mView.rv_area.visibility=  if  (tab?.position== 2 ) View.VISIBLE else View.GONE

        var tabStr = tab?.text.toString().trim()
        val spStr = SpannableString(tabStr)
        val boldSpan = StyleSpan(Typeface.BOLD)
        spStr.setSpan(boldSpan, 0, tabStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spStr.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorPrimary)), 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spStr.setSpan(AbsoluteSizeSpan(15, true), 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tab?.text=spStr

    }

    /**
     * Lines are joined without separators, which leaves JSON meaning intact. On IOException the
     * stack trace is printed and whatever was read so far is returned, possibly an empty string.
     */
    private fun getJson(fileName: String, context: Context): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(InputStreamReader(
                    assetManager.open(fileName)))
            var line = bf.readLine()
            while (line != null) {
                stringBuilder.append(line)
                line = bf.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }


    /**
     * Receives the chosen province, city and area together, once an area row is tapped.
     */
    interface OnAddressClickListener{
        fun onAddressClick(addressBean: AddressBean, cityBean: AddressBean.CityBean,areaBean: AddressBean.CityBean.AreaBean)
    }

    private var onAddressClickListener: OnAddressClickListener? = null

    fun getOnAddressClickListener(): OnAddressClickListener? {
        return onAddressClickListener
    }

    /**
     * Accepts null, which clears the listener. setOnAddressClick below assigns the same field but
     * requires a listener.
     */
    fun setOnAddressClickListener(onAddressClickListener: OnAddressClickListener?) {
        this.onAddressClickListener = onAddressClickListener
    }

    fun setOnAddressClick(listener: OnAddressClickListener){
        onAddressClickListener=listener
    }
}
