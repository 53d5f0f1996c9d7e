package uts.sdk.modules.honorOaid

import android.content.Context

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toDeferred
import io.dcloud.uts.android.getAppContext

import kotlinx.coroutines.Deferred

// Pending resolver of the latest request; cleared by its worker thread once it has answered
var _resolve: ((result: HonorOaidResult) -> Unit)? = null

fun getHonorOAID(): UTSPromise<HonorOaidResult> {
	return UTSPromise(fun(resolve: (result: HonorOaidResult) -> Unit, reject: (err: Any) -> Unit){
		// Stored before the thread starts, which answers it. Reject is never called;
		// failures resolve with error set.
		_resolve = resolve
		val ctx: Context = getAppContext()!!
		HonorOaidThread(ctx, resolve).start()
	})
}

suspend fun getHonorOAIDByJs(): Deferred<HonorOaidResult> {
	return getHonorOAID().toDeferred()
}
