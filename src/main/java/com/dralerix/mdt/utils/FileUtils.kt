/*
 * Keeps image files on external storage: it builds an output folder, compresses a batch of photos
 * into it with Luban, and deletes a folder tree. withLs calls getPath to pick where the compressed
 * files go. deleteDirectory calls itself and deleteFile depth first, so children are removed
 * before their parent.
 */
package com.dralerix.mdt.utils

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.fh.baselib.utils.LogUtil
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object FileUtils {
    /**
     * 获取目录
     */
    fun getPath(): String {
        val path: String = Environment.getExternalStorageDirectory().getPath()+ "/xioaliu/image/"
        val file = File(path)
        // mkdirs returns false when the folder already exists or cannot be made; that result is
        // ignored and the same path, ending in a slash, is returned either way.
        if (file.mkdirs()) {
        }
        return path
    }

    /**
     * On any exception the error is logged and whatever was gathered so far is returned, which may
     * be an empty list.
     */
    fun withLs(context: Context, photos: MutableList<String>): MutableList<String> {
        val data: MutableList<String> = mutableListOf() //创建排除后的图片集合对象
        try {
        // The filter rejects empty paths and, ignoring case, paths ending in .gif, so both "a.gif"
        // and "B.GIF" fail it.
        Luban.with(context) //初始化Luban

            .load(photos) //需要压缩的图片集合

            .ignoreBy(100) //忽略不压缩图片的大小

            .setTargetDir(getPath()) //压缩后的图片保存的文件夹

            .setFocusAlpha(false) //设置压缩后的图片是否保留透明通道

            .filter { path ->
                !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))

            } //设置用来判断满足压缩条件的过滤器

            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File) {
                    //文件压缩成功，添加到集合中
                    data.add(file.path)
                }

                override fun onError(e: Throwable) {
                    LogUtil.e("图片压缩失败:$e")
                }
            }).get().forEach { data.add(it.path) } //同步压缩图片
        } catch (e: Exception) {
            LogUtil.e("图片压缩失败:$e")
        }

        // Luban compresses synchronously through get, so this list is filled before it is returned.
        // Callers that read it right away see the compressed paths.
        return data
    }

    /**
     * * 删除目录(文件夹)以及目录下的文件
     * * @param dir 被删除目录的文件路径
     * * @return 目录删除成功返回true，否则返回false
     */
    fun deleteDirectory(dir: String): Boolean {
        // The parameter is shadowed so a separator can be appended: "a/b" becomes "a/b/".
        var dir = dir
        var flag = false
//如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator
        }
        val dirFile = File(dir)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        // flag starts true, so an empty folder skips the loop and goes straight to deleting
        // itself.
        flag = true
        val files: Array<File> = dirFile.listFiles()
//遍历删除文件夹下的所有文件(包括子目录)
        for (i in files.indices) {
            if (files[i].isFile) {
//删除子文件
                flag = deleteFile(files[i].getAbsolutePath())
                // The first failed child stops the walk; children deleted earlier stay gone and
                // the folder itself is kept.
                if (!flag) break
            } else if (files[i].isDirectory) {
//删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath())
                if (!flag) break
            }
        }
        if (!flag) return false
//删除当前目录
        return if (dirFile.delete()) {
            true
        } else {
            false
        }
    }

    /**
     * * 删除单个文件
     * * @param fileName 被删除文件的文件名
     * * @return 文件删除成功返回true，否则返回false
     */
    private fun deleteFile(fileName: String): Boolean {
        // A missing path or a directory returns false, which deleteDirectory counts as a failure.
        val file = File(fileName)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        return if (file.exists() && file.isFile) {
            file.delete()
        } else {
            false
        }
    }
}
