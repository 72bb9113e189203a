package net.solroza.airtelsc.extension

// The same helpers called with the receiver as first argument (a separate file keeps the JVM names apart).

import android.app.Activity
import android.content.Context
import android.content.Intent
import net.solroza.airtelsc.ui.binge_host.BingeHostActivity

fun navigateToBinge(context: Context, url: String?) = context.navigateToBinge(url)
