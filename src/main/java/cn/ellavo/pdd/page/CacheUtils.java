/*
 * Measures and clears the app's internal cache directory, and also the external one when external
 * storage is mounted. getTotalCacheSize sums both trees with getFolderSize and renders the total
 * with formatSize. clearAllCache removes both trees recursively through deleteFile.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {
	/**
	 * 缓存大小
	 */
	// 获取缓存

	public static String getTotalCacheSize(Context context) throws Exception {
		// The internal cache is always counted; the external cache is added only when the storage
		// state is MEDIA_MOUNTED.
		long cacheSize = getFolderSize(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}
		System.out.println(cacheSize + ">>>>>");
		return formatSize(cacheSize);
	}

	/**
	 * 清除缓存
	 */
	// 清除缓存
	public static void clearAllCache(Context context) {
		deleteFile(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			deleteFile(context.getExternalCacheDir());
		}
	}

	// 清除缓存
	private static boolean deleteFile(File dir) {
		// Children are deleted depth first. The walk stops at the first child that cannot be
		// removed and returns false without trying to delete the directory itself.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteFile(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}

		// A directory can be deleted only once it is empty, which the loop above arranges when
		// every child was removed; a plain file is deleted directly.
		return dir.delete();
	}

	// 获取文件夹大小
	public static long getFolderSize(File file) throws Exception {
		long size = 0;
		// Any exception is caught, for example listFiles returning null for a non-directory, and
		// the bytes counted so far are returned.
		try {
			File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				// 如果下面还有文件
				if (fileList[i].isDirectory()) {
					size = size + getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * 格式化单位
	 */
	public static String formatSize(double size) {
		// Sizes under 1024 bytes report "0K". Otherwise the largest unit whose value is at least 1
		// is used, rounded half up to two decimals. For example, 1536 bytes gives 1.5 KB, which is
		// shown as "1.50KB".
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return "0K";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			// Double.toString gives the decimal form of the double, so rounding works on the
			// printed value rather than on its exact binary expansion.
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
				+ "TB";
	}
}
