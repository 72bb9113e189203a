/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.vallevel.rbtsdkui.application

class SharedPrefProviderConstants {
    companion object
}
