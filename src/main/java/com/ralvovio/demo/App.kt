package com.ralvovio.demo

import android.app.Application

/** The app's Application: hands its context to ChannelHolder. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Must run before any ChannelHolder read, because its lateinit context throws until it is
        // set.
        ChannelHolder.setContext(this)
    }
}
