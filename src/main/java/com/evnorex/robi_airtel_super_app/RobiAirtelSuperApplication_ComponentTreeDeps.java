/*
 * Marker type whose annotation lets Hilt gather this application's component tree.
 */
package com.evnorex.robi_airtel_super_app;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class RobiAirtelSuperApplication_ComponentTreeDeps {
}
