package com.sytenix.magicvdoedit.erm.information;

import android.content.Context;

import com.sytenix.magicvdoedit.base.BaseActivityK;

import g.t.d0;

import k.o0.b.e_2;

import l.b.a.c.c.a;
import l.b.b.b;

public abstract class Hilt_InformationActivity extends BaseActivityK implements b {
  /**
   * Volatile, so the double-checked lock in componentManager() never hands another thread a partly
   * built manager.
   */
  private volatile a componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_InformationActivity() {
    super();
    // Injection waits until a context is available rather than running in the constructor.
    init();
  }

  private void init() {
    addOnContextAvailableListener(new g.a.d.b() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final a componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager.
   */
  public a createComponentManager() {
    return new a(this);
  }

  public void inject() {
    // The flag limits injection to once per instance. The cast needs this object to be an
    // InformationActivity, or it throws ClassCastException.
    if (!injected) {
      injected = true;
      ((InformationActivity_GeneratedInjector) this.generatedComponent()).injectInformationActivity((InformationActivity) this);
    }
  }

  @Override
  public d0.b getDefaultViewModelProviderFactory() {
    return e_2.d(this);
  }
}
