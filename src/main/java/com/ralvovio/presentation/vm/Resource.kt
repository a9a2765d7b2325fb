/*
 * A request result: Success with nullable data, Failure with its cause, or Loading with no
 * payload; the sealed class lets a when cover all three.
 */
package com.ralvovio.presentation.vm

sealed class Resource<out T> {
    data class Success<T>(val data: T?) : Resource<T>()
    data class Failure<T>(val throwable: Throwable) : Resource<T>()
    class Loading<T>() :Resource<T>()
}
