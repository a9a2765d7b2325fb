package com.ralvovio.demo

/** Small numeric helpers for progress figures. */
object MathUtils {
    fun max(a: Number, b: Number) = kotlin.math.max(a.toDouble(), b.toDouble())

    /** A percentage kept within min..100, so a small non-zero share still shows. */
    fun limit(value: Int, min: Int) = value.coerceIn(min, 100)
}
