/*
 * Sums and empties the app's internal and external cache directories, either of which may be null;
 * the total is reported as a formatted size string.
 */
package com.jalriria.delivery.haopingan.util;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/**
 * The app's cache folders, internal and external.
 */
public class CacheUtil {

    public static String getTotalCacheSize(Context context) {
        return Formatter.formatFileSize(context, getSize(context.getCacheDir()) + getSize(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    /**
     * A plain file counts its length, a directory only the sum of its contents, and null counts 0:
     * a directory holding files of 100 and 50 bytes gives 150.
     */
    private static long getSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) return file == null ? 0 : file.length();
        long size = 0;
        for (File child : files) {
            size += getSize(child);
        }
        return size;
    }

    private static void clear(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File child : files) {
            // Children go first so each subdirectory is empty when deleted; the top directory
            // itself stays.
            clear(child);
            child.delete();
        }
    }
}
