/*
 * Builds local paths for images and their thumbnails in the PathUtil image directory, keyed by the
 * file name after the last slash. It also shrinks oversized images: getScaledImage returns the
 * input path unchanged when the file is missing or under the limit. Otherwise it returns the path
 * of a recompressed JPEG in the external cache.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fh.baselib.utils.img.ImgUtil;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;
import com.hyphenate.util.PathUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class EaseImageUtils extends ImageUtils {
	/**
	 * 根据图片路径中的文件名，返回其在图片目录下的路径
	 */
	public static String getImagePath(String imagePath){
		// With no slash, lastIndexOf returns -1, so the whole string is kept as the name: "a.jpg"
		// stays "a.jpg".
		String remoteFileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
		String path = PathUtil.getInstance().getImagePath() + "/" + remoteFileName ;
		EMLog.d("msg", "image path:" + path);
		return path;
	}

	public static String getScaledImage(Context context, String filePath, long serverTime, int size) {
		File file = new File(filePath);
		if (!file.exists())
			return filePath;

		long fileSize = file.length();
		EMLog.d("img", "original img size:" + fileSize);
		// size is in megabytes, so size 2 gives 2,097,152 bytes. A file of exactly that size takes
		// the recompress branch.
		long sizeLimit = size * 1024 * 1024;
		if (fileSize < sizeLimit) {
			return filePath;
		} else {
			// serverTime keeps temp names distinct per message. Calling again with the same
			// serverTime reuses the name and overwrites the earlier file.
			File newFile = new File(context.getExternalCacheDir(), "eaemobTemp"+serverTime+".jpg");
			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
			byte[] data = ImgUtil.bmpToByteArray(bitmap, sizeLimit, false);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(newFile);
				fos.write(data);
				fos.flush();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return newFile.getAbsolutePath();
		}
	}


	/**
	 * 根据图片路径中的文件名，返回图片目录下带 "th" 前缀的缩略图路径
	 */
	public static String getThumbnailImagePath(String imagePath){
		String thumbRemoteUrl = imagePath.substring(imagePath.lastIndexOf("/") + 1);
		String path = PathUtil.getInstance().getImagePath() + "/" + "th" + thumbRemoteUrl ;
		EMLog.d("msg", "thum image path:" + path);
		return path;
	}
	
	
	
}
