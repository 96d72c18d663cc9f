/*
 * Declares UpdateViewModel's ViewModel binding and its string key.
 */
package com.sytenix.magicvdoedit.erm.home.viewmodel;

import androidx.lifecycle.ViewModel;

public final class UpdateViewModel_HiltModules {
  private UpdateViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    public abstract ViewModel binds(UpdateViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The class's full name is spelled out here, so moving or renaming the class leaves this
      // literal unchanged.
      return "com.sytenix.magicvdoedit.erm.home.viewmodel.UpdateViewModel";
    }
  }
}
