package contracts

import androidx.activity.result.contract.ActivityResultContracts

/** Asks for one runtime permission; the result tells whether it was granted. */
typealias RequestPermissionContract = ActivityResultContracts.RequestPermission

/** Opens the contact picker; the result is the picked contact's URI, or null. */
typealias PickContactContract = ActivityResultContracts.PickContact
