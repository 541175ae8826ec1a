package menu;

/** One of the fragments' component's injectors. */
public interface MenuInjector {
    void injectInputMethodService();
}
