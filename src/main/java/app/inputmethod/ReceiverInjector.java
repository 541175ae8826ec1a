/*
 * Entry point HiltBroadcastReceiver gets from the generated component to inject receivers.
 */
package app.inputmethod;

public interface ReceiverInjector {
  void inject(InputMethodStateReceiver receiver);
}
