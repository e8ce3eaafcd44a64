/*
 * Downloads an update installer on a background thread with OkHttp, streams it into the app's
 * external Download folder and reports progress and outcome over RxBus; installApk then hands the
 * saved file to the system installer. The companion flag isLoadingDown is shared by every instance
 * and is the only guard against two downloads at once; it is set before the thread starts and
 * cleared on both the success and the failure path. Callers are expected to call installApk with
 * apkFile(name) once the completion message arrives.
 */
package com.fh.baselib.upload

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.fh.baselib.utils.LogUtil
import com.fh.baselib.utils.dy.RxBusCodes
import gorden.rxbus2.RxBus
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 新版本安装包的下载与安装。
 * 下载进度以 RxBus 5004（百分比字符串）发出，下载完成发 5001；下载失败时删掉未下完的安装包，发 5003。
 */
class AppDownloadManager(private val context: Context) {

    /**
     * Lives in the companion, so one value is shared by all instances and any caller can read it.
     */
    companion object {
        /** 正在下载时为 true，期间不再发起版本检查 */
        var isLoadingDown = false
    }

    /**
     * 安装包在应用外部文件目录的 Download 下
     */
    fun apkFile(name: String): File = File(context.getExternalFilesDir("Download") ?: context.filesDir, name)

    fun downloadApk(bean: UploadBean, name: String) {
        // A second call while a download runs returns at once without any message, so the caller
        // gets no completion or failure for it.
        if (isLoadingDown) return
        isLoadingDown = true
        Thread {
            try {
                val request = Request.Builder().url(bean.url).build()
                // execute() blocks, which is why the work runs on its own thread; use closes the
                // response even when an exception is thrown.
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("http ${response.code}")
                    val body = response.body ?: throw IllegalStateException("empty body")
                    // contentLength is -1 when the server sends no length, and then every progress
                    // value is 0.
                    val total = body.contentLength()
                    val file = apkFile(name)
                    file.parentFile?.mkdirs()
                    var done = 0L
                    var lastProgress = -1
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                // Multiplying before dividing keeps whole percentages, e.g.
                                // 1,000,000 of 2,000,000 bytes gives 100,000,000 / 2,000,000 = 50.
                                val progress = if (total > 0) (done * 100 / total).toInt() else 0
                                // Sends only when the percentage changes, so a known-length
                                // download sends at most 101 progress messages however many reads
                                // it takes.
                                if (progress != lastProgress) {
                                    lastProgress = progress
                                    RxBus.get().send(5004, progress.toString())
                                }
                            }
                        }
                    }
                }
                isLoadingDown = false
                RxBus.get().send(5001)
            } catch (e: Exception) {
                // apkFile(name) gives the same path as the write used, so the partly written file
                // is removed before failure is reported.
                apkFile(name).delete()
                isLoadingDown = false
                LogUtil.e("安装包下载失败:$e")
                RxBus.get().send(RxBusCodes.UPLOAD_APP_FAILURE)
            }
        }.start()
    }

    fun installApk(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The authority must match a FileProvider declared with packageName + ".fileprovider";
            // otherwise getUriForFile throws.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
