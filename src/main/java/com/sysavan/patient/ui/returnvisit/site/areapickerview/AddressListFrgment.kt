/*
 * Lists region entries from the bundled region.json asset in a RecyclerView. initRv reads the
 * asset through getJson and parses it with Gson into AddressBean objects. It then refills the
 * shared list and binds each bean's name into item_address rows. It needs the fragment's root view
 * and returns early without one.
 */
package com.sysavan.patient.ui.returnvisit.site.areapickerview

import android.content.Context
import android.content.res.AssetManager
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavan.patient.R
import com.dralerix.common.bean.AddressBean
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_addresslist.view.*
import kotlinx.android.synthetic.main.item_address.view.*
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AddressListFrgment: BaseFragment() {

    private lateinit var adapter: BaseAdapter<AddressBean>
    private var list = mutableListOf<AddressBean>()
    override fun layoutId(): Int {
        return R.layout.fragment_addresslist
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun initView() {
        Log.e("aabb", "-----initRv")
    }
    private fun initRv() {
        list.clear()
        // Returns before touching any views when the layout is not inflated, and by then the list
        // has already been cleared.
        val root = rootView ?: return
        root.rv.layoutManager = LinearLayoutManager(mContext)
        val listAddress = Gson().fromJson<List<AddressBean>>(
            getJson("region.json", mContext),
            object : TypeToken<List<AddressBean>>() {}.type
        )
        list.addAll(listAddress)
        adapter =
            BaseAdapter<AddressBean>(R.layout.item_address, list) { it, bean, i ->
                it.tv_address.text = bean.name

            }
        root.rv.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    /**
     * Reads an asset line by line and joins the lines without separators, which keeps JSON valid
     * because line breaks are only whitespace there.
     */
    fun getJson(fileName: String?, context: Context): String {
        //将json数据变成字符串
        val stringBuilder = StringBuilder()
        try {
            //获取assets资源管理器
            val assetManager: AssetManager = context.assets
            //通过管理器打开文件并读取
            val bf = BufferedReader(
                InputStreamReader(
                    assetManager.open(fileName)
                )
            )
            var line: String?
            while (bf.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
