/*
 * Represents a cache key for a range of a URL. Two keys are equal only when their url and end
 * match. Their start values must also match when both are non-negative.
 */
package com.ralvovio.demo;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

//缓存key
class CacheKey implements Key {

    private String url;
    private int start;
    private int end;

    CacheKey(String url, int start, int end) {
        this.url = url;
        this.start = start;
        this.end = end;
    }

    // 任一 start 为负时不比较 start
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey other = (CacheKey) obj;
        if (start >= 0 && other.start >= 0) {
            return TextUtils.equals(url, other.url) && start == other.start && end == other.end;
        } else {
            return TextUtils.equals(url, other.url) && end == other.end;
        }
    }

    @Override
    public int hashCode() {
        // start is left out of the hash because equals can ignore it, so keys that match with a
        // negative start still hash alike.
        return ObjectsCompat.hash(url, end);
    }
}
