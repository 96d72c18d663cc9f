/*
 * Sets up Hilt activity injection for InformationActivity. The constructor registers a
 * context-available listener, and once the activity has a context that listener calls inject().
 * inject() asks a lazily built ActivityComponentManager for the component and passes this
 * activity, cast to InformationActivity, to injectInformationActivity. The default view-model
 * factory is also wrapped so that Hilt-bound view models can be obtained for this activity.
 */
package com.sytenix.magicvdoedit.erm.information;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.sytenix.magicvdoedit.base.BaseActivityK;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_InformationActivity extends BaseActivityK implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_InformationActivity() {
    super();
    init();
  }

  private void init() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets most calls skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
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
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The injected flag makes inject() run its body once, even if the context callback fires
    // again.
    if (!injected) {
      injected = true;
      ((InformationActivity_GeneratedInjector) this.generatedComponent()).injectInformationActivity((InformationActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the factory the superclass supplies, so view models that Hilt binds are created with
    // this activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
