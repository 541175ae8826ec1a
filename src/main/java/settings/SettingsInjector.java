package settings;

/** One of the fragments' component's injectors. */
public interface SettingsInjector {
    void injectMelraLiaFragment(io.selvimex.fonts.melralia.presentation.view.fragment.MelraLiaFragment fragment);
}
