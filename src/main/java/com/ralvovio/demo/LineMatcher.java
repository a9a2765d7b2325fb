package com.ralvovio.demo;

public class LineMatcher {
    private final String value;
    public final float ratioY;
    public final float ratioX;

    public LineMatcher(String value, float x, float y) {
        this.value = value;
        ratioY = y;
        ratioX = x;
    }

    // Also matches when the stored value carries a trailing carriage return.
    public boolean matches(String content) {
        if (value.equalsIgnoreCase(content)) return true;
        // Only one trailing carriage return is stripped, and only from the stored value. A stored
        // "abc\r" matches "ABC", but a stored "abc" does not match "abc\r". A null argument never
        // matches.
        if (value.endsWith("\r")) return value.substring(0, value.length() - 1).equalsIgnoreCase(content);
        return false;
    }
}
