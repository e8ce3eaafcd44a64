/*
 * Shows a bottom-anchored dialog in which the user picks a province, then a city, then an area,
 * from a region tree parsed out of the region.json asset. onCreateView styles the window and calls
 * initViews. initViews wires the tab strip, builds three RecyclerView lists over shared mutable
 * lists and hooks up the close button. A row click marks one item, refills the next level's list,
 * shows that list and grows or relabels the tabs, while tab events switch back to an earlier level
 * and restyle the tab titles. Only an area click ends the flow: it reports the three remembered
 * picks to onAddressClickListener and dismisses the dialog.
 */
package com.dralerix.mdt.ui.adress

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dralerix.common.bean.AddressBean
import com.dralerix.mdt.R
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Acts as its own TabLayout listener, so tab changes made by row clicks and tab taps by the user
 * go through the same handlers.
 */
class SelectorAddressDialogFragment : DialogFragment(), TabLayout.OnTabSelectedListener {
    private lateinit var mContext: Context
    lateinit var mView: View
    /**
     * When this is left null, an area pick still dismisses the dialog but reports nothing.
     */
    var onAddressClickListener: OnAddressClickListener? = null
    /**
     * Backs the province adapter and is filled once from the asset in initRv.
     */
    private val listProvince = mutableListOf<AddressBean>()
    /**
     * listCity and listArea are cleared and refilled from the chosen parent's children, so each
     * holds only the current parent's entries.
     */
    private val listCity = mutableListOf<AddressBean.CityBean>()
    private val listArea = mutableListOf<AddressBean.CityBean.AreaBean>()
    /**
     * The row click lambdas reach the other adapters through these fields; initRv assigns all
     * three before it returns, so they exist before any row can be tapped.
     */
    private lateinit var adapterProvince: BaseAdapter<AddressBean>
    private lateinit var adapterCity: BaseAdapter<AddressBean.CityBean>
    private lateinit var adapterArea: BaseAdapter<AddressBean.CityBean.AreaBean>

    /**
     * The area click reads all three. An area row can only be reached after a city click, which in
     * turn needs a province click, so none is read before it is set.
     */
    private lateinit var selectAddress: AddressBean
    private lateinit var selectCity: AddressBean.CityBean
    private lateinit var selectArea: AddressBean.CityBean.AreaBean

    /**
     * Receives the full province, city and area path once, from the area row click, just before
     * dismiss.
     */
    fun interface OnAddressClickListener {
        fun onAddressClick(addressBean: AddressBean, cityBean: AddressBean.CityBean, areaBean: AddressBean.CityBean.AreaBean)
    }

    /**
     * Has the same effect as assigning onAddressClickListener directly.
     */
    public fun setOnAddressClick(listener: OnAddressClickListener) {
        this.onAddressClickListener = listener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // requestFeature has to run before the dialog gets its content view, which DialogFragment
        // sets from the view returned by this method.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Bottom gravity together with the bottom-sheet animation makes the dialog slide up from
        // the lower screen edge.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.attributes?.windowAnimations = R.style.Animation_Design_BottomSheetDialog

        // Inflated without a parent, so the root layout params from the XML are not applied; the
        // window size is set in onStart instead.
        mView = inflater.inflate(R.layout.fragment_selector_address_dialog, null)
        mContext = mView.context

        // mView must be assigned first, because every helper looks its views up through it.
        initViews()

        return mView
    }

    /**
     * Runs once the dialog is showing, when its window layout can still be overridden. The width
     * becomes the full display width in pixels (for example 1080 on a screen 1080 px wide) and the
     * height wraps the content.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            dialog?.window?.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initViews() {
        setViewPager()
        initRv()
        initListener()
    }

    private fun initListener() {
        // Closes the dialog without calling the listener.
        mView.findViewById<ImageView>(R.id.img_delete).setOnClickListener {
            dismiss()
        }
    }


    private fun setViewPager() {
        // The listener is attached before the first tab exists. Adding and selecting tab 0
        // therefore goes through onTabSelected or onTabReselected, which shows rv_province and
        // bolds the tab title.
        mView.findViewById<TabLayout>(R.id.tablayout).addOnTabSelectedListener(this)
        mView.findViewById<TabLayout>(R.id.tablayout).addTab(mView.findViewById<TabLayout>(R.id.tablayout).newTab().setText(getString(R.string.please_select)))//请选择
        mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(0)?.select()
    }


    /**
     * Parses the asset into listProvince and builds the three adapters. Each bind lambda colours
     * and ticks a row from its bean's isStatus and installs the click handler that moves on to the
     * next level.
     */
    fun initRv() {
        mView.findViewById<RecyclerView>(R.id.rv_province).layoutManager = LinearLayoutManager(mContext)
        val listType = object : TypeToken<List<AddressBean>>() {}.type
        // The JSON is read as a top-level array of AddressBean whose children hold cities, whose
        // children in turn hold areas.
        val listAddress: List<AddressBean> = Gson().fromJson(getJson("region.json", mContext), listType)
        listProvince.addAll(listAddress)
        adapterProvince = BaseAdapter(R.layout.item_selector_address, listProvince,
                { view, addressBean, index ->
                    view.findViewById<TextView>(R.id.tv_address).text = addressBean.name
                    view.findViewById<TextView>(R.id.tv_address).setTextColor(
                            if (addressBean.isStatus) {
                                resources.getColor(R.color.colorPrimary)
                            } else {
                                resources.getColor(R.color.colorTxtDefault)
                            }
                    )
                    view.findViewById<ImageView>(R.id.img_tick).visibility = if (addressBean.isStatus) View.VISIBLE else View.GONE

                    view.setOnClickListener {
                        // Single-choice marking: every province's isStatus is rewritten, so only
                        // the clicked position ends up true. notifyDataSetChanged then rebinds all
                        // rows to update their colour and tick.
                        listProvince.forEachIndexed { i, bean ->
                            bean.isStatus = (index == i)
                        }
                        adapterProvince.notifyDataSetChanged()
                        // The city list is replaced with this province's children, all unmarked,
                        // so a city ticked on an earlier visit does not show as chosen.
                        listCity.clear()
                        listCity.addAll(addressBean.children)
                        listCity.forEachIndexed { i, cityBean ->
                            cityBean.isStatus = false
                        }
                        adapterCity.notifyDataSetChanged()
                        mView.findViewById<RecyclerView>(R.id.rv_city).visibility = View.VISIBLE
                        mView.findViewById<RecyclerView>(R.id.rv_province).visibility = View.GONE
                        mView.findViewById<RecyclerView>(R.id.rv_area).visibility = View.GONE

                        // Tab bookkeeping. With tabs [old province, old city, old area], tab 0
                        // gets the new name, tab 1 returns to the please-select text and tab 2 is
                        // removed, leaving two tabs. With a single tab, a second please-select tab
                        // is added instead.
                        mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(0)?.text = addressBean.name
                        if (mView.findViewById<TabLayout>(R.id.tablayout).tabCount == 1) {
                            mView.findViewById<TabLayout>(R.id.tablayout).addTab(mView.findViewById<TabLayout>(R.id.tablayout).newTab().setText(getString(R.string.please_select)))//请选择
                        } else {
                            mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)?.text = getString(R.string.please_select)//请选择
                            if (mView.findViewById<TabLayout>(R.id.tablayout).tabCount == 3) {
                                mView.findViewById<TabLayout>(R.id.tablayout).removeTabAt(2)
                            }
                        }
                        // Selecting tab 1 fires onTabUnselected for the previous tab and
                        // onTabSelected for tab 1, which restyle both titles. Tab 0's plain text
                        // set above gets its normal-weight span this way.
                        mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)?.select()
                        selectAddress = addressBean
                    }
                }
        )

        mView.findViewById<RecyclerView>(R.id.rv_province).adapter = adapterProvince

        mView.findViewById<RecyclerView>(R.id.rv_city).layoutManager = LinearLayoutManager(mContext)
        adapterCity = BaseAdapter(R.layout.item_selector_address, listCity,
                { view, cityBean, index ->
                    view.findViewById<TextView>(R.id.tv_address).text = cityBean.name
                    view.findViewById<TextView>(R.id.tv_address).setTextColor(
                            if (cityBean.isStatus) {
                                resources.getColor(R.color.colorPrimary)
                            } else {
                                resources.getColor(R.color.colorTxtDefault)
                            }
                    )
                    view.findViewById<ImageView>(R.id.img_tick).visibility = if (cityBean.isStatus) View.VISIBLE else View.GONE
                    view.setOnClickListener {
                        // Uses the same single-choice marking as the province rows, then rebuilds
                        // the area list from this city's children with all marks cleared.
                        listCity.forEachIndexed { i, bean ->
                            bean.isStatus = (index == i)
                        }
                        adapterCity.notifyDataSetChanged()
                        listArea.clear()
                        listArea.addAll(cityBean.children)
                        listArea.forEachIndexed { i, bean ->
                            bean.isStatus = false
                        }
                        adapterArea.notifyDataSetChanged()
                        mView.findViewById<RecyclerView>(R.id.rv_city).visibility = View.GONE
                        mView.findViewById<RecyclerView>(R.id.rv_province).visibility = View.GONE
                        mView.findViewById<RecyclerView>(R.id.rv_area).visibility = View.VISIBLE

                        mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)?.text = cityBean.name
                        // With two tabs a third please-select tab is appended. With three, for
                        // example after the user went back to change the city, tab 2 is
                        // relabelled. Selecting tab 2 then shows rv_area through onTabSelected.
                        if (mView.findViewById<TabLayout>(R.id.tablayout).tabCount == 2) {
                            mView.findViewById<TabLayout>(R.id.tablayout).addTab(mView.findViewById<TabLayout>(R.id.tablayout).newTab().setText(getString(R.string.please_select)))//请选择
                        } else {
                            mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)?.text = getString(R.string.please_select)//请选择
                        }
                        mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)?.select()
                        selectCity = cityBean
                    }
                }
        )
        mView.findViewById<RecyclerView>(R.id.rv_city).adapter = adapterCity

        mView.findViewById<RecyclerView>(R.id.rv_area).layoutManager = LinearLayoutManager(mContext)
        adapterArea = BaseAdapter(R.layout.item_selector_address, listArea,
                { view, areaBean, index ->
                    view.findViewById<TextView>(R.id.tv_address).text = areaBean.name
                    view.findViewById<TextView>(R.id.tv_address).setTextColor(
                            if (areaBean.isStatus) {
                                resources.getColor(R.color.colorPrimary)
                            } else {
                                resources.getColor(R.color.colorTxtDefault)
                            }
                    )
                    view.findViewById<ImageView>(R.id.img_tick).visibility = if (areaBean.isStatus) View.VISIBLE else View.GONE
                    view.setOnClickListener {
                        // Marks the picked area, although the rebind is visible only briefly
                        // because the dialog is dismissed at the end of this handler.
                        listArea.forEachIndexed { i, bean ->
                            bean.isStatus = (index == i)
                        }
                        adapterArea.notifyDataSetChanged()
                        // Tab 2 is already selected, so no tab event fires here; the bold,
                        // primary-colour, 15 sp styling of a selected tab is applied by hand
                        // below.
                        mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)?.text = areaBean.name
                        val tabStr = areaBean.name
                        val spStr = SpannableString(tabStr)
                        //粗体
                        val styleSpan = StyleSpan(Typeface.BOLD)
                        //前景色
                        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
                        //尺寸,第一个参数sp
                        val sizeSpan = AbsoluteSizeSpan(15, true)
                        //粗体
                        spStr.setSpan(styleSpan, 0, tabStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        spStr.setSpan(colorSpan, 0, tabStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spStr.setSpan(sizeSpan, 0, tabStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        //添加tab
                        mView.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)?.text = spStr

                        selectArea = areaBean

                        // Passes all three picks at once; the two earlier ones were stored by the
                        // clicks that made this row reachable.
                        onAddressClickListener?.onAddressClick(selectAddress, selectCity, selectArea)
                        // Dismissed after the callback, so the listener runs while the dialog is
                        // still attached.
                        dismiss()
                    }
                }
        )
        mView.findViewById<RecyclerView>(R.id.rv_area).adapter = adapterArea
    }

    /**
     * Switching the visible list happens here, for a new selection as well as a reselection, and the
     * row clicks set visibility themselves. Positions 0, 1 and 2 map to the province, city and area lists.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        // A null tab or null title skips both the list switch and the restyling.
        if (tab == null || tab.text == null)
            return
        mView.findViewById<RecyclerView>(R.id.rv_province).visibility = if (tab.position == 0) View.VISIBLE else View.GONE
        mView.findViewById<RecyclerView>(R.id.rv_city).visibility = if (tab.position == 1) View.VISIBLE else View.GONE
        mView.findViewById<RecyclerView>(R.id.rv_area).visibility = if (tab.position == 2) View.VISIBLE else View.GONE


        // The title is rebuilt from its trimmed plain text, so spans left by onTabUnselected or
        // the area click are replaced rather than stacked. For a 6-character title, each span
        // covers indices 0 to 5.
        val tabStr = tab.text.toString().trim()
        val spStr = SpannableString(tabStr)
        // 粗体
        val styleSpan = StyleSpan(Typeface.BOLD)
        //前景色
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        //尺寸,第一个参数sp
        val sizeSpan = AbsoluteSizeSpan(15, true)
        //粗体
        spStr.setSpan(styleSpan, 0, tabStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spStr.setSpan(colorSpan, 0, tabStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spStr.setSpan(sizeSpan, 0, tabStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //添加tab
        tab.text = spStr
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Selection and reselection share one path, so tapping the current tab simply reapplies
        // the bold styling and the same list.
        onTabReselected(tab)
    }

    /**
     * An unselected tab keeps the primary colour and the 15 sp size. It differs from a selected
     * tab only by a NORMAL style span in place of BOLD.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab == null || tab.text == null)
            return
        val tabStr = tab.text.toString().trim()
        val spStr = SpannableString(tabStr)
        // 常规字体
        val styleSpan = StyleSpan(Typeface.NORMAL)
        //前景色
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        //尺寸,第一个参数sp
        val sizeSpan = AbsoluteSizeSpan(15, true)
        spStr.setSpan(styleSpan, 0, tabStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spStr.setSpan(colorSpan, 0, tabStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spStr.setSpan(sizeSpan, 0, tabStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //添加tab
        tab.text = spStr
    }


    /**
     * Reads an asset into one string by joining its lines. readLine drops line terminators, which
     * in valid JSON only removes whitespace between tokens.
     */
    private fun getJson(fileName: String, context: Context): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            val bf = BufferedReader(InputStreamReader(
                    assetManager.open(fileName)))
            var line: String?
            while (true) {
                line = bf.readLine()
                if (line == null) break
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
