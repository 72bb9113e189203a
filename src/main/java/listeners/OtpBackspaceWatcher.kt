package listeners

/** What the Qurbani pages hear from the content settings: they changed (fonts, sizes). */
interface OtpBackspaceWatcher {
    object Changed : OtpBackspaceWatcher
}
