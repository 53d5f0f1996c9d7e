// Stand-in for the app's UTS runtime (io.dcloud.uts): a promise that the first resolve or reject settles.
package io.dcloud.uts

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class UTSPromise<T>(executor: (resolve: (result: T) -> Unit, reject: (err: Any) -> Unit) -> Unit) {
	internal val settled = CompletableDeferred<T>()

	init {
		try {
			executor({ settled.complete(it) }, { settled.completeExceptionally(it as? Throwable ?: Exception("$it")) })
		} catch (e: Throwable) {
			settled.completeExceptionally(e)
		}
	}
}

fun <T> UTSPromise<T>.toDeferred(): Deferred<T> {
	return settled
}
