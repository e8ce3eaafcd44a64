/*
 * Binds each herbal drug entry of a prescription list to one item layout and shows it in one of
 * three ways: name entry, dose entry, or a read-only row with dose, grams, price and decoction
 * method. Each bind reads the drug's edit flags and fills the texts. Items at even and odd
 * positions are shifted sideways when a neighbour is in dose edit. Click and text listeners
 * forward the position and the input field to a HerbalAdapterListener. Typed doses are written
 * straight into the shared list, and the watchers are kept in view tags so the next bind can
 * detach them. drug_type_id "2" switches doses to particle bags converted through
 * particleDoseBean, and drug_process_type "1" allows the decoction label.
 */
package com.dralerix.prescription.ui.editor

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dralerix.common.bean.ParticleDoseBean
import com.dralerix.common.bean.XDrugBean
import com.dralerix.common.bean.def.XDrugUtil
import com.dralerix.common.utils.XTextHighLight
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ItemHerbalBinding
import com.dralerix.xbaselib.ext.logi
import com.dralerix.xbaselib.ext.show
import com.dralerix.xbaselib.utils.XScreenUtils

/**
 * emptyPositon is compared with position + 1 and position + 2 in onBindViewHolder to decide
 * whether the add button shows and whether an item shifts. hadDecoction is one of the conditions
 * for showing the decoction label.
 */
class HerbalAdapter(
    private val list: List<XDrugBean>,
    private val mContext: Context,
    var emptyPositon: Int = 0,
    var hadDecoction: Boolean = false,
    var drug_type_id: String,//2 颗粒
    var drug_process_type: String,//1 饮片
    var particleDoseBean: ParticleDoseBean
) : RecyclerView.Adapter<HerbalAdapter.HerbalViewHolder>() {

    /**
     * This stays null until setOnAdapterListener is called, and every callback is made with ?., so
     * events from earlier binds are dropped silently.
     */
    private var adapterListener: HerbalAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HerbalViewHolder {
        val viewBinding =
            DataBindingUtil.inflate<ItemHerbalBinding>(
                LayoutInflater.from(mContext),
                R.layout.item_herbal,
                parent,
                false
            )
        // The holder keeps only the root view; onBindViewHolder gets the binding back from it with
        // DataBindingUtil.getBinding.
        return HerbalViewHolder(viewBinding.root)
    }

    override fun onBindViewHolder(holder: HerbalViewHolder, position: Int) {
        // With this flag RecyclerView does not hand the holder to another position, so the x
        // offset and listeners set below are not carried to a different row.
        holder.setIsRecyclable(false)
        val binding: ItemHerbalBinding = DataBindingUtil.getBinding(holder.itemView)!!
        //定义事件宽度
        val expandWidth = XScreenUtils.dip2px(mContext, 30F)
        val drug = list[position]
        binding.drug = drug
        binding.tvStandard.show(false)
        // This is true only when the drug is in neither name edit nor dose edit.
        binding.llytItem.mIsIntercept = (!drug.isNameOnEdit() && !drug.isNumOnEdit()) // 是否拦截
        //删除之前设置好的文本输入监听
        if (binding.edtNum.tag is TextWatcher) {
            binding.edtNum.removeTextChangedListener(
                binding.edtNum.tag as TextWatcher
            )
        }
        if (binding.edtName.tag is TextWatcher) {
            binding.edtName.removeTextChangedListener(
                binding.edtName.tag as TextWatcher
            )
        }
        binding.edtName.setText(drug.getShow_name())

        binding.tvName.setText(drug.getShow_name())

        // Reset on every bind, so the dose field cannot take focus until something else makes it
        // focusable again.
        binding.edtNum.isFocusable = false
        // In particle mode, when not editing, the field shows the bag count that XDrugUtil derives
        // from the gram dose. While editing, it shows the raw drug_num the user is typing.
        binding.edtNum.setText(
            if (!isParticles() || drug.isNumOnEdit()){
                drug.getDrug_num()
            }else{
                //将颗粒重量转化为颗粒袋数
                XDrugUtil.numParticleConversionValue(drug, particleDoseBean)
            }
        )

        binding.tvUnit.setText(drug.getUnit_name())
        // Dose-based texts are filled only when drug_num is neither empty nor "?".
        if (!TextUtils.isEmpty(drug!!.getDrug_num()) && "?" != drug.getDrug_num()) {
            // For gram units in particle mode, the price line shows "原 Ng" with the original grams
            // highlighted, and the price itself is left out. Other units get "共" when accurate()
            // holds and "约" otherwise; for example, transformG() returning "12" gives "共12克，".
            if (drug.isUnitG()) {
                //颗粒时单独处理，正面显示颗粒袋数，次行显示重量
                if (isParticles()){
                    val strGram = "原 ${drug.getDrug_num()}g" //原始重量
                    binding.tvPrice.setText(XTextHighLight.matcherDrugNum(strGram, drug.getDrug_num()))
                }else{
                    binding.tvPrice.setText("¥" + drug!!.calculatePrice())
                }
            } else {
                val strPrece = "${if (drug.accurate()) "共" else "约"}${drug.transformG()}克，"
                binding.tvTotalGram.setText(
                    XTextHighLight.matcherDrugNum(strPrece, drug.transformG())
                )
                binding.tvPrice.setText("¥" + drug!!.calculatePrice())
            }
        }

        // The old click listener is cleared here; a new one is attached further down.
        binding.root.setOnClickListener(null)
        //判断是否该item是否处于编辑状态
        if (drug.isNameOnEdit()) {
            adapterListener?.onLetterVisibileListener(position, true, binding.edtName)
            binding.edtName.hint = drug.getEdtNameHint() ?: ""
        }
        if (drug.isNumOnEdit()) {
            adapterListener?.onDigitVisibileListener(position, true, binding.edtNum)
        }

        //根据编辑状态调整新增按钮位置
        binding.llytAdd.show(false)
        // Even positions show the add button when in dose edit and the next slot is not the empty
        // one. They shift left when the next item is in dose edit. Odd positions in dose edit show
        // the add button and shift left. They shift right, which overrides that, when the previous
        // item is in dose edit. Example with emptyPositon 3: position 2 in dose edit shows no add
        // button, since 2 + 1 == 3.
        if (position % 2 == 0) {
            if (drug.isNumOnEdit() && position + 1 != emptyPositon){
                binding.llytAdd.show(true)
            }
            if (position < list!!.size - 1 && list[position + 1].isNumOnEdit() && position + 2 != emptyPositon) {
                binding.root.x = -expandWidth.toFloat()
            }
        } else {
            if (drug.isNumOnEdit() && position + 1 != emptyPositon) {
                binding.llytAdd.show(true)
                binding.root.x = -expandWidth.toFloat()
            }
            if (position > 0 && list[position - 1].isNumOnEdit() && position != emptyPositon!!) {
                binding.root.x = expandWidth.toFloat()
            }
        }

        // Returning false leaves the touch unconsumed, so the click listener below still fires.
        binding.root.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                return false
            }
        })

        binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                "点击了item：position: $position".logi()
                // In either edit mode the click is forwarded with the matching field, and the dose
                // field only when it is not already focused. Otherwise every drug in an edit mode
                // has only its dose flag cleared. Then name entry opens if the name is empty, and
                // dose entry opens if not.
                if (drug.isNameOnEdit() || drug.isNumOnEdit()) {//弹出键盘的情况下才会有点击事件
                    //若是药品名称可以编辑
                    if (drug.isNameOnEdit()) {
                        adapterListener?.onItemClickListener(
                            position,
                            HerbalEdtType.EDT_NAME_TYPE,
                            binding.edtName
                        )
                    }
                    //若是药品用量可以编辑
                    if (drug.isNumOnEdit() && !binding.edtNum.isFocused) {
                        adapterListener?.onItemClickListener(
                            position,
                            HerbalEdtType.EDT_NUM_TYPE,
                            binding.edtNum
                        )
                    }
                } else {
                    list!!.filter {
                        it.isNumOnEdit() || it.isNameOnEdit()
                    }.forEach {
                        it.setNumOnEdit(false)
                    }
                    if (drug.getShow_name().isNullOrEmpty()) {
                        adapterListener?.onEdtNameClickListener(position, binding.edtName)
                    } else {
                        adapterListener?.onEdtNumClickListener(position, binding.edtNum)
                    }
                }
            }
        })

        //模板事件监听
        binding.tvTemplate.setOnClickListener(object : View.OnClickListener {
            // Debounce: each listener object keeps its own lastTime, starting at 0, so the first
            // tap always passes. With taps at t and t+800 ms, the second is ignored; a tap at
            // t+1001 passes. A rebind creates a new listener, which resets the debounce.
            var lastTime = 0L
            val intervalTime = 1000L

            override fun onClick(it: View?) {
                //防抖
                val tmpTime = System.currentTimeMillis()
                if ((tmpTime - lastTime) > intervalTime) {
                    lastTime = tmpTime
                    "引用模板方、经典方".logi()
                    adapterListener?.onTemplateListener(position)
                }
            }
        })
        //新增模板事件监听
        binding.llytAdd.setOnClickListener(object : View.OnClickListener {
            var lastTime = 0L
            val intervalTime = 1000L

            override fun onClick(it: View?) {
                //防抖
                val tmpTime = System.currentTimeMillis()
                if ((tmpTime - lastTime) > intervalTime) {
                    lastTime = tmpTime
                    "添加模板".logi()
                    adapterListener?.onAddClickListener(position)
                }
            }
        })
        //删除药品事件监听
        binding.imgDeleteItem.setOnClickListener(object : View.OnClickListener {
            var lastTime = 0L
            val intervalTime = 1000L

            override fun onClick(it: View?) {
                //防抖
                val tmpTime = System.currentTimeMillis()
                if ((tmpTime - lastTime) > intervalTime) {
                    lastTime = tmpTime
                    "删除药品,position:${position}".logi()
                    adapterListener?.onDeleteClickListener(position)
                }
            }
        })
        //判断字母输入框是否显示
        if (TextUtils.isEmpty(drug.getShow_name()) && !drug.isNameOnEdit()) {
            showNameLayout(binding, true)
            binding.edtName.hint = drug.getEdtNameHint() ?: ""
        } else {
            showNameLayout(binding, drug.isNameOnEdit())
            binding.tvPrice.show(true)
        }

        // In name edit the label text is prepared but hidden. In dose edit it shows only when the
        // drug is in stock, hadDecoction is set and the process type is "1". In the read-only
        // state it also needs a decoction name, and its colour shows whether the decoction is
        // supported.
        if (drug.isNameOnEdit()) {
            binding.tvDecoction.setText(
                if (drug.getDecoction_name().isNullOrEmpty()) {
                    "煎法"
                } else {
                    drug.getDecoction_name()
                }
            )
            binding.tvDecoction.setTextColor(mContext.resources.getColor(R.color.tv_editor_decoction_nomal))
            binding.tvDecoction.show(false)
        } else if (drug.isNumOnEdit()) {
            binding.tvDecoction.show(
                !drug.getIsLackValue()
                        &&
                        hadDecoction
                        &&
                        drugProcessTypeIsPieces()
            )
            binding.tvDecoction.setText(
                if (drug.getDecoction_name().isNullOrEmpty()) {
                    "煎法"
                } else {
                    if (drug.getBearDecoctionValue()) {
                        drug.getDecoction_name()
                    } else {
                        "不支持" + drug.getDecoction_name()
                    }
                }
            )
            binding.tvDecoction.setTextColor(mContext.resources.getColor(R.color.tv_editor_decoction_nomal))
        } else {
            //获取煎法显示
            if (!TextUtils.isEmpty(drug.getDecoction_name())
                &&
                !drug.getIsLackValue()
                &&
                hadDecoction
                &&
                drugProcessTypeIsPieces()
            ) {
                binding.tvDecoction.show(true)
                binding.tvDecoction.setText(
                    if (drug.getBearDecoctionValue()) {
                        drug.getDecoction_name()
                    } else {
                        "不支持" + drug.getDecoction_name()
                    }
                )
                binding.tvDecoction.setTextColor(
                    mContext.resources.getColor(
                        if (drug.getBearDecoctionValue()) {
                            R.color.txtBlackA5
                        } else {
                            R.color.color_FA541C
                        }
                    )
                )
            } else {
                binding.tvDecoction.show(false)
            }
        }
        //跳转到煎法页面
        binding.tvDecoction.setOnClickListener(object : View.OnClickListener {

            var lastTime = 0L
            val intervalTime = 1000L

            override fun onClick(it: View?) {
                //防抖
                val tmpTime = System.currentTimeMillis()
                if ((tmpTime - lastTime) > intervalTime) {
                    lastTime = tmpTime
                    "煎法点击事件".logi()
                    adapterListener?.onDecoctionListener(position)
                }
            }
        })

        //监听字母文本的更改
        val watcherName = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                "字母输入框变化的内容：".logi()
                adapterListener?.onNameTextChangeListener(
                    position,
                    s.toString()//药品名称
                )
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        binding.edtName.addTextChangedListener(watcherName)
        //输入框监听事件
        val watcherNum = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // list[position] is the same object as drug, so calculatePrice and transformG see the
            // new value. Outside particle mode the price and grams are recalculated. In particle
            // mode the typed bag count is converted and shown as "将转化为 Ng".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //更新红色标志
                list[position].setNumRed(false)
                binding.tvPrice.show(true)//显示价格的区域
                if (!isParticles()){
                    list[position].setDrug_num(s.toString())//当前的值
                    //更新数据
                    binding.tvPrice.setText("¥" + drug.calculatePrice())
                    //恢复输入框的原有状态
                    binding.edtNum.setTextColor(mContext.resources.getColor(R.color.edt_drug))
                    if (!drug.isUnitG()) {
                        val strPrece = "${if (drug.accurate()) "共" else "约"}${drug.transformG()}克，"
                        binding.tvTotalGram.setText(
                            XTextHighLight.matcherDrugNum(strPrece, drug.transformG())
                        )
                    }
                }else{
                    list[position].setDrug_num(s.toString())//当前的值
                    val drugConversionValueNum =
                        XDrugUtil.numParticleConversionValue(drug, particleDoseBean)
                    val strGram = "将转化为 ${drugConversionValueNum}g"
                    binding.tvPrice.setText(
                        XTextHighLight.matcherDrugNum(strGram, drugConversionValueNum)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        binding.edtNum.addTextChangedListener(watcherNum)
        //保存监听，以便下次绑定时删除
        binding.edtName.setTag(watcherName)
        binding.edtNum.setTag(watcherNum)
        //点击名字事件处理
        binding.edtName.setOnClickListener(object : View.OnClickListener {
            var lastTime = 0L
            val intervalTime = 1000L

            override fun onClick(p0: View?) {
                val tmpTime = System.currentTimeMillis()
                if ((tmpTime - lastTime) > intervalTime) {
                    lastTime = tmpTime
                    binding.edtName.let {
                        adapterListener?.onEdtNameClickListener(position, binding.edtName)
                    }
                }
            }

        })
        //获取单位显示情况,处理缺药和剂量为小数的情况
        if (drug.getIsLackValue() || !drug.isDoseInt()) {
            binding.tvLack.show(true)
            binding.tvLack.setText(
                if (drug.getIsLackValue()) "缺药" else "剂量须为整数"
            )
            binding.tvTotalGram.show(false)
            binding.tvPrice.show(false)
            binding.tvDecoction.show(false)
        } else {
            binding.tvLack.show(false)
            binding.tvTotalGram.show(true)
            binding.tvPrice.show(true)
        }
        //根据是否为颗粒，更换显示
        binding.tvDrugBadge.show(isParticles() && drug.showDrugTagBool())

        // This applies the binding.drug assignment right away, not at the next frame.
        binding.executePendingBindings()

    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    /**
     * Position 4 gets type 1, position 5 gets type 2 and all others get 0; onCreateViewHolder
     * inflates the same layout for every type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            4 -> 1
            5 -> 2
            else -> 0
        }
    }

    /**
     * 根据字母显示与否来判断是否显示其余布局
     */
    private fun showNameLayout(binding: ItemHerbalBinding, show: Boolean) {
        // The two groups always show in opposite states: the name entry views against the name,
        // dose, unit and gram views.
        binding.edtName.show(show)
        binding.tvTemplate.show(show)
        binding.tvName.show(!show)
        binding.edtNum.show(!show)
        binding.tvUnit.show(!show)
        binding.tvTotalGram.show(!show)
    }

    /**
     * 刷新界面里，空布局的位置
     */
    fun notifyData(ePosition: Int) {
        // Every row is redrawn because the add buttons and shifts of neighbouring positions depend
        // on the empty slot.
        emptyPositon = ePosition
        "空布局的位置${emptyPositon}".logi()
        notifyDataSetChanged()
    }

    /**
     * 更新药品类型和加工类型
     */
    fun setDrugTypeId(drugTypeId: String, drugProcessTypeId: String) {
        // No redraw happens here, so visible rows keep their old particle and decoction display
        // until they are bound again.
        drug_type_id = drugTypeId
        drug_process_type = drugProcessTypeId
    }

    private fun drugProcessTypeIsPieces(): Boolean {
        // The comparison is with the exact string "1", so values like " 1" or "01" do not count.
        return drug_process_type == "1"
    }

    inner class HerbalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setOnAdapterListener(listener: HerbalAdapterListener) {
        /**
         * Replaces any earlier listener. The listener is read at event time, so it also reaches
         * rows that were bound before this call.
         */
        adapterListener = listener
    }

    private fun isParticles(): Boolean {
        // The comparison is with the exact string "2"; any other value, empty included, gives the
        // non-particle display.
        return "2" == drug_type_id
    }

    private fun drugConversionRatio() {

    }

}
