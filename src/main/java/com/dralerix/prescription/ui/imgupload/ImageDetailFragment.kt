/*
 * Shows one image by URL in a zoomable view, closing the host activity on tap, saving the image to
 * the camera folder on long press or the download button, and turning it in 90-degree steps with
 * the rotate buttons. The factory puts the URL and fromType into arguments, which onCreate reads
 * before onActivityCreated loads the image. download() fetches the image file through Glide and
 * either copies it out or, for a rotation, decodes it once into loadBitmap, which rotateImg
 * redraws at the shared angle.
 */
package com.dralerix.prescription.ui.imgupload

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dralerix.prescription.R
import com.dralerix.xbaselib.ext.click
import com.dralerix.xbaselib.ext.show
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ImageDetailFragment : Fragment() {
    companion object {
        fun newInstance(imageUrl: String?): ImageDetailFragment {
            val f = ImageDetailFragment()
            val args = Bundle()
            args.putString("url", imageUrl)
            f.arguments = args
            return f
        }

        /**
         * fromType only picks the error image: 0, also the default from the one-argument factory,
         * shows the placeholder, and any other value shows the upload-failure image.
         */
        fun newInstance(imageUrl: String?, type: Int): ImageDetailFragment {
            val f = ImageDetailFragment()
            val args = Bundle()
            args.putString("url", imageUrl)
            args.putInt("fromType", type)
            f.arguments = args
            return f
        }
    }

    private var mImageUrl: String? = null
    private var mImageView: PhotoView? = null

    private var download: View? = null
    private var rotateLeft: View? = null
    private var rotateRight: View? = null

    /**
     * Decoded original image, filled on the first rotation and reused by later ones.
     */
    private var loadBitmap: Bitmap? = null
    /**
     * Absolute angle in degrees, kept within 0..360 by the rotate buttons and applied to the
     * unrotated bitmap.
     */
    var rotation = 0f
    private var fromType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mImageUrl = arguments?.getString("url")
        this.fromType = arguments?.getInt("fromType") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_image_detail, container, false)
        mImageView = v.findViewById<View>(R.id.image) as PhotoView?
        download = v.findViewById(R.id.download)
        rotateLeft = v.findViewById(R.id.rotateLeft)
        rotateRight = v.findViewById(R.id.rotateRight)


        mImageView?.setMaxScale(6f)
        mImageView?.enable()
        mImageView?.setOnClickListener { v: View? -> activity?.finish() }

        mImageView?.setOnLongClickListener{
            download()
            false
        }

        download?.click {
            download()
        }

        rotateLeft?.setOnClickListener {
            // From 0 a left turn first wraps to 360, giving 270 rather than -90.
            if (rotation == 0f) {
                rotation = 360f
            }
            rotation -= 90f
            download(true)
        }
        rotateRight?.setOnClickListener {
            // From 360 a right turn first wraps to 0, giving 90 rather than 450.
            if (rotation == 360f) {
                rotation = 0f
            }
            rotation += 90f
            download(true)
        }
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Caching with ALL keeps the original data on disk, which the downloadOnly request in
        // download() can reuse.
        Glide.with(activity!!)
            .load(mImageUrl)
            .placeholder(R.drawable.ic_qr_place_holder)
            .error(if (fromType == 0) R.drawable.ic_qr_place_holder else R.drawable.ic_uploadimg_fail)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(mImageView!!)
    }

    /**
     *@param flag 是否为旋转操作
     */
    private fun download(flag: Boolean = false){
        // Only the first rotation needs the file; later ones redraw the cached bitmap directly.
        if (flag&& loadBitmap!=null){
            rotateImg()
            return
        }
        Glide.with(context!!)
            .downloadOnly()
            .load(mImageUrl)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Failures during a rotation stay silent; only a save shows the retry toast.
                    if (!flag) "下载失败，请重试".show()
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // If the fragment has lost its context, the file is dropped and the result
                    // marked handled.
                    val ctx = context ?: return true
                    if (flag) {
                        loadBitmap = BitmapFactory.decodeStream(
                            ctx.contentResolver.openInputStream(
                                Uri.fromFile(
                                    resource
                                )
                            )
                        )
                        rotateImg()
                    } else
                        saveFileFromUri(
                            ctx, Uri.fromFile(resource)
                        )
                    return true
                }

            })
            .preload()
    }

    private fun rotateImg() {
        val matrix = Matrix()
        // Rotation always starts from the original bitmap, so repeated turns do not stack or lose
        // quality; at 90 or 270 degrees width and height swap.
        matrix.setRotate(rotation)
        val newImg = Bitmap.createBitmap(
            loadBitmap!!, 0, 0, loadBitmap!!.width, loadBitmap!!.height,
            matrix, true
        )
        Glide.with(activity!!)
            .load(newImg)
            .into(mImageView!!)
    }

    private fun saveFileFromUri(context: Context, uri: Uri) {
        // Builds DCIM/Camera/new_<cached file name>.png on external storage; a cached file x gives
        // new_x.png, and saving the same file again overwrites it.
        val storePath = "${Environment.getExternalStorageDirectory()}${File.separator}${Environment.DIRECTORY_DCIM}${File.separator}Camera${File.separator}new_${File(
            uri.path + ".png"
        ).name}"
        var input: InputStream? = null
        var bos: BufferedOutputStream? = null
        var saved = false
        try {
            input = context.contentResolver.openInputStream(uri)
            bos = BufferedOutputStream(FileOutputStream(storePath, false))
            //1.设置缓冲区
            val buf = ByteArray(1024)
            //2.开始读取数据
            var len = input!!.read(buf)
            // Copies 1024-byte chunks until read returns -1 at the end of the stream.
            while (len != -1) {
                bos.write(buf, 0, len)
                len = input.read(buf)
            }
            bos.flush()
            saved = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // This runs in finally; the scan broadcast and the "saved" toast are sent only when
            // the copy completed without an IOException.
            if (saved) {
                // The scan intent asks the media scanner to index the new file so galleries list
                // it.
                context.sendBroadcast(
                    Intent(
                        "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(File(storePath))
                    )
                )
                "已保存到相册".show()
            }
            // Runs whether or not the copy worked; streams that never opened are null and skipped.
            try {
                input?.close()
                bos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
