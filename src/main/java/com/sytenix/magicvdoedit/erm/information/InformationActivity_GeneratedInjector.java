package com.sytenix.magicvdoedit.erm.information;

/**
 * Hilt_InformationActivity.inject() casts generatedComponent() to this type, so that component
 * must implement it.
 */
public interface InformationActivity_GeneratedInjector {
  void injectInformationActivity(InformationActivity unsafeCastContext);
}
