/*
 * Reports whether two non-null lists have equal size and every element hash code of the second
 * occurs among those of the first. Order, counts and equals() are ignored, and a null list gives
 * false.
 */
package com.garberex.aks.utils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionUtils {
    /**
     * 比较list
     */
    public static <T> boolean compareList(List<T> list, List<T> otherList) {
        if (list != null && otherList != null) {
            if (list.size() != otherList.size()) {
                return false;
            }

            // For example, [a, a, b] against [a, b, b] passes both checks and returns true. A null
            // element throws at hashCode().
            Set<Integer> set = new HashSet<>();
            for (T t : list) {
                set.add(t.hashCode());
            }

            for (T t : otherList) {
                if (!set.contains(t.hashCode())) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }
}
