/*
 * Shows a four-column grid of case images with an "add" tile, lets the user pick pictures, uploads
 * each one to Qiniu storage and keeps the resulting URLs for the host screen. All tiles live in
 * `list`, and the shared `emptyUploadImgBean` sentinel sits at index 0 whenever fewer than 16
 * images are present. The binder in `initRv` starts uploads for beans with no remote path, and the
 * completion handler writes the URL and flag back into the bean. `initData` fetches the upload
 * token and base URL asynchronously, so an upload started before that reply arrives uses empty
 * values. `selectedType` must be set before `initView` runs, because the texts and picker type are
 * read from it.
 */
package com.hx.chat.ui.activity.inquiry.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.google.gson.JsonObject
import com.hx.chat.R
import com.hx.chat.net.ChatServiceFactory
import com.hx.chat.ui.activity.ChatImagePagerActivity
import com.dralerix.common.widget.XCRoundRectImageView
import com.hyphenate.easeui.entity.UploadImgBean
import com.hyphenate.easeui.ui.SelectPicFragment
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.io.File
import java.util.UUID
import org.json.JSONObject

/**
 *@描述 上传病例资料
 */
class MedicalRecordsFragment :BaseFragment() {

    lateinit var adapter: BaseAdapter<UploadImgBean>
    /**
     * Sentinel bean for the "add" tile; `contains` and `remove` find it in `list` by this
     * instance, so it must not be replaced while it is in the list.
     */
    lateinit var emptyUploadImgBean:UploadImgBean
    private var uploadManager: UploadManager? = null
    var list: MutableList<UploadImgBean> = ArrayList<UploadImgBean>()
    /**
     * Intent extra keys read by `ChatImagePagerActivity`.
     */
    val EXTRA_IMAGE_INDEX = "image_index"
    val EXTRA_IMAGE_URLS = "image_urls"
    val EXTRA_IMAGE_TYPE="fromType"
    /**
     * "1" selects the case-record texts and picker type "3"; any other value, including empty,
     * selects the tongue-and-face texts and type "4".
     */
    var selectedType=""//选中的类型
    /**
     * Both stay empty until `getQiNiuToken_2` succeeds, and they are overwritten on every later
     * refresh.
     */
    var qiNiuToken:String=""
    var qiNiuUrl:String=""
    override fun layoutId(): Int {
        return R.layout.fragment_layout_medical_records
    }

    override fun initView() {

        if (TextUtils.equals("1",selectedType)){
            rootView?.findViewById<TextView>(R.id.tvMedicalRecordsInfo)?.setText("病历及检查资料上传")
            rootView?.findViewById<TextView>(R.id.tvMedicalRecordsDetails)?.setText("为方便医生更准确的为您诊疗，请上传包含医生诊断及患者信息的处方或病历(一个月内最佳)")

        }else{
            rootView?.findViewById<TextView>(R.id.tvMedicalRecordsInfo)?.setText("*舌照与面照上传")
            rootView?.findViewById<TextView>(R.id.tvMedicalRecordsDetails)?.setText(resources.getString(R.string.tongue_and_face_details))

        }
        initRv()
    }

    override fun initData() {
        getQiNiuToken_2()

    }

    override fun initListener() {

    }

    private fun initRv(){
        emptyUploadImgBean= UploadImgBean()
        list.add(emptyUploadImgBean)
        // Vertical scrolling is turned off, so the grid does not scroll by itself.
        rootView?.findViewById<RecyclerView>(R.id.rvMedicalRecords)?.layoutManager=object :GridLayoutManager(context,4){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Each tile has three states: sentinel (only the add icon shows), pending or failed
        // (image, delete button and loading overlay show), and uploaded (image and delete button
        // show).
        adapter=BaseAdapter(R.layout.item_inquiry_pic,list,{ view, bean, index->
            view.findViewById<XCRoundRectImageView>(R.id.img).visibility=if(bean.isEmpty()) View.GONE else View.VISIBLE
            view.findViewById<XCRoundRectImageView>(R.id.iv_add).visibility=if(bean.isEmpty()) View.VISIBLE else View.GONE
            view.findViewById<ImageView>(R.id.img_delete).visibility=if(bean.isEmpty()) View.GONE else View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_loading).visibility=if(!bean.isEmpty() && !bean.uploadFlag) View.VISIBLE else View.GONE

            if (!bean.isEmpty()){
                val layoutParams= view.findViewById<XCRoundRectImageView>(R.id.img).layoutParams
                // Makes the image square by copying its width into its height.
                layoutParams.height=layoutParams.width

                if (!bean.uploadFlag){
                    ImgUtil.loadImage(mContext,R.drawable.img_null,view.findViewById<XCRoundRectImageView>(R.id.img))
                }

                // An upload starts on every bind of a bean whose remote path is still empty, so
                // each `notifyDataSetChanged` rebinds and re-runs it for such beans.
                if (bean.remotePath.isEmpty()){

                    upLoadImg(index,view.findViewById<XCRoundRectImageView>(R.id.img),view.findViewById(R.id.progressBar),view.findViewById(R.id.ll_loading))
                }else{
                    view.findViewById<LinearLayout>(R.id.ll_loading).visibility=View.GONE
                    // A local file is preferred for display when there is one; beans loaded
                    // through `addImagesRemote` only have the URL.
                    ImgUtil.loadRoundImg(mContext,if (bean.localPaht.isEmpty()) bean.remotePath else bean.localPaht,view.findViewById<XCRoundRectImageView>(R.id.img))
                }
            }

            SingleClickUtil.proxyOnClickListener(view,object : SingleClickUtil.SingleClickListener{
                override fun onClick(v: View?) {
                    if (bean.isEmpty()){//添加
                        selectPic()
                    }else{
                        // Tapping a failed tile retries the upload for the same position.
                        if (!bean.uploadFlag){//未上传到七牛可重新上传
                            view.findViewById<LinearLayout>(R.id.ll_loading).visibility=View.VISIBLE
                            upLoadImg(index,view.findViewById<XCRoundRectImageView>(R.id.img),view.findViewById(R.id.progressBar),view.findViewById(R.id.ll_loading))
                        }else{
                            val intent = Intent(mContext, ChatImagePagerActivity::class.java)
                            intent.putExtra(EXTRA_IMAGE_INDEX, if (list.size>=16)index else index-1)
                            val imgList=ArrayList<String>()
                            list.forEach {
                                if (!it.isEmpty())
                                    imgList.add(it.remotePath)
                            }
                            // This overwrites the index set just above. With the sentinel at 0 and
                            // 3 images, list size 4 and imgList size 3 differ, so tile 2 opens
                            // pager index 1. At 16 images there is no sentinel, so the index is
                            // used as is.
                            intent.putExtra(EXTRA_IMAGE_INDEX, if (list.size==imgList.size) index else index-1)
                            intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imgList)
                            intent.putExtra(EXTRA_IMAGE_TYPE, 1)
                            startActivity(intent)
                        }
                    }
                }

            })
            view.findViewById<ImageView>(R.id.img_delete).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    TipDialogFragment.TipDialogBuilder().content("是否删除该图片").leftBtnText("否").rightBtnText("是").leftClick(
                        {//取消
                        },true).rightClick(
                        {//确定
                            // `index` is the position captured when the row was bound; the list is
                            // redrawn after each delete.
                            list.removeAt(index)
                            // If the list was full (no sentinel), `apply` returns the size before
                            // the sentinel is added back: 16 images, delete one, picNum is 15.
                            // Otherwise the sentinel is excluded by subtracting one.
                            val picNum=if (!list.contains(emptyUploadImgBean)){//重新加上添加按钮
                                list.size.apply { list.add(0,emptyUploadImgBean) }
                            }else{
                                list.size-1
                            }
                            rootView?.findViewById<TextView>(R.id.tvMedicalRecordsNum)?.setText("${picNum}/16")

                            adapter.notifyDataSetChanged()

                        },true).show(childFragmentManager)
                }

            })

        })
       adapter.setShowEmptyView(false)
        rootView?.findViewById<RecyclerView>(R.id.rvMedicalRecords)?.adapter=adapter
    }

    /**
     * 选择照片
     */

    fun selectPic(){
        val selectPicFragment=SelectPicFragment()
        selectPicFragment.type = if (TextUtils.equals(selectedType,"1")) "3" else "4"
        selectPicFragment.show(childFragmentManager,"selectPicFragment")
    }

    /**
     * Collects the local paths of all beans and drops empty strings, so the result holds only
     * beans that have a local file.
     */
    fun getImgLocalPaths():ArrayList<String>{
        val list=ArrayList<String>()
        this.list.forEach {
            list.add(it.localPaht)
        }
        val listPath=ArrayList<String>()
        list.forEach {
            if (!it.isEmpty()){
                listPath.add(it)
            }
        }
        return listPath
    }
    /**
     * Collects remote URLs and drops empty ones. A bean gets a URL only on a 200 upload or from
     * `addImagesRemote`, so pending and failed images are left out.
     */
    fun getImgRemotePathPaths():ArrayList<String>{
        val list=ArrayList<String>()
        this.list.forEach {
            list.add(it.remotePath)
        }
        val listPath=ArrayList<String>()
        list.forEach {
            if (!it.isEmpty()){
                listPath.add(it)
            }
        }
        return listPath
    }

    /**
     * 加载网络数据
     */
    fun addImagesRemote(data: List<String>){
        // Remote beans are appended and flagged as uploaded, so the binder shows them without
        // uploading again.
        data.forEach {
            val bean=UploadImgBean().apply { remotePath = it; uploadFlag = true }
            this.list.add(bean)
        }
        // The sentinel is moved back to the front only while fewer than 16 entries remain.
        // Example: sentinel plus 3 URLs gives 4 entries, then the sentinel is removed and
        // reinserted at 0. The count label is not updated here.
        if (!list.isEmpty() && list.contains(emptyUploadImgBean)){// 存在，先移除
            list.remove(emptyUploadImgBean)
        }
        if (list.size<16)//第一个加上添加按钮
            list.add(0,emptyUploadImgBean)

        adapter.notifyDataSetChanged()
    }
    /**
     * 加载本地图片
     */
    fun addImages(data: List<String>){
        data.forEach {
            // Each path is inserted at index 0, so the batch appears in reverse order ahead of the
            // existing images: data [a, b] gives b, a, then the older images.
            list.add(0,UploadImgBean(it))
        }
        if (!list.isEmpty() && list.contains(emptyUploadImgBean)){// 存在，先移除
            list.remove(emptyUploadImgBean)
        }
        // Counted after the sentinel is removed and before it is re-added, so it covers only the
        // images.
        val picNum=list.size.toString()
        if (list.size<16)//第一个加上添加按钮
            list.add(0,emptyUploadImgBean)
        rootView?.findViewById<TextView>(R.id.tvMedicalRecordsNum)?.setText("${picNum}/16")
        adapter.notifyDataSetChanged()
    }
    /**
     * 上传图片
     */
    fun upLoadImg(position:Int,imgView:ImageView,progressbar:ProgressBar,loading:LinearLayout){
        // The bean at this position is captured at upload time. The completion callback writes the
        // result back to that same bean, even if the list has changed since.
        val bean=list[position]
        // Reads the bean's local file path.
        val file= File(list[position].localPaht)
        ImgUtil.loadRoundImg(mContext,list[position].localPaht,imgView)
        // The key is made from the current time in milliseconds plus a random part, so each
        // upload gets its own key.
        val imgKey ="ass"+System.currentTimeMillis()+"_"+UUID.randomUUID().toString().replace("-","")+".png"
        // Created on first upload and then shared by every later upload from this fragment.
        if (null == uploadManager) {
            uploadManager = UploadManager()
        }
        val  options = UploadOptions(null, null, false,
            UpProgressHandler { key, percent ->
                var progress=(1000*percent).toInt()
                progressbar.progress=progress
                if (progress==1000) loading.visibility=View.GONE
            }, null)
        uploadManager!!.put(file, imgKey, qiNiuToken,
            object : UpCompletionHandler {
                override fun complete(
                    key: String?,
                    info: ResponseInfo?,
                    response: JSONObject?
                ) {
                    // The overlay is hidden whatever the outcome, and success is recorded only
                    // through the bean fields.
                    loading.visibility=View.GONE
                    // Builds the public URL from the stored base URL and the returned key.
                    var imgUrl= "$qiNiuUrl/$key"
                    when(info!!.statusCode){
                        200->{
                            bean.remotePath = imgUrl//将网络图片地址填充
                            bean.uploadFlag = true
                        }
                        // A 401 requests a fresh token but does not retry. The tile shows the
                        // reload icon and keeps `uploadFlag` false, so a tap re-uploads with
                        // whatever token is stored by then.
                        401->{//过期,重新获取
                            getQiNiuToken_2()
                            bean.uploadFlag = false
                            ImgUtil.loadRoundImg(mContext,"",imgView,R.drawable.img_null,R.drawable.icon_imgreload)
                        }
                        else->{
                            bean.uploadFlag = false
                            ImgUtil.loadRoundImg(mContext,"",imgView,R.drawable.img_null,R.drawable.icon_imgreload)
                        }
                    }
                }
            }, options)
    }

    /**
     * 获取七牛token
     */
    private fun getQiNiuToken_2(){
        // Failures are left to `BaseObserver`. On success both fields are replaced, which affects
        // only uploads started after that point.
        ChatServiceFactory.getService().getQiNiuToken().compose(MyRxScheduler.ioMain()).subscribe(object : BaseObserver<JsonObject>() {
            override fun onSuccess(t: JsonObject?) {
                if (t != null) {
                    // Expects the JSON keys "upToken" and "url". A null reply leaves the previous
                    // values in place.
                    qiNiuToken=t.get("upToken").asString
                    qiNiuUrl=t.get("url").asString
                }
            }
        })

    }


}
