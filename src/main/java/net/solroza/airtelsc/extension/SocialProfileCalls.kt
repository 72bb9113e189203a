package net.solroza.airtelsc.extension

import com.google.gson.Gson
import social.SocialProfile

/** Reads a SocialProfile back from the JSON that SocialProfile.toJson wrote. */
fun parseSocialProfile(content: String): SocialProfile? = Gson().fromJson(content, SocialProfile::class.java)
