package service;

/** One of the fragments' component's injectors. */
public interface ServiceInjector {
    void injectService();
}
