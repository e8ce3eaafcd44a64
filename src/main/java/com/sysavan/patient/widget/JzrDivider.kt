/*
 * Supplies a RecyclerView divider that draws divider_shape_jzr by default. Constructors that take
 * a drawable id chain to the default one first, then replace its drawable. Each lookup uses !!, so
 * a missing drawable throws.
 */
package com.sysavan.patient.widget

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import com.sysavan.patient.R

class JzrDivider : DividerItemDecoration {


    constructor(context: Context, orientation: Int) : super(context, orientation){
        val drawable = ContextCompat.getDrawable(context, R.drawable.divider_shape_jzr)
        setDrawable(drawable!!)
    }
    constructor(context: Context) : this(context, VERTICAL)
    constructor( id:Int,context: Context) : this(context, VERTICAL){
        val drawable = ContextCompat.getDrawable(context, id)
        setDrawable(drawable!!)
    }
    constructor( id:Int,context: Context,orientation: Int) : this(context, orientation){
        val drawable = ContextCompat.getDrawable(context, id)
        setDrawable(drawable!!)
    }
}
