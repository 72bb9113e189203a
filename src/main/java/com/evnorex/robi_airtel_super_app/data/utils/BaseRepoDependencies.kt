/*
 * Declares an empty injectable singleton with no constructor dependencies.
 */
package com.evnorex.robi_airtel_super_app.data.utils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BaseRepoDependencies @Inject constructor()
