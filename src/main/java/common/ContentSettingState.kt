package common

/** The content settings (fonts, sizes) changed: pages showing content redraw it. */
interface ContentSettingState {
    object Updated : ContentSettingState
}
