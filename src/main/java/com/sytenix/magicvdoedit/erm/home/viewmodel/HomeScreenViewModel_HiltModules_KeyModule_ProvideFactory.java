/*
 * Exposes the HomeScreenViewModel key as a Provider<String>. Both get() and the static provide()
 * return KeyModule's literal, and create() shares one stateless instance.
 */
package com.sytenix.magicvdoedit.erm.home.viewmodel;

import java.util.Objects;

import javax.inject.Provider;

public final class HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HomeScreenViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the JVM builds this instance once, on first use of create(), without explicit
     * locking.
     */
    private static final HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
