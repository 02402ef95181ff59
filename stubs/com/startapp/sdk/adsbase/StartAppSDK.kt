// Stand-in for the StartApp ad SDK, an ad service that is not rebuilt here: it only logs its start.
package com.startapp.sdk.adsbase

import android.content.Context
import android.util.Log

object StartAppSDK {
    /**
     * Ignores context and returnAds and only logs, where the real StartAppSDK.init sets up ad
     * serving.
     */
    fun init(context: Context, appId: String, returnAds: Boolean) {
        Log.i("StartAppSDK", "stand-in for $appId: no ads")
    }
}
