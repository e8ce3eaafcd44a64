/*
 * Shows a title and a value, both taken from the MedicationGuidanceView attributes when the view
 * is created. The init block runs initBinding before initViews, because initViews reads views that
 * the data-binding inflation has just attached to this LinearLayout.
 */
package com.dralerix.prescription.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dralerix.prescription.R
import com.dralerix.prescription.databinding.ViewMedicationGuidanceBinding

class MedicationGuidanceView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {



    private lateinit var mBinding: ViewMedicationGuidanceBinding
    private lateinit var mTypedAttrs: TypedArray
    private var mTvTitle: TextView? = null
    lateinit var mTvValue: TextView

    init {
        initBinding()
        initViews(attrs)
    }

    private fun initBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = DataBindingUtil.inflate(inflater, R.layout.view_medication_guidance, this, true)
    }

    private fun initViews(attrs: AttributeSet?) {
        // Looked up by the same id the binding uses for its tvValue field, and exposed so callers
        // can change the value text later.
        mTvValue = findViewById(R.id.tvValue)
        mTypedAttrs = context.obtainStyledAttributes(attrs, R.styleable.MedicationGuidanceView)

        mBinding.tvTitle.text = mTypedAttrs.getString(R.styleable.MedicationGuidanceView_tvTitle)
        mBinding.tvValue.text = mTypedAttrs.getString(R.styleable.MedicationGuidanceView_tvValue)
    }


}
