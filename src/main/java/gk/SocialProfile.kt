package gk

/** A social (Google) account the user signed in with, as the profile's link request needs it. */
data class SocialProfile(
    val uid: String,
    val provider: String,
    val token: String,
    val idToken: String,
    val socialName: String
)
