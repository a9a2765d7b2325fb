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

/** Hands out the current remote ([acquire]) and drops a dead one ([discard]) so the next is new. */
class Remotes {
    private var current: Remote? = null

    @Synchronized
    fun acquire(): Remote = current ?: Remote(RemoteScope()).also { current = it }

    @Synchronized
    fun discard(remote: Remote) {
        if (current === remote) current = null
    }
}
