/*
 * A TikTok SDK init callback that ignores both success and failure.
 */
package com.evnorex.robi_airtel_super_app.domain.analytics

import com.tiktok.TikTokBusinessSdk

class TikTokInitCallback : TikTokBusinessSdk.TTInitCallback {
	override fun success() {}

	override fun fail(code: Int, msg: String?) {}
}
