package startup;

/** One of the fragments' component's injectors. */
public interface StartupInjector {
    void injectOnboardingFragment(io.selvimex.fonts.onboarding.presentation.view.fragment.OnboardingFragment fragment);
}
