/*
 * Turns a list of files into a form-data multipart body for upload, one part per file.
 */
package com.fh.baselib.net

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object MultipartBuilder {
    /**
     * 每个文件作一个 "file" 表单项
     */
    @JvmStatic
    fun filesToMultipartBody(files: List<File>): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (file in files) {
            builder.addFormDataPart("file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        // OkHttp's build() throws IllegalStateException when no part was added, so an empty list
        // fails here.
        return builder.build()
    }
}
