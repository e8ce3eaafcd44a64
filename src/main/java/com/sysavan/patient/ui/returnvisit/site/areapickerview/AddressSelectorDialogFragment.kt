/*
 * Shows a bottom dialog where the user picks a province, then a city, then an area, all read from
 * the region.json asset, and passes the three picks to a listener. The JSON is parsed once into
 * listProvince. Tapping a province fills listCity from its children, and tapping a city fills
 * listArea from its children; each tap shows the next list and adds or relabels a tab. Selecting a
 * tab shows the list for that tab's position and restyles the labels. An area tap reads
 * selectAddress and selectCity, so it relies on the province and city taps having happened first,
 * then closes the dialog.
 */
package com.sysavan.patient.ui.returnvisit.site.areapickerview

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
import com.sysavan.patient.R
import com.dralerix.common.bean.AddressBean
import com.fh.baselib.adapter.BaseAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_dialog_address_selector.view.*
import kotlinx.android.synthetic.main.item_address.view.*
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Listens to its own TabLayout, so tab changes drive which of the three RecyclerViews is visible.
 */
class AddressSelectorDialogFragment : DialogFragment(),TabLayout.OnTabSelectedListener {

    /**
     * Root of the inflated layout, set in onCreateView; every synthetic view accessor below reads
     * from it.
     */
    lateinit var mView :View
    private lateinit var mContext: Context
    /**
     * The three picks are set only by row taps, so reading one before its tap throws
     * UninitializedPropertyAccessException; the area list is empty until a city is tapped, and the
     * city list is empty until a province is tapped.
     */
    private lateinit var selectAddress:AddressBean
    private lateinit var selectCity:AddressBean.CityBean
    private lateinit var selectArea:AddressBean.CityBean.AreaBean

    /**
     * Shared with the three adapters and refilled in place with clear and addAll before each
     * notifyDataSetChanged, never reassigned.
     */
    private var listProvince = mutableListOf<AddressBean>()
    private var listCity = mutableListOf<AddressBean.CityBean>()
    private var listArea = mutableListOf<AddressBean.CityBean.AreaBean>()

    private lateinit var adapterProvince:BaseAdapter<AddressBean>
    private lateinit var adapterCity:BaseAdapter<AddressBean.CityBean>
    private lateinit var adapterArea:BaseAdapter<AddressBean.CityBean.AreaBean>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /*设置背景色透明*/
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        /*去掉标题栏*/
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Edits the window attributes so the dialog sits at the bottom with the bottom-sheet
        // animation.
        var dialogwindow = dialog?.window?.attributes
        dialogwindow?.gravity = Gravity.BOTTOM
        dialogwindow?.windowAnimations = R.style.Animation_Design_BottomSheetDialog
        mView =  inflater.inflate(R.layout.fragment_dialog_address_selector, null)
        // Taken from the inflated view because initRv needs a context for layout managers and
        // asset reading.
        mContext = mView.context
        // Must run after mView is assigned, because every setup step reads views through it.
        initViews()
        return mView
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to the full screen width with content height, and reapplies this
        // each time the dialog starts.
        dialog?.let {
            /*设置dialog的宽度为屏幕的宽度*/
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            it.window?.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)

        }

    }

    private fun initViews(){
        setViewPager()
        initRv()
        initListener()
    }

    private fun initListener() {
        mView.img_delete.setOnClickListener {
            dismiss()
        }
    }

    private fun setViewPager() {
        // The listener is registered before the first tab is added, so that tab's selection goes
        // through onTabSelected, which shows the province list and bolds the label.
        mView.tablayout.addOnTabSelectedListener(this)
        var tab = mView.tablayout.newTab()
        tab.text = getString(R.string.please_select)
        mView.tablayout.addTab(tab)
        mView.tablayout.getTabAt(0)?.select()
    }

    fun initRv(){
        mView.rv_province.layoutManager = LinearLayoutManager(mContext)
        var listType1 = object:TypeToken<List<AddressBean>>(){}.type
        var gson = Gson()
        // Parses the whole asset text as a list of provinces, each holding its cities and their
        // areas as children.
        var listAddress:List<AddressBean> = gson.fromJson(getJson("region.json",mContext),listType1)
        listProvince.addAll(listAddress)
        // Binds one province row; the status flag picks the highlight colour and whether the tick
        // shows.
        val functionProvince = fun(view: View, addressBean: AddressBean, i: Int){
            view.tv_address.text = addressBean.name
            view.tv_address.setTextColor(resources.getColor(if(addressBean.status) R.color.colorPrimary else R.color.colorTxtDefault))
            view.img_tick.visibility = if(addressBean.status) View.VISIBLE else View.GONE
            view.setOnClickListener {
                // Radio-style choice where only the tapped index is marked. Example: tapping row 2
                // of 5 sets index 2 to true and indices 0, 1, 3 and 4 to false.
                for (j in 0 until listProvince.size){
                    listProvince.get(j).status  = j==i
                }
                adapterProvince.notifyDataSetChanged()
                // Replaces the cities with the tapped province's children and clears their flags,
                // so a tick from an earlier pick does not carry over.
                listCity.clear()
                listCity.addAll(addressBean.children)
                for (j in 0 until listCity.size){
                    listCity.get(j).status  = false
                }
                adapterCity.notifyDataSetChanged()
                mView.rv_city.visibility = View.VISIBLE
                mView.rv_province.visibility = View.GONE
                mView.rv_area.visibility = View.GONE
                // Tab 0 takes the province name. On a first pick there is one tab, so a second tab
                // is added. On a re-pick with three tabs, tab 1 goes back to the prompt and the
                // area tab is removed.
                mView.tablayout.getTabAt(0)?.text = addressBean.name
                if (mView.tablayout.tabCount == 1){
                    var tab = mView.tablayout.newTab()
                    tab.text = getString(R.string.please_select)
                    mView.tablayout.addTab(tab)
                }else{
                    mView.tablayout.getTabAt(1)?.text = getString(R.string.please_select)
                    if (mView.tablayout.tabCount == 3){
                        mView.tablayout.removeTabAt(2)
                    }
                }
                // Moves to the city tab; onTabSelected then applies the same visibility set just
                // above.
                mView.tablayout.getTabAt(1)?.select()
                selectAddress = addressBean
            }

        }

        adapterProvince = BaseAdapter(R.layout.item_address,listProvince,functionProvince)
        mView.rv_province.adapter = adapterProvince

        mView.rv_city.layoutManager = LinearLayoutManager(mContext)
        // Binds one city row, with the same status-flag highlight as the province rows.
        val functionCity = fun (view: View, cityBean: AddressBean.CityBean, i: Int){
            view.tv_address.text = cityBean.name
            view.tv_address.setTextColor(resources.getColor(if(cityBean.status) R.color.colorPrimary else R.color.colorTxtDefault))
            view.img_tick.visibility = if(cityBean.status) View.VISIBLE else View.GONE
            view.setOnClickListener {
                for (j in 0 until listCity.size){
                    listCity.get(j).status  = j==i
                }
                adapterCity.notifyDataSetChanged()
                // Replaces the areas with the tapped city's children and clears their flags.
                listArea.clear()
                listArea.addAll(cityBean.children)
                for (j in 0 until listArea.size){
                    listArea.get(j).status  = false
                }
                adapterArea.notifyDataSetChanged()
                mView.rv_city.visibility = View.GONE
                mView.rv_province.visibility = View.GONE
                mView.rv_area.visibility = View.VISIBLE
                mView.tablayout.getTabAt(1)?.text = cityBean.name
                // Two tabs means this is the first city pick, so an area tab is added. Otherwise
                // the existing third tab is reset to the prompt.
                if (mView.tablayout.tabCount == 2){
                    var tab = mView.tablayout.newTab()
                    tab.text = getString(R.string.please_select)
                    mView.tablayout.addTab(tab)
                }else{
                    mView.tablayout.getTabAt(2)?.text = getString(R.string.please_select)
                }
                mView.tablayout.getTabAt(2)?.select()
                selectCity = cityBean
            }
        }

        adapterCity = BaseAdapter(R.layout.item_address,listCity,functionCity)
        mView.rv_city.adapter = adapterCity

        mView.rv_area.layoutManager = LinearLayoutManager(mContext)
        // Binds one area row; a tap on a row ends the selection.
        val functionArea = fun (view: View, areaBean: AddressBean.CityBean.AreaBean, i: Int) {
            view.tv_address.text = areaBean.name
            view.tv_address.setTextColor(resources.getColor(if(areaBean.status) R.color.colorPrimary else R.color.colorTxtDefault))
            view.img_tick.visibility = if(areaBean.status) View.VISIBLE else View.GONE
            view.setOnClickListener {
                for (j in 0 until listArea.size){
                    listArea.get(j).status  = j==i
                }
                adapterArea.notifyDataSetChanged()
                // The plain label is replaced just below by a span that is bold, in the primary
                // colour and 15 dp (AbsoluteSizeSpan with dip true), covering the whole name.
                mView.tablayout.getTabAt(2)?.text = areaBean.name
                var tabStr=areaBean.name
                var spStr = SpannableString(tabStr)
                var styleSpan = StyleSpan(Typeface.BOLD)
                var foregrouncColorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
                var pxSize = 15
                var fontSize = AbsoluteSizeSpan(pxSize,true)
                spStr.setSpan(styleSpan, 0, tabStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spStr.setSpan(foregrouncColorSpan, 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spStr.setSpan(fontSize, 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mView.tablayout.getTabAt(2)?.text = spStr
                selectArea = areaBean
                // Reports all three picks; with no listener set, nothing is reported, but the
                // dialog still closes.
                onAddressClickListener?.onAddressClick(selectAddress,selectCity,selectArea)
                dismiss()
            }

        }

        adapterArea = BaseAdapter(R.layout.item_address,listArea,functionArea)
        mView.rv_area.adapter = adapterArea

    }

    /**
     * Tapping the already open tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Skips tabs with null text. Otherwise it rewrites the trimmed label in normal weight,
        // keeping the primary colour and 15 dp size.
        tab?.takeIf { it.text != null }?.let {
            var tabStr=it.text.toString().trim()
            var spStr = SpannableString(tabStr)
            var styleSpan = StyleSpan(Typeface.NORMAL)
            var foregrouncColorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
            var pxSize = 15
            var fontSize = AbsoluteSizeSpan(pxSize,true)
            spStr.setSpan(styleSpan, 0, tabStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spStr.setSpan(foregrouncColorSpan, 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(fontSize, 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            it.text = spStr
        }

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.takeIf { it.text != null }?.let {
            var tabStr=it.text.toString().trim()
            // Position 0 shows provinces, 1 shows cities and 2 shows areas. The lists keep their
            // contents, so tapping an earlier tab goes back a level without losing the rows.
            mView.rv_province.visibility = if(it.position == 0) View.VISIBLE else View.GONE
            mView.rv_city.visibility = if(it.position == 1) View.VISIBLE else View.GONE
            mView.rv_area.visibility = if(it.position == 2) View.VISIBLE else View.GONE
            var spStr = SpannableString(tabStr)
            var styleSpan = StyleSpan(Typeface.BOLD)
            var foregrouncColorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
            var pxSize = 15
            var fontSize = AbsoluteSizeSpan(pxSize,true)
            // Same styling as onTabUnselected except bold, so only the open tab looks heavier.
            spStr.setSpan(styleSpan, 0, tabStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spStr.setSpan(foregrouncColorSpan, 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(fontSize, 0, tabStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            it.text = spStr
        }

    }

    /**
     * Reads a text asset line by line and joins the lines with no separator. An IOException is
     * printed and whatever was read so far, possibly an empty string, is returned.
     */
    fun getJson(fileName:String?, context:Context):String{
        //将json数据变成字符串
        var stringBuilder = StringBuilder()
        try {
            //获取assets资源管理器
            var assetManager = context.assets
            //通过管理器打开文件并读取
            var bf = BufferedReader(InputStreamReader(assetManager.open(fileName)))
            var line:String? = null
            do{
                line = bf.readLine()
                if (line!=null) stringBuilder.append(line)
            }while (line!=null)
        }catch (e:IOException){
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Receives the province, city and area picked, in that order, once an area row is tapped.
     */
    interface OnAddressClickListener{
        fun onAddressClick(addressBean: AddressBean, cityBean: AddressBean.CityBean, areaBean: AddressBean.CityBean.AreaBean);
    }

    var onAddressClickListener: OnAddressClickListener? =null

    /**
     * Does the same as assigning onAddressClickListener directly; a later call replaces the
     * earlier listener.
     */
    fun setOnAddressClick(listener: OnAddressClickListener){
        onAddressClickListener = listener
    }


}
