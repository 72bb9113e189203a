package net.solroza.airtelsc.utils

/** The lifestyle sections (by filter key) that the lifestyle page can show; others in the response are left out. */
object SectionFilters {
    fun allowedKeys(): List<String> =
        listOf("weather", "news", "robi_club", "sports", "sports_videos", "custom", "namaz_timings")
}
