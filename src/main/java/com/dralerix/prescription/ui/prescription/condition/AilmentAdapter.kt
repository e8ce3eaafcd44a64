/*
 * Shows ailment search results as "name      code" rows and reports taps to its owner through
 * onItemClickListener. Before binding, the owner sets searchName to the current query and the
 * adapter uses it to highlight matching text. Each row ignores a second tap that comes within one
 * second of the first.
 */
package com.dralerix.prescription.ui.prescription.condition

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.AilmentBean
import com.dralerix.common.utils.XTextHighLight
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemAilmentBinding

/**
 * The list is held by reference, so the owner changes it in place and then calls
 * notifyDataSetChanged.
 */
class AilmentAdapter(private val list: List<AilmentBean>, private val mContext: Context) : RecyclerView.Adapter<AilmentAdapter.AilmentViewHolder>() {
    /**
     * An empty value turns highlighting off. Any other value is checked character by character
     * against each row's name.
     */
    var searchName: String = ""



    //条目点击回调
    var onItemClickListener: ((position: Int) -> Unit)? = null

    inner class AilmentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AilmentViewHolder {
        val binding = DataBindingUtil.inflate<ItemAilmentBinding>(LayoutInflater.from(mContext), R.layout.item_ailment, parent, false)
        return AilmentViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: AilmentViewHolder, position: Int) {
        // The `!!` is safe here because every row view is inflated through DataBindingUtil in
        // onCreateViewHolder, so a binding is always attached.
        val binding = DataBindingUtil.getBinding<ItemAilmentBinding>(holder.itemView)!!
        val bean = list[position]
        binding.tvAilmentName.text = bean.name + "      " + bean.code
        // Highlighting applies when at least one query character appears in the name, ignoring
        // case. For example, the query "感冒" against the name "流感" matches on '感'. The whole query,
        // not just that character, is then passed to matcherSearchTitle with the orange colour,
        // and the plain text set above is replaced.
        if (searchName.isNotEmpty()) {
            val charInfo = searchName.toCharArray()
            for (ch in charInfo) {
                if (bean.name.lowercase().contains(ch.toString().lowercase())) {
                    binding.tvAilmentName.text = XTextHighLight.matcherSearchTitle(Color.parseColor("#FA541C")
                        , bean.name + "      " + bean.code, searchName)
                }
            }

        }
        // This timestamp is local to this bind call, so rebinding a row resets its debounce. The
        // listener also reports the position captured at bind time.
        var lastTime = 0L
        binding.root.setOnClickListener {
            val tmpTime = System.currentTimeMillis()
            // 1秒内的重复点击不响应
            if (tmpTime - lastTime > 1000L) {
                lastTime = tmpTime
                onItemClickListener?.invoke(position)
            }
        }
        binding.executePendingBindings()

    }
}
