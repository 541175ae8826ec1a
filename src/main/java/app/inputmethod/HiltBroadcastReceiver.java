/*
 * Injects dependencies into this receiver on its first onReceive, through the application's
 * generated component cast to ReceiverInjector. The volatile flag and the lock give double-checked
 * locking, so overlapping first deliveries inject only once.
 */
package app.inputmethod;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBroadcastReceiver extends BroadcastReceiver {
  public volatile boolean injected = false;
  public final Object injectionLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectionLock) {
        // Rechecked under the lock, because another thread may have injected while this one
        // waited.
        if (!injected) {
          Application application =
              Contexts.getApplication( context.getApplicationContext());
          if (application instanceof GeneratedComponentManager) {
            ReceiverInjector injector = (ReceiverInjector) ((GeneratedComponentManager<?>) application).generatedComponent();
            injector.inject((InputMethodStateReceiver) this);
          } else {
            throw new IllegalArgumentException(
                String.format(
                    "Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. "
                       + "Found: %s",
                    application.getClass()));
          }
          // Set only after inject returns, so a throw leaves it false and the next delivery
          // retries.
          injected = true;
        }
      }
    }
  }
}
