/*
 * Answers whether a value counts as empty: null, a zero-length string or array, an empty
 * collection or map, or an Android sparse container with no entries. Any other object, including
 * numbers such as 0, counts as not empty. isNotEmpty is the exact negation.
 */
package com.ixrivel.utils;

import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * The type Empty utils.
 */
public class EmptyUtils {
    private EmptyUtils() {
        // Throwing here also stops instantiation through reflection, not just through ordinary
        // code.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断输入参数是否为空
     *
     * @param obj
     * @return {@link boolean}: true:为空，false：不为空
     */
    public static boolean isEmpty(Object obj) {
        if (null == obj) { return true; }
        // Only length zero counts, so a string holding just spaces is not empty.
        if (obj instanceof String && obj.toString().length() == 0) { return true; }
        // isArray with Array.getLength covers primitive arrays such as int[] as well as object
        // arrays.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) { return true; }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) { return true; }
        if (obj instanceof Map && ((Map) obj).isEmpty()) { return true; }

        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) { return true; }
        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) { return true; }
        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) { return true; }
        // SparseLongArray exists only from API 18. On older devices the version test fails first,
        // so the instanceof check is never evaluated.
        if (Build.VERSION.SDK_INT >= 18 && obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) { return true; }
        return false;
    }

    /**
     * 判断输入参数是否为空
     *
     * @param obj
     * @return {@link boolean}: true:不为空，false：为空
     */
    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
