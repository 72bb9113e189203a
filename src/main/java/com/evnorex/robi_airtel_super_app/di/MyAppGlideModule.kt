/*
 * The app-level Glide module; it overrides nothing, so Glide keeps its default configuration.
 */
package com.evnorex.robi_airtel_super_app.di

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
