package com.ralvovio.demo

/** A world of remote services; [localWorld] is this process's one. */
class OneUpWorld {
    val remotes = Remotes()

    companion object {
        val localWorld = OneUpWorld()
    }
}

/** What a remote call's block runs on. */
class RemoteScope

/** One connection to the remote services. */
class Remote(val scope: RemoteScope)

/** Hands out the current remote ([clerk]) and drops a dead one ([warp]) so the next is new. */
class Remotes {
    private var current: Remote? = null

    @Synchronized
    fun clerk(): Remote = current ?: Remote(RemoteScope()).also { current = it }

    @Synchronized
    fun warp(remote: Remote) {
        if (current === remote) current = null
    }
}
