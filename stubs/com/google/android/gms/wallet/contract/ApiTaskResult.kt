// Stand-in for Google Pay (com.google.android.gms:play-services-wallet): not served by the registry.
package com.google.android.gms.wallet.contract

import com.google.android.gms.common.api.Status

/** The outcome of a Google Pay task: its result (null unless it succeeded) and status. */
class ApiTaskResult<T>(val result: T?, val status: Status)
