/*
 * Wraps UpdateViewModel's key in a Provider<String>. create() returns one shared instance, and
 * either get() or provide() returns the key.
 */
package com.sytenix.magicvdoedit.erm.home.viewmodel;

import java.util.Objects;

import javax.inject.Provider;

public final class UpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = UpdateViewModel_HiltModules.KeyModule.provide();
    // Checks the key at the point where it is provided. With KeyModule returning a literal, this
    // check always passes.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final UpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
