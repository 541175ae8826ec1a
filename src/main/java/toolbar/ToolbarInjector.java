package toolbar;

/** One of the fragments' component's injectors. */
public interface ToolbarInjector {
    void injectBackupAgent();
}
