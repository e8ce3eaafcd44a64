/*
 * Extension functions that manage the shared title bar in XBaseActivity's bindingBase.layoutTitle,
 * style the system bars through ImmersionBar, show or hide the soft keyboard, place fragments in
 * containers, inflate view bindings by reflection and branch on screen width. Several title
 * setters check the current visibility of their view and do nothing when it is not visible. Call
 * order therefore matters: setTitleRight or setTitleImgRightVisible(true) must come before
 * rightClick or the right-image setters. initTitle must come before the background setters, unless
 * the layout already shows the title root.
 */
package com.dralerix.xbaselib.ext

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.dralerix.xbaselib.R
import com.dralerix.xbaselib.base.XBaseActivity
import com.dralerix.xbaselib.base.XBaseFragment
import java.lang.reflect.ParameterizedType

fun XBaseActivity<*>.initBar(full: Boolean){
    // Registers the title root view as ImmersionBar's title bar so it sits below the status bar,
    // with dark status-bar icons and the white color resource for the navigation bar.
    ImmersionBar.with(this).titleBar(bindingBase.layoutTitle.titleRootView).statusBarDarkFont(true).navigationBarColor(R.color.white).init()
}
fun XBaseActivity<*>.statusBarDarkFont(isDarkFont:Boolean){
    ImmersionBar.with(this).statusBarDarkFont(isDarkFont).statusBarColor(R.color.white).init()
}

/**
 * An empty value leaves the title bar untouched. A non-empty value shows the root, sets the text
 * and makes the left image close the activity.
 */
fun XBaseActivity<*>.initTitle(value: String) {
    if (value.isNotEmpty()) {
        bindingBase.layoutTitle.titleRootView.visibility = View.VISIBLE
        bindingBase.layoutTitle.tvTitle.text = value
        bindingBase.layoutTitle.imgLeft.click {
            finish()
        }
    }
}

fun XBaseActivity<*>.getTitleRight():String{
    return bindingBase.layoutTitle.tvRight.text.toString()
}
fun XBaseActivity<*>.setTitleRight(value: String) {
    // An empty string hides the right text, which also turns any later rightClick call into a
    // no-op.
    if (value.isNotEmpty()) {
        bindingBase.layoutTitle.tvRight.visibility = View.VISIBLE
        bindingBase.layoutTitle.tvRight.text = value
    } else {
        bindingBase.layoutTitle.tvRight.visibility = View.GONE
    }
}
fun XBaseActivity<*>.getTitleRightColor():Int{
    TODO()
}
fun XBaseActivity<*>.setTitleRightColor(value: Int) {
    // value is a color resource id, resolved through resources.getColor, not a packed ARGB color.
    bindingBase.layoutTitle.tvRight.setTextColor(resources.getColor(value))
}

fun XBaseActivity<*>.rightClick(listener: (View) -> Unit) {
    // The listener is attached only if the right text is visible at call time.
    if(bindingBase.layoutTitle.tvRight.visibility==View.VISIBLE){
        bindingBase.layoutTitle.tvRight.click {
            listener(it)
        }
    }
}

fun XBaseActivity<*>.leftClick(listener: (View) -> Unit) {
    // Unlike the right-side setters, this one forces the image visible, so it works whatever the
    // earlier visibility was.
    bindingBase.layoutTitle.imgLeft.visibility = View.VISIBLE
    bindingBase.layoutTitle.imgLeft.click {
        listener(it)
    }
}
fun XBaseActivity<*>.setTitleImgRightVisible(bool: Boolean) {
    bindingBase.layoutTitle.imgRight.visibility = if (bool) View.VISIBLE else View.GONE
}
fun XBaseActivity<*>.setTitleImgRightSrc(@DrawableRes src: Int) {
    // Has no effect until setTitleImgRightVisible(true) has run.
    if(bindingBase.layoutTitle.imgRight.visibility==View.VISIBLE){
        bindingBase.layoutTitle.imgRight.setImageResource(src)
    }
}
fun XBaseActivity<*>.setTitleImgRightClick(listener: (View) -> Unit) {
    if(bindingBase.layoutTitle.imgRight.visibility==View.VISIBLE){
        bindingBase.layoutTitle.imgRight.click {
            listener(it)
        }
    }
}
fun XBaseActivity<*>.setTitleImgRightSrc(@DrawableRes src: Int, listener: (View) -> Unit) {
    // When the right image is hidden, neither the listener nor the image is applied.
    if(bindingBase.layoutTitle.imgRight.visibility==View.VISIBLE){
        bindingBase.layoutTitle.imgRight.click {
            listener(it)
        }
        bindingBase.layoutTitle.imgRight.setImageResource(src)
    }
}

fun XBaseActivity<*>.setTitleBackgroundResource(@DrawableRes src: Int) {
    // Gated on the title root being visible, which initTitle sets for a non-empty title.
    if(bindingBase.layoutTitle.titleRootView.visibility==View.VISIBLE){
        bindingBase.layoutTitle.titleRootView.setBackgroundResource(src)
    }
}
fun XBaseActivity<*>.setTitleBackgroundColor(@ColorInt color: Int) {
    if(bindingBase.layoutTitle.titleRootView.visibility==View.VISIBLE){
        bindingBase.layoutTitle.titleRootView.setBackgroundColor(color)
    }
}

fun XBaseActivity<*>.setTitleDividerColor(@ColorInt color: Int) {
    bindingBase.layoutTitle.viewDivider.setBackgroundColor(color)
}
fun XBaseActivity<*>.setTitleDividerVisible(bool: Boolean) {
    bindingBase.layoutTitle.viewDivider.visibility = if (bool) View.VISIBLE else View.GONE
}
fun XBaseActivity<*>.setTitleCustomView(child: View) {
    // Clearing the root first means any title views under it are detached while their binding
    // fields still point at them, so later title setters change views that are not shown.
    bindingBase.layoutTitle.titleRootView.removeAllViews()
    bindingBase.layoutTitle.titleRootView.addView(child)
}
fun XBaseActivity<*>.getFullScreen():Boolean{
    TODO()
}
fun XBaseActivity<*>.setFullScreen(value: Boolean) {
    // false does nothing; only true reapplies initBar.
    if (value) {
        initBar(value)
    }
}

fun AppCompatActivity.hideSoftKeyboard(focusView: View? = null) {
    // 隐藏键盘
    val focus = focusView ?: currentFocus
    // Falls back to the activity's current focus. If neither is present, nothing happens. The
    // view's windowToken tells the input manager which window to hide the keyboard for.
    focus?.let {
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}
fun Fragment.hideSoftKeyboard(focusView: View? = null) {
    // 隐藏键盘
    val focus = focusView ?: activity?.currentFocus
    focus?.let {
        val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focus.windowToken, 0)
    }
}

fun AppCompatActivity.showSoftKeyboard(editText: EditText) {
    // 显示键盘
    editText.postDelayed({
        editText.requestFocus()
        val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }, 30L)
}

fun Fragment.showSoftKeyboard(editText: EditText) {
    // 显示键盘
    editText.postDelayed({
        editText.requestFocus()
        val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
    }, 30L)
}

/**
 * 添加Fragment
 * @param fragment
 */
fun XBaseActivity<*>.addFragment(@IdRes viewId:Int, fragment: Fragment) {
    // replace first removes any fragment already in the viewId container. commitAllowingStateLoss
    // lets the commit run even after state was saved, but the change can then be lost on restore.
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    fragmentTransaction.replace(viewId, fragment)
    fragmentTransaction.commitAllowingStateLoss()
}
fun XBaseFragment<*>.addFragment(@IdRes viewId:Int, fragment: Fragment) {
    // Uses childFragmentManager, so the added fragment is nested under this fragment.
    val fragmentTransaction = childFragmentManager.beginTransaction()
    fragmentTransaction.replace(viewId,fragment)
    fragmentTransaction.commitAllowingStateLoss()
}

/**
 * 通过反射 创建Binding
 */
fun <DB> XBaseActivity<*>.getDbClass(t: Any): DB {
    // t's direct superclass must be parameterized with the binding class first, e.g. class Foo :
    // XBaseActivity<ActivityFooBinding>() yields ActivityFooBinding. A deeper subclass whose
    // superclass is not parameterized fails this cast.
    val type = t.javaClass.genericSuperclass as ParameterizedType
    val bClass = type.actualTypeArguments[0] as Class<*>
    // Looks up the binding class's static inflate(LayoutInflater), so invoke takes a null
    // receiver.
    val method = bClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
    return method.invoke(null, layoutInflater) as DB
}
fun <DB> XBaseFragment<*>.getDbClass(t: Any): DB {
    val type = t.javaClass.genericSuperclass as ParameterizedType
    val bClass = type.actualTypeArguments[0] as Class<*>
    val method = bClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
    return method.invoke(null, layoutInflater) as DB
}
fun <DB> Fragment.getDbClass(t: Any): DB {
    // Same lookup, but inflates with the fragment's layoutInflater.
    val type = t.javaClass.genericSuperclass as ParameterizedType
    val bClass = type.actualTypeArguments[0] as Class<*>
    val method = bClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
    return method.invoke(null, layoutInflater) as DB
}

/**
 * 判断折叠屏的配置
 * 1=都输入  2=仅输入小屏   3=仅输入大屏
 */
fun Activity.configurationScreen(normalScreen: (()->Unit)?=null, foldScreen:(()->Unit)?=null) {
    val config = this.resources.configuration
    // The smallest width in dp decides the branch, e.g. 411 calls normalScreen and 673 calls
    // foldScreen. A missing callback is skipped.
    if( config.smallestScreenWidthDp < 600)  {
        normalScreen?.invoke()
    }else {
        foldScreen?.invoke()
    }
}
fun Fragment.configurationScreen(normalScreen: (()->Unit)?=null, foldScreen:(()->Unit)?=null) {
    // Same width test, read from the fragment's resources.
    val config = this.resources.configuration
    if( config.smallestScreenWidthDp < 600)  {
        normalScreen?.invoke()
    }else {
        foldScreen?.invoke()
    }
}
