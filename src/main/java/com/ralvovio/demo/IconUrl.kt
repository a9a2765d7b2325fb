package com.ralvovio.demo

/** The address of the icon the panel serves for a plan content type (the part before '-' in "check-Text"). */
object IconUrl {
    fun of(type: String) = RemoteConfigManager.buildUrl("images/icons/$type.png")
}
