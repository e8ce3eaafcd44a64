/*
 * Shows one image from a URL in a zoomable PhotoView and lets the user save it to the camera
 * folder or turn it in 90-degree steps. onCreate reads the arguments set by newInstance,
 * onCreateView wires the view and buttons, and onActivityCreated loads the image through Glide.
 * Saving and rotating both go through download, which fetches the image file with Glide's
 * downloadOnly and then either copies it into DCIM/Camera or decodes it into loadBitmap. The
 * decoded bitmap is kept so later rotations skip the fetch, and each rotation is drawn from it
 * using the absolute angle in rotation.
 */
package com.hx.chat.ui.fragment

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
import com.fh.baselib.utils.SingleClickUtil
import com.fh.baselib.utils.ToastUtil

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class ImageDetailFragment : Fragment() {
    private var mImageUrl: String? = null
    private var mImageView: PhotoView? = null
    private var download: View? = null
    private var rotateLeft: View? = null
    private var rotateRight: View? = null
    /**
     * Holds the unrotated decoded image, filled on the first rotation; rotateImg always works from
     * it, never from an earlier rotated copy.
     */
    private var loadBitmap: Bitmap? = null
    /**
     * Holds the absolute angle in degrees applied to loadBitmap; the rotate handlers keep it
     * between 0 and 360, and both ends mean the unrotated image.
     */
    var rotation = 0f
    private var fromType = 0//0:显示图片页面进来的，1：上传头像页面进来的

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mImageUrl = arguments?.getString("url")
        // getInt returns 0 for a missing key, so the one-argument newInstance ends up with
        // fromType 0.
        fromType = arguments?.getInt("fromType") ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val v = inflater.inflate(com.hx.chat.R.layout.fragment_image_detail, container, false)
        mImageView = v.findViewById<View>(com.hx.chat.R.id.image) as PhotoView?
        download = v.findViewById(com.hx.chat.R.id.download)
        rotateLeft = v.findViewById(com.hx.chat.R.id.rotateLeft)
        rotateRight = v.findViewById(com.hx.chat.R.id.rotateRight)
        mImageView?.setMaxScale(6f)
        mImageView?.enable()
        mImageView?.setOnClickListener { activity?.finish() }
        mImageView?.setOnLongClickListener {
            download()
            false
        }
        download?.let {
            SingleClickUtil.proxyOnClickListener(it, SingleClickUtil.SingleClickListener { download() })
        }
        rotateLeft?.setOnClickListener {
            // Wraps before subtracting: from 0 the angle goes 360 then 270, so it never turns
            // negative.
            if (rotation == 0f) {
                rotation = 360f
            }
            rotation -= 90f
            download(true)
        }
        rotateRight?.setOnClickListener {
            // Mirrors the left case, so from 360 the angle goes 0 then 90; stepping right from 0
            // gives 90, 180, 270 and 360.
            if (rotation == 360f) {
                rotation = 0f
            }
            rotation += 90f
            download(true)
        }

        return v
    }

    private fun download(flag: Boolean = false) {
        // Once a bitmap has been decoded, a rotation needs no fetch at all.
        if (flag && loadBitmap != null) {
            rotateImg()
            return
        }
        Glide.with(context!!)
                .downloadOnly()
                .load(mImageUrl)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                        if (!flag)
                            ToastUtil.show("下载失败，请重试")
                        return false
                    }

                    // Returning true marks the file as handled, so Glide does not pass it on to
                    // the preload target.
                    override fun onResourceReady(resource: File, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // If the fragment has been detached, context is null and the fetched file
                        // is ignored.
                        val ctx = context ?: return true
                        if (flag) {
                            loadBitmap = BitmapFactory.decodeStream(ctx.contentResolver.openInputStream(Uri.fromFile(resource)))
                            rotateImg()
                        } else {
                            val uri = Uri.fromFile(resource)
                            saveFileFromUri(ctx, uri)
                        }
                        return true
                    }
                }).preload()
    }

    private fun rotateImg() {
        val matrix = Matrix()
        // setRotate replaces the matrix rather than adding to it, so a rotation of 270 gives a
        // 270-degree copy of the original whatever the previous angle was.
        matrix.setRotate(rotation)
        loadBitmap!!.run {
            // Filtering is on, and for 90 or 270 degrees the new bitmap has its width and height
            // swapped.
            val newImg = Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
            Glide.with(activity!!).load(newImg).into(mImageView!!)
        }
    }

    private fun saveFileFromUri(context: Context, uri: Uri) {
        // The name is the cached file's last path segment with new_ in front and .png appended, so
        // a cache file named abc.0 becomes DCIM/Camera/new_abc.0.png under external storage.
        val storePath = Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "new_" + File(uri.path + ".png").name
        var input: InputStream? = null
        var output: BufferedOutputStream? = null
        try {
            input = context.contentResolver.openInputStream(uri)
            // false opens the file for overwrite, so saving the same cached file twice replaces
            // the earlier copy.
            output = BufferedOutputStream(FileOutputStream(storePath, false))
            val buff = ByteArray(1024)
            var len = input!!.read(buff)
            while (len != -1) {
                output.write(buff, 0, len)
                len = input.read(buff)
            }
            output.flush()
            val newUri = Uri.fromFile(File(storePath))
            // Asks the media scanner to index the new file so it appears in the gallery.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri))
            ToastUtil.show("已保存到相册")
        } catch (e: IOException) {
            // On failure only a stack trace is printed, and the success toast is skipped.
            e.printStackTrace()
        } finally {
            // The streams are closed in finally, whether or not the copy succeeds.
            try {
                input?.close()
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The error drawable depends on fromType; DiskCacheStrategy.ALL keeps the original data on
        // disk as well as the resized result.
        Glide.with(activity!!).load(mImageUrl)
                .placeholder(com.hx.chat.R.drawable.ic_qr_place_holder)
                .error(if (fromType == 0) com.hx.chat.R.drawable.ic_qr_place_holder else com.hx.chat.R.drawable.ic_uploadimg_fail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView!!)
    }

    companion object {
        fun newInstance(imageUrl: String?): ImageDetailFragment {
            val f = ImageDetailFragment()
            val args = Bundle()
            args.putString("url", imageUrl)
            f.arguments = args
            return f
        }

        /**
         * Works like the one-argument form but also stores type under fromType.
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
}
