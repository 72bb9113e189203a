/*
 * Adds Google sign-in to FragmentLoginNew. setupSocialLogin makes the client, and
 * launchGoogleSignIn starts the chooser through the fragment's launcher. handleGoogleSignInTask
 * turns the result into a SocialAccountInfo held on the fragment, then asks the server for a
 * token.
 */
package net.solroza.airtelsc.ui.revamp2024

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.utils.GoogleSignInHelper

internal fun FragmentLoginNew.setupSocialLogin() {
    googleSignInClient = GoogleSignInHelper(requireActivity())
}

internal fun FragmentLoginNew.launchGoogleSignIn() {
    // Creates and stores the client if setupSocialLogin has not run.
    val client = googleSignInClient ?: GoogleSignInHelper(requireActivity()).also { googleSignInClient = it }
    // Signs out first so the account chooser shows every time.
    client.signOut()
    googleSignInLauncher.launch(client.signInIntent)
}

/** A signed-in account asks the server for a token; a failed sign-in only tells the user. */
internal fun FragmentLoginNew.handleGoogleSignInTask(task: Task<GoogleSignInAccount>) {
    try {
        // getResult throws ApiException when sign-in fails or is cancelled, which lands in the
        // catch below.
        val account = task.getResult(ApiException::class.java)
        // Missing fields become empty strings, and the Google ID token is stored as accessToken.
        socialAccountInfo = SocialAccountInfo(
            userId = account.id.orEmpty(),
            accessToken = account.idToken.orEmpty(),
            provider = "google",
            name = account.displayName.orEmpty(),
            socialEmail = account.email.orEmpty(),
            profileImageUrl = account.photoUrl?.toString().orEmpty()
        )
        requestSocialAccountToken()
    } catch (e: ApiException) {
        showToast(getString(R.string.text_authentication_failed))
    }
}
