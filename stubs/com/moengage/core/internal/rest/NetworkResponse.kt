// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry.
package com.moengage.core.internal.rest

/** Outcome of one SDK network call. */
interface NetworkResponse
