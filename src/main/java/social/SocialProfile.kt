package social

import com.google.gson.Gson

/** The social (Google/Facebook) account a sign-up came with; screens pass it along as JSON. */
data class SocialProfile(
    val provider: String = "",
    val name: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = ""
) {
    fun toJson(): String = Gson().toJson(this)
}
