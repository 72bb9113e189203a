/*
 * Type that OverlayWrapper provides to its content through LocalOverlayController.
 */
package com.evnorex.robi_airtel_super_app.ui.components

interface OverlayController
