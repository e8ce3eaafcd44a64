/*
 * Manages a four-column grid of medical record pictures that the user picks, uploads and previews.
 * The list field feeds the adapter directly. A shared placeholder bean sits at index 0 as the
 * "add" cell whenever fewer than 16 entries remain, and each add, set or delete path restores that
 * rule and then calls notifyDataSetChanged. Binding a picture whose remotePath is empty starts its
 * upload, and the upload callback writes remotePath and uploadFlag back into that same bean.
 * Callers read the result through getImgsBody, a JSON array of remote paths, or through
 * getImgLocalPaths.
 */
package com.sysavan.patient.ui.prescribe.template

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavan.patient.R
import com.sysavan.patient.bean.UploadImgBean
import com.sysavan.patient.net.DyServiceFactory
import com.sysavan.patient.utils.CommonUtil
import com.dralerix.common.widget.XCRoundRectImageView
import com.fh.baselib.adapter.BaseAdapter
import com.fh.baselib.base.BaseFragment
import com.fh.baselib.base.TipDialogFragment
import com.fh.baselib.net.BaseObserver
import com.fh.baselib.net.MultipartBuilder
import com.fh.baselib.utils.GsonUtil
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.img.ImgUtil
import com.fh.baselib.utils.rx.MyRxScheduler
import com.hx.chat.ui.activity.ImagePagerActivity
import com.hyphenate.easeui.ui.SelectPicFragment
import java.io.File

class MedicalRecordsUploadFragment : BaseFragment() {
    private lateinit var adapter: BaseAdapter<UploadImgBean>
    /**
     * Picture beans in display order, where adapter positions equal list indexes. While the
     * placeholder is present at index 0, every picture's position is one higher than its place
     * among the pictures.
     */
    var list= mutableListOf<UploadImgBean>()
    /**
     * Keys for the extras put on the ImagePagerActivity intent when an uploaded picture is tapped.
     */
    val EXTRA_IMAGE_INDEX = "image_index"
    val EXTRA_IMAGE_URLS = "image_urls"
    val EXTRA_IMAGE_TYPE = "fromType"

    // placeholder item shown as the "add picture" cell
    private lateinit var emptyUploadImgBean:UploadImgBean

    override fun layoutId(): Int {
        return R.layout.fragment_medical_records_upload
    }

    override fun initView() {
        LogUtil.i(MedicalRecordsUploadFragment::class.java.simpleName)
        initRv()
    }

    private fun initRv() {
         // Created once and reused, so the later contains, remove and add(0, …) calls all work on
         // the same placeholder object.
         emptyUploadImgBean=UploadImgBean()
        list.add(emptyUploadImgBean)
        // Four columns per row.
        rootView?.findViewById<RecyclerView>(R.id.rv_records)?.apply { layoutManager = GridLayoutManager(getMContext(),4) }

         // Binds one cell. The click and delete listeners capture the bind-time position i, which
         // they later use to index into list.
         adapter=BaseAdapter<UploadImgBean>(R.layout.item_records_pic,list){ view, bean, i ->
                if (bean.isEmpty()){
                    view.findViewById<LinearLayout>(R.id.ll_loading).visibility= View.GONE
                    view.findViewById<XCRoundRectImageView>(R.id.iv_add).visibility= View.VISIBLE
                    view.findViewById<XCRoundRectImageView>(R.id.img).visibility= View.GONE
                    view.findViewById<ImageView>(R.id.img_delete).visibility= View.GONE
                }else{
                    // The loading overlay and the img_null drawable stay visible until uploadFlag
                    // turns true.
                    view.findViewById<LinearLayout>(R.id.ll_loading).visibility= if (bean.uploadFlag)View.GONE else View.VISIBLE
                    if (!bean.uploadFlag){
                        ImgUtil.loadImage(getMContext(), R.drawable.img_null,view.findViewById<XCRoundRectImageView>(R.id.img))
                    }
                    view.findViewById<XCRoundRectImageView>(R.id.iv_add).visibility= View.GONE
                    view.findViewById<XCRoundRectImageView>(R.id.img).visibility= View.VISIBLE
                    view.findViewById<ImageView>(R.id.img_delete).visibility= View.VISIBLE
                    view.findViewById<XCRoundRectImageView>(R.id.img).run {
                        // Gives the image cell a height equal to its width, so each cell is
                        // square.
                        layoutParams.height=layoutParams.width
                    }
                    // An empty remotePath means the picture has not been uploaded yet, so binding
                    // starts the upload. Otherwise the local file is shown when it exists, and the
                    // remote path is used for beans that only have one, such as those from
                    // addImagesRemote.
                    if (bean.remotePath.isNullOrEmpty()){
                        upLoadImg(i,view.findViewById<XCRoundRectImageView>(R.id.img),view.findViewById<LinearLayout>(R.id.ll_loading))
                    }else{
                        if (bean.localPaht.isEmpty()){
                            ImgUtil.loadRoundImg(getMContext(),bean.remotePath,view.findViewById<XCRoundRectImageView>(R.id.img))
                        }else{
                            ImgUtil.loadRoundImg(getMContext(),bean.localPaht,view.findViewById<XCRoundRectImageView>(R.id.img))
                        }
                        view.findViewById<LinearLayout>(R.id.ll_loading).visibility=View.GONE

                    }
                }
                SingleClickUtil.proxyOnClickListener (view, object : SingleClickUtil.SingleClickListener{
                    override fun onClick(it: View) {
                       if (bean.isEmpty()) {
                           (this@MedicalRecordsUploadFragment).selectPic()
                       }else{
                           // The upload failed or is still pending, so a tap shows the overlay
                           // again and retries the upload for this bean.
                           if (!bean.uploadFlag){
                               ImgUtil.loadImage(getMContext(), R.drawable.img_null,view.findViewById<XCRoundRectImageView>(R.id.img))
                               view.findViewById<LinearLayout>(R.id.ll_loading).visibility=View.VISIBLE
                               upLoadImg(i,view.findViewById<XCRoundRectImageView>(R.id.img),view.findViewById<LinearLayout>(R.id.ll_loading))
                           }else{

                               //点击 图片查看
                               val intent = Intent(getMContext(), ImagePagerActivity::class.java)
                               if (list.size>=16){
                                   intent.putExtra(EXTRA_IMAGE_INDEX, i)
                               }else{
                                   intent.putExtra(EXTRA_IMAGE_INDEX, i - 1)
                               }
                               // Collects the remotePath of every bean except the placeholder, in
                               // list order.
                               val imgs=ArrayList<String>()
                               list.forEach {
                                   if (!it.isEmpty()){
                                       imgs.add( it.remotePath)
                                   }
                               }
                               // Overrides the index set just above. Example: with list =
                               // [placeholder, A, B], tapping B at i=2 gives imgs=[A,B]; the sizes
                               // 3 and 2 differ, so the index sent is 1. With 16 pictures and no
                               // placeholder, the sizes match and i is sent unchanged.
                               intent.putExtra(EXTRA_IMAGE_INDEX, if (list.size==imgs.size) i else  i-1)
                               intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, imgs)
                               intent.putExtra(EXTRA_IMAGE_TYPE,  1)

                               startActivity(intent)
                           }

                       }
                    }
                })
                view.findViewById<ImageView>(R.id.img_delete).setOnClickListener(object :View.OnClickListener{
                    override fun onClick(it: View?) {
                       TipDialogFragment.TipDialogBuilder()
                           .content("是否删除该图片")
                           .leftBtnText("否").rightBtnText("是")
                           .leftClick({ }, true)
                           .rightClick({
                               // Removes the item at the bind-time position. If the list was full,
                               // for example 16 pictures and no placeholder, the add cell returns
                               // at the front and the list becomes placeholder plus 15.
                               list.removeAt(i)
                               if (!list.contains(emptyUploadImgBean)){
                                    list.add(0,emptyUploadImgBean)
                               }
                               adapter.notifyDataSetChanged()
                           }, true)
                           .show(childFragmentManager)
                    }
                })
        }

        rootView?.findViewById<RecyclerView>(R.id.rv_records)?.apply { adapter = this@MedicalRecordsUploadFragment.adapter }
    }

    /**
     * Opens the picture picker dialog as a child fragment with type "1".
     */
    protected fun selectPic() {
       var selectPicFragment = SelectPicFragment();
        selectPicFragment.type = "1"
        selectPicFragment.show(childFragmentManager,"")
    }




    /**
     * Appends local pictures and then repositions the placeholder. Example: placeholder plus 3
     * pictures, adding 2, gives 6 entries; removing the placeholder leaves 5, which is under 16,
     * so the placeholder is put back at index 0. With 15 pictures, adding 1 leaves 16 and no
     * placeholder.
     */
    fun addImages(data: List<String>){
        data.forEach {
            var bean=UploadImgBean()
            bean.localPaht=it
            list.add(bean)
        }
        if (list.isNotEmpty()){
            if (list.contains(emptyUploadImgBean)){
                list.remove(emptyUploadImgBean)
            }
        }
        if (list.size<16){
           list.add(0,emptyUploadImgBean)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The beans are marked as already uploaded, so binding loads them from remotePath and never
     * starts an upload for them.
     */
    fun addImagesRemote(data: List<String>){
        data.forEach {
            var bean=UploadImgBean()
            bean.remotePath=it
            bean.uploadFlag=true
            list.add(bean)
        }
        if (list.isNotEmpty()){
            if (list.contains(emptyUploadImgBean)){
                list.remove(emptyUploadImgBean)
            }
        }
        if (list.size<16){
            list.add(0,emptyUploadImgBean)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces all content. The placeholder check here uses the count of incoming paths rather
     * than the list size.
     */
    fun setImages(data: List<String>){
        list.clear()
        data.forEach {
            var bean=UploadImgBean()
            bean.localPaht=it
            list.add(bean)
        }
        if (data.size<16){
            list.add(0,emptyUploadImgBean)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Returns the remote paths serialized by GsonUtil, with one entry for each remaining bean.
     */
    fun getImgsBody():String{
        if (list.isEmpty()){
            return "[]"
        }
        // This removes the placeholder from list itself, so the add cell stays gone after this
        // call until an add or set method puts it back.
        list.remove(emptyUploadImgBean)
        Log.e("aabb","---:"+GsonUtil.GsonString(list))
        var arrs=mutableListOf<String?>()
        list.forEach {
           arrs.add(it.remotePath)
        }
        return GsonUtil.GsonString(arrs)
    }

    /**
     * Returns only beans that carry a local path, so pictures added through addImagesRemote are
     * left out.
     */
    fun getImgLocalPaths():ArrayList<String>{
        var arrs= arrayListOf<String>()
        list.forEach {
            if (!it.localPaht.isNullOrEmpty()){
                arrs.add(it.localPaht)
            }
        }
        return arrs
    }
    /**
     * Uploads the image at position and writes the returned remote path back into that bean. The
     * bean is captured when the request starts, so deleting or inserting items while the request is
     * in flight does not redirect the update to a different slot.
     */
    internal fun upLoadImg(position:Int,imgView:ImageView,loading:LinearLayout){
        var bean=list[position]
        // The placeholder has no file to upload.
        if(!bean.isEmpty()){
            val files  = arrayListOf<File>()
            files.add(File(bean.localPaht))
            // Each request carries exactly one file, built from the bean's local path.
            val part  = MultipartBuilder.filesToMultipartBody( files);

            DyServiceFactory.getService().uploadPictures(
                CommonUtil.getToken(),
                part
            ).compose(MyRxScheduler.ioMain()).subscribe(object :
                BaseObserver<List<String>?>() {
                override fun onSuccess(t: List<String>?) {
                    loading.visibility=View.GONE
                    t?.apply {
                        // Only the first returned path is stored, because one file was sent.
                        if(t.isNotEmpty()){
                            bean.remotePath=t[0]
                            bean.uploadFlag=true
                            ImgUtil.loadRoundImg(getMContext(),bean.localPaht,imgView)
                        }else{
                            bean.uploadFlag=false
                            ImgUtil.loadRoundImg(getMContext(),"",imgView,R.drawable.img_null,R.drawable.icon_imgreload)
                        }
                    }

                }

                override fun onFail(msg: String) {
                    loading.visibility=View.GONE
                    bean.uploadFlag=false
                    // The reload image is drawn on the UI thread, and this step is skipped when
                    // the fragment has no activity.
                    activity?.runOnUiThread {
                        ImgUtil.loadRoundImg(getMContext(),"",imgView,R.drawable.img_null,R.drawable.icon_imgreload)
                    }

                }
            })
        }
        }

    override fun initData() {
    }

    override fun initListener() {
    }

}
