/*
 * Builds a Google sign-in client that asks for email and profile. Screens launch signInIntent to
 * get the result and call signOut to clear the signed-in account.
 */
package net.solroza.airtelsc.utils

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/** The Google sign-in client of the login screens (email + profile). */
class GoogleSignInHelper(activity: Activity) {

    val client: GoogleSignInClient = GoogleSignIn.getClient(
        activity,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build()
    )

    val signInIntent: Intent get() = client.signInIntent

    fun signOut() {
        // The returned task isn't awaited, so sign-out may still be running when this returns.
        client.signOut()
    }
}
