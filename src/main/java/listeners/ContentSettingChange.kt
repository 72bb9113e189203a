package listeners

/** What the Qurbani pages hear from the content settings: they changed (fonts, sizes). */
interface ContentSettingChange {
    object Changed : ContentSettingChange
}
