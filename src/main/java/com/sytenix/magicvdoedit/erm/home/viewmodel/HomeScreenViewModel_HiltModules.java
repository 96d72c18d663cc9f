/*
 * Declares HomeScreenViewModel's binding as a ViewModel and the string key that goes with it.
 */
package com.sytenix.magicvdoedit.erm.home.viewmodel;

import androidx.lifecycle.ViewModel;

public final class HomeScreenViewModel_HiltModules {
  private HomeScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(HomeScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The full class name is written as a literal, so it won't follow a rename of the class.
      return "com.sytenix.magicvdoedit.erm.home.viewmodel.HomeScreenViewModel";
    }
  }
}
