/*
 * Hilt entry point for the activity component: Hilt_InformationActivity.inject() casts the
 * generated component to this interface and calls injectInformationActivity with the activity.
 */
package com.sytenix.magicvdoedit.erm.information;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = InformationActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InformationActivity_GeneratedInjector {
  void injectInformationActivity(InformationActivity unsafeCastContext);
}
