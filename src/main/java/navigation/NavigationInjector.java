package navigation;

/** One of the fragments' component's injectors. */
public interface NavigationInjector {
    void injectAppWidget();
}
