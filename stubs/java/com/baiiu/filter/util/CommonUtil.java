// Stand-in for DropDownMenu's CommonUtil (com.baiiu.filter.util): the null-or-empty test for lists.
package com.baiiu.filter.util;

import java.util.Collection;

public class CommonUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
