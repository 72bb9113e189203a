package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item

/** A family member row's selection state: shown only, ticked for deletion, or selectable and not ticked. */
enum class Status {
    VIEW,
    CHECKED,
    UNCHECKED,
}
