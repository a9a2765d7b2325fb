/*
 * A callback that takes one value; as a fun interface, a lambda can stand in for it.
 */
package com.ralvovio.demo

fun interface Callback<T> {
    fun call(value: T)
}
