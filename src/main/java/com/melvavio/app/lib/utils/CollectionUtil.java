/*
 * Null-safe emptiness checks: null counts as empty, so isNotEmpty is true only for a non-null
 * collection with at least one element.
 */
package com.melvavio.app.lib.utils;

import java.util.Collection;

/**
 * CollectionUtil
 */
public class CollectionUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
