package com.belvodor.utils;

import java.io.File;
import java.util.Locale;

public class FileUtil {
    private FileUtil() {
    }

    /**
     * Total bytes of the files under dir.
     */
    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getDirSize(file) : file.length();
            }
        }
        return size;
    }

    /**
     * Bytes in the largest unit that keeps the number at least 1, e.g. 1536 gives "1.50KB".
     */
    public static String getFormatSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? bytes + units[0] : String.format(Locale.CHINA, "%.2f%s", size, units[unit]);
    }
}
