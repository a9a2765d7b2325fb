package com.ralvovio.demo

import android.os.DeadObjectException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending utility method to get the automatic retry support for remote services. The caveat
 * this introduces is that `block` passed in here should be pure, i.e. not supposed to modify any
 * state outside the coroutine so that rerunning it will not have any dangerous side-effects.
 */
suspend inline fun <T> callRemoteWithRetry(
    context: CoroutineContext = Dispatchers.IO,
    crossinline block: suspend RemoteScope.() -> T
): T? {
    var remote = OneUpWorld.localWorld.remotes.acquire()
    // Retries without limit or delay. Only DeadObjectException retries; any other exception goes
    // to the caller, and null is never returned here.
    while (true) {
        try {
            // Read on every attempt, since `remote` is reassigned after a failure.
            val scope = remote.scope
            val result = withContext(context) { scope.block() }
            return result
        } catch (e: DeadObjectException) {
            Logger.log("Remote services panic")
            OneUpWorld.localWorld.remotes.discard(remote)

            // Hack to "reload" the `remote` value, because it can change when we
            // process the service failure.

            remote = OneUpWorld.localWorld.remotes.acquire()
        }
    }
}
