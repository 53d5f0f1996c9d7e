package uts.sdk.modules.honorOaid

import android.content.Context

import com.hihonor.ads.identifier.AdvertisingIdClient

class HonorOaidThread(private val ctx: Context, private val resolve: (result: HonorOaidResult) -> Unit) : Thread("HonorOaidThread") {
	override fun run() {
		// Every outcome, including null info or any thrown error, resolves this request's callback;
		// the shared one is then cleared unless a later request has replaced it.
		try {
			val info = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
			if (info != null) {
				resolve(HonorOaidResult(
					oaid = info.id,
					limit = info.isLimit
				))
			} else {
				resolve(HonorOaidResult(
					error = "info is null"
				))
			}
		} catch (e: Throwable) {
			resolve(HonorOaidResult(
				error = "$e"
			))
		} finally {
			if (_resolve === resolve) _resolve = null
		}
	}
}
