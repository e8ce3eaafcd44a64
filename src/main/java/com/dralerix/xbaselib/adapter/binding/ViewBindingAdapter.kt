/*
 * Data-binding adapters for layout XML: one sets a view's selected state, one loads an image URL
 * into an `ImageView` with Glide, and one sets a drawable resource as the view's background.
 */
package com.dralerix.xbaselib.adapter.binding

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide

@BindingAdapter("android:bind_selected")
fun setViewSelected(v : View, selected : Boolean) {
    // Returns early when the state already matches, so the selected state is not set again.
    if (v.isSelected == selected) {
        return
    }
    v.isSelected = selected
}

@BindingAdapter("imageUrl")
fun bindImageUrl(imgView : ImageView, imgUrl:String){
    // Glide ties the request to the view's lifecycle and loads the image into `imgView`.
    Glide.with(imgView).load(imgUrl).into(imgView)
}

@BindingAdapter("imageDrawable")
fun bindImageDrawable(imageView: ImageView,drawable: Int){
    // Sets the background, not the image source, so any loaded image is drawn on top of it.
    imageView.setBackgroundResource(drawable)
}
