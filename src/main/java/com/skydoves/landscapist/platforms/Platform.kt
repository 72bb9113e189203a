/*
 * Keeps Dispatchers.IO in a value visible only within this module.
 */
package com.skydoves.landscapist.platforms

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal val a: CoroutineDispatcher = Dispatchers.IO
