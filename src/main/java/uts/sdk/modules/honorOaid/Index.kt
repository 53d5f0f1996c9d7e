package uts.sdk.modules.honorOaid

import android.content.Context

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toDeferred
import io.dcloud.uts.android.getAppContext

import kotlinx.coroutines.Deferred

// Pending resolver of the current request; cleared by the worker thread once it has answered
var _resolve: ((result: HonorOaidResult) -> Unit)? = null

fun getHonorOAID(): UTSPromise<HonorOaidResult> {
	return UTSPromise(fun(resolve: (result: HonorOaidResult) -> Unit, reject: (err: Any) -> Unit){
		// Stored before the thread starts so the worker can answer. Reject is never called;
		// failures resolve with error set.
		_resolve = resolve
		val ctx: Context = getAppContext()!!
		HonorOaidThread(ctx).start()
	})
}

suspend fun getHonorOAIDByJs(): Deferred<HonorOaidResult> {
	return getHonorOAID().toDeferred()
}
