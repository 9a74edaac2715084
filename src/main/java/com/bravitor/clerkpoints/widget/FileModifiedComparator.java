/*
 * Orders files by modification time, oldest first.
 */
package com.bravitor.clerkpoints.widget;

import java.io.File;
import java.util.Comparator;

/**
 * 按最后修改时间对文件进行排序
 */
class FileModifiedComparator implements Comparator {
	/**
	 * Branches instead of subtracting the long times, so no int overflow can occur; equal times
	 * return 0.
	 */
	public int compareModified(File file1, File file2) {
		return (file1.lastModified() > file2.lastModified() ? 1 : (file1
				.lastModified() == file2.lastModified() ? 0 : -1));
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		return compareModified((File) obj1, (File) obj2);
	}
}
