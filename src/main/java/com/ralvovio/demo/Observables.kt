package com.ralvovio.demo

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object Observables {
    /** Counts down on the main thread: one tick a second with the seconds left (n-1 .. 0). */
    fun countdown(seconds: Int) = Countdown(seconds)

    class Countdown(private val seconds: Int) {
        private var onStart: () -> Unit = {}
        private var onFinish: () -> Unit = {}

        fun doOnStart(action: () -> Unit) = apply { onStart = action }

        fun doOnFinish(action: () -> Unit) = apply { onFinish = action }

        fun subscribe(onTick: (Int) -> Unit): Subscription = subscribe(onTick) { it.printStackTrace() }

        fun subscribe(onTick: (Int) -> Unit, onError: (Throwable) -> Unit): Subscription =
            Observable.interval(1, TimeUnit.SECONDS).take(seconds)
                .map { seconds - 1 - it.toInt() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(onStart)
                .doOnCompleted(onFinish)
                .subscribe(onTick, onError)
    }
}
