package net.solroza.airtelsc.ui.profile

import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import gk.SocialProfile
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.utils.GoogleSignInHelper

/**
 * Linking a Google account on the social-login screen: the sign-in client, starting the Google
 * sign-in, and turning its result into the account the screen then checks with the server.
 */
object SocialLoginHelper {

    fun setupGoogleSignIn(activity: SocialLoginActivity) {
        activity.sessionStore = GoogleSignInHelper(activity)
    }

    fun linkGoogleAccount(activity: SocialLoginActivity, view: View) {
        val signIn = activity.sessionStore ?: GoogleSignInHelper(activity).also { activity.sessionStore = it }
        activity.googleSignInLauncher.launch(signIn.signInIntent)
    }

    /** A signed-in account is held and checked with the server; a failed sign-in is reported. */
    fun handleSignInResult(activity: SocialLoginActivity, task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            activity.socialAccount = SocialProfile(
                uid = account.id.orEmpty(),
                provider = "google",
                token = account.idToken.orEmpty(),
                idToken = account.idToken.orEmpty(),
                socialName = account.displayName.orEmpty()
            )
            activity.checkSocialNetworkStatus()
        } catch (e: ApiException) {
            activity.showToast(activity.getString(R.string.text_authentication_failed))
        }
    }
}
