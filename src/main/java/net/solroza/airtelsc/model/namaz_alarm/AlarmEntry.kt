package net.solroza.airtelsc.model.namaz_alarm

/** A prayer-time alarm the user set: which prayer (waqth/name), its request code and sound. */
data class AlarmEntry(
    val alarmId: Int = 0,
    val waqth: String? = null,
    val name: String? = null,
    val alarmType: Int = 0,
    val requestCode: Int = alarmId
)
