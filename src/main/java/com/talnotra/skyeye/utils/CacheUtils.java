/*
 * Measures and empties the app's cache directories: the internal cache always, and the external
 * cache only when external storage reports mounted. Sizes are summed recursively in bytes and then
 * shown as a two-decimal string with a KB, MB, GB or TB suffix.
 */
package com.talnotra.skyeye.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

//	 获取缓存大小
	public static String getCacheSize(Context context) throws Exception {
		long cacheSize = getFileSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			cacheSize += getFileSize(context.getExternalCacheDir());
		}
		return formatSize(cacheSize);
	}

	// 清除缓存
	public static void clearCache(Context context) {
		deleteRecursively(context.getCacheDir());
		// 判断SD卡是否可用
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			deleteRecursively(context.getExternalCacheDir());
		}
	}

	/** 递归删除 */
	private static boolean deleteRecursively(File dir) {
		// Children are deleted depth-first before the directory itself, because a directory must
		// be empty to be deleted. The first failing child stops the walk and returns false, and a
		// null argument also returns false.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir != null && dir.delete();
	}

	// 获取文件大小
	public static long getFileSize(File file) throws Exception {
		long size = 0;
		try {
			// For a null file or a non-directory, listFiles fails here; the exception is caught
			// and printed, so the result is 0.
			File[] flist = file.listFiles();
			for (int i = 0; i < flist.length; i++) {
				if (flist[i].isDirectory()) {
					size = size + getFileSize(flist[i]);
				} else {
					size = size + flist[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 转换文件大小
	public static String formatSize(double d) {
		// 不足1KB时显示0.00KB
		d = d / 1024;
		// Example: 1536 bytes gives 1.5, shown as "1.50KB"; 3145728 bytes gives 3072, fails the KB
		// check and becomes 3, shown as "3.00MB"; anything under 1024 bytes gives "0.00KB".
		if (d < 1) {
			return "0.00KB";
		}
		if (d / 1024 < 1) {
			BigDecimal bd = new BigDecimal(Double.toString(d));
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			String value = bd.toPlainString();
			return value + "KB";
		} else {
			d = d / 1024;
		}
		if (d / 1024 < 1) {
			BigDecimal bd = new BigDecimal(Double.toString(d));
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			String value = bd.toPlainString();
			return value + "MB";
		} else {
			d = d / 1024;
		}
		if (d / 1024 < 1) {
			BigDecimal bd = new BigDecimal(Double.toString(d));
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			String value = bd.toPlainString();
			return value + "GB";
		}
		BigDecimal bd = new BigDecimal(d / 1024);
		bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
		String value = bd.toPlainString();
		return value + "TB";
	}

}
