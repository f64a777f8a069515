/*
 * Measures and empties the app's cache directories. cacheDirs gives the internal cache directory,
 * plus the external one when it exists. size walks each tree and adds up file lengths. clearCache
 * deletes every entry under those directories but keeps the directories themselves.
 */
package com.ixrivel.utils;

import android.content.Context;

import com.ixrivel.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache (internal and external cache directories, image cache included): its size as
 * text and its clearing.
 */
public class DataCleanManager {

    /** The cache's size, e.g. "0KB", "12.50KB", "3.20MB". */
    public static String showCacheSize() {
        long bytes = 0;
        for (File dir : cacheDirs()) {
            bytes += size(dir);
        }
        // Example: 1536 bytes is 1.5 KB, shown as "1.50KB"; 5242880 bytes gives "5.00MB"; anything
        // under 1024 bytes shows "0KB".
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0KB";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024);
    }

    /** Deletes everything in the cache directories. */
    public static void clearCache() {
        for (File dir : cacheDirs()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static File[] cacheDirs() {
        Context context = MyApplication.getInstance();
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, so only the
        // internal directory is listed then.
        return external == null ? new File[]{context.getCacheDir()}
                : new File[]{context.getCacheDir(), external};
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, and also for a directory it cannot list, which
        // is then counted by its own length.
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete removes only empty directories; a failed
        // delete is ignored.
        file.delete();
    }
}
