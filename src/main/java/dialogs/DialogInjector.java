package dialogs;

/** One of the fragments' component's injectors. */
public interface DialogInjector {
    void injectBroadcastReceiver();
}
