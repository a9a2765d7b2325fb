package com.ralvovio.demo

/** Posted on RxBus tag "sign_in_status_changed": a user signed in, or the app is back to a guest. */
enum class SignStatusEvent { User, Guest }
