/*
 * Marks the app's Glide module, using default settings with no custom configuration.
 */
package com.fenvolix.subtilerecruitment.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
