package uts.sdk.modules.honorOaid

import android.content.Context

import com.hihonor.ads.identifier.AdvertisingIdClient

class HonorOaidThread(private val ctx: Context) : Thread("HonorOaidThread") {
	override fun run() {
		// Every outcome, including null info or any thrown error, resolves the shared callback,
		// which is then cleared so it fires once.
		try {
			val info: AdvertisingIdClient.Info?
			info = AdvertisingIdClient.getAdvertisingIdInfo(ctx)
			if (info != null) {
				_resolve?.invoke(HonorOaidResult(
					oaid = info.id,
					limit = info.isLimit
				))
			} else {
				_resolve?.invoke(HonorOaidResult(
					error = "info is null"
				))
			}
		} catch (e: Throwable) {
			_resolve?.invoke(HonorOaidResult(
				error = "$e"
			))
		} finally {
			_resolve = null
		}
	}
}
