package net.solroza.airtelsc.utils

import androidx.activity.result.contract.ActivityResultContracts

/** The contract the screens register to start an activity and get its result back. */
typealias StartActivityForResultContract = ActivityResultContracts.StartActivityForResult
