/*
 * Uses the platform WebChromeClient behaviour unchanged and adds no overrides.
 */
package com.evnorex.robi_airtel_super_app.ui.features.bkash_onboarding.landing.components

import android.webkit.WebChromeClient

class BkashTnCWebChromeClient : WebChromeClient()
