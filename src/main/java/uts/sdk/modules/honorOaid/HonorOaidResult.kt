/*
 * Data holder for an OAID lookup: oaid and limit on success, else error.
 */
package uts.sdk.modules.honorOaid

import io.dcloud.uts.UTSObject

class HonorOaidResult(
	/**OAID*/
	var oaid: String? = null,
	/**是否限制*/
	var limit: Boolean? = null,
	/**错误信息*/
	var error: String? = null
) : UTSObject()
