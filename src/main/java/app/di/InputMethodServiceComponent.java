/*
 * Builds and caches the objects the input-method service view needs. The constructor wraps one
 * ServiceSwitchingProvider per dependency in DoubleCheck, so each dependency is made at most once
 * per component and then shared. A switching provider knows only its index and calls back into
 * this component or the app-wide component for the objects it depends on.
 * injectInputMethodServiceView pulls the view model, adapters and decorations from those providers
 * and builds a new navigator on each call.
 */
package app.di;

import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Provider;

import app.audio.SoundEffectPlayer;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;

import app.keyboard.fonts.FontEntityMapper;
import app.keyboard.layouts.FontKeyboardMapper;
import app.keyboard.layouts.KeyboardCaseMapper;
import app.keyboard2.KeyboardButton;
import app.keyboard2.KeyboardCase;
import app.keyboard2.KeyboardFont;
import app.solnoro.SolnoRoRepository;
import app.solnoro.SolnoRoRepositoryImpl;
import app.fonts.decor.FontItemDecoration;
import app.languages.LanguageAdapter;
import app.mapping.EntityMapper;
import app.model.ObservableState;
import app.navigation.InputMethodNavigator;
import app.ui.decoration.LanguageItemDecoration;
import app.ui.fonts.ExtendedFontsAdapter;
import fonts.repository.InMemoryFontRepository;
import fonts.ui.FontListAdapter;
import io.selvimex.fonts.inputmethod.presentation.view.input.InputMethodServiceView;
import io.selvimex.fonts.inputmethod.presentation.viewmodel.InputMethodServiceViewModel;
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardCase;
import io.selvimex.fonts.source.data.entities.keyboards.SourceKeyboardFont;
import io.selvimex.fonts.source.data.entities.locales.SourceLocale;
import keyboard.ui.KeyboardViewModel;
import app.toolbar.ToolbarHelper;
import model.FontItem;
import locale2.LocaleMapper;
import model.FontEntry;
import repository.KeyboardRepositoryImpl;

public final class InputMethodServiceComponent extends InjectedViewBase {
    public final AppComponent singletonComponent;

    public Provider<KeyboardViewModel> inputMethodServiceFormProvider;
    public Provider<ObservableState> rateUsFormProvider;
    public Provider<EntityMapper<SourceKeyboardFont, FontItem>> keyboardFontMapperProvider;
    public Provider<EntityMapper<SourceLocale, FontEntry>> languageMapperProvider;
    public Provider<EntityMapper<String, KeyboardButton>> keyboardCharMapperProvider;
    public Provider<EntityMapper<SourceKeyboardCase, KeyboardCase>> keyboardCaseMapperProvider;
    public Provider<EntityMapper<SourceKeyboardFont, KeyboardFont>> keyboardFontFromSourceMapperProvider;
    public Provider<SolnoRoRepository> inputMethodServiceInteractorProvider;
    public Provider<InputMethodServiceViewModel> inputMethodServiceViewModelProvider;
    public Provider<FontListAdapter> fontsAdapterProvider;
    public Provider<RecyclerView.ItemDecoration> fontItemDecorationProvider;
    public Provider<ExtendedFontsAdapter> fontsExtendedAdapterProvider;
    public Provider<LanguageAdapter> languagesAdapterProvider;
    public Provider<RecyclerView.ItemDecoration> languageItemDecorationProvider;

    public InputMethodServiceComponent(AppComponent component) {
        singletonComponent = component;

        // Indices are not assigned in field order. This is harmless because no get runs during
        // construction, and every provider reads the other fields only when it is called.
        inputMethodServiceFormProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 1));
        rateUsFormProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 2));
        keyboardFontMapperProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 4));
        languageMapperProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 5));
        keyboardCharMapperProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 8));
        keyboardCaseMapperProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 7));
        keyboardFontFromSourceMapperProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 6));
        inputMethodServiceInteractorProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 3));
        // Index 0 combines the form, rate-us state and interactor providers, so its first get also
        // triggers their first gets.
        inputMethodServiceViewModelProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 0));
        fontsAdapterProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 9));
        fontItemDecorationProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 10));
        fontsExtendedAdapterProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 11));
        languagesAdapterProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 12));
        languageItemDecorationProvider = DoubleCheck.provider(new ServiceSwitchingProvider<>(singletonComponent, this, 13));
    }

    @Override
    public final void injectInputMethodServiceView(InputMethodServiceView inputMethodServiceView) {
        // The view model comes from a cached provider, so every view injected by this component
        // receives the same instance.
        inputMethodServiceView.viewModel = inputMethodServiceViewModelProvider.get();
        // Unlike the other fields, the navigator is not cached: a new one is built from the
        // application context on every injection.
        inputMethodServiceView.router = new InputMethodNavigator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule));
        inputMethodServiceView.fontsAdapter = fontsAdapterProvider.get();
        inputMethodServiceView.fontItemDecoration = fontItemDecorationProvider.get();
        inputMethodServiceView.fontsExtendedAdapter = fontsExtendedAdapterProvider.get();
        inputMethodServiceView.languagesAdapter = languagesAdapterProvider.get();
        inputMethodServiceView.languageItemDecoration = languageItemDecorationProvider.get();
    }

    /**
     * Maps an index to one construction recipe, so a single class serves all fourteen provider
     * fields. Indices 0 through 13 are valid.
     */
    public static final class ServiceSwitchingProvider<T> implements Provider<T> {
        public final AppComponent singletonComponent;
        public final InputMethodServiceComponent component;
        public final int index;

        public ServiceSwitchingProvider(
                AppComponent singletonComponent, InputMethodServiceComponent component, int index) {
            this.singletonComponent = singletonComponent;
            this.component = component;
            this.index = index;
        }

        @Override
        public final T get() {
            int i = this.index;
            // Each branch casts to T unchecked. The caller's type is checked only when the value
            // is used, so each index must match the field it was paired with in the constructor.
            switch (i) {
                case 0:
                    // Reads this component's cached providers, so the form, state and interactor
                    // passed here are the same instances any other consumer of those providers
                    // gets.
                    return (T) new InputMethodServiceViewModel(component.inputMethodServiceFormProvider.get(), component.rateUsFormProvider.get(), component.inputMethodServiceInteractorProvider.get());
                case 1:
                    // Each call reads the app-wide resources provider. Caching happens in the
                    // DoubleCheck wrapper, not here.
                    return (T) new KeyboardViewModel(singletonComponent.resources.get());
                case 2:
                    return (T) new ObservableState();
                case 3:
                    // The first get here triggers indices 4, 5 and 6, and 6 in turn pulls 7, which
                    // pulls 8. KeyboardRepositoryImpl, InMemoryFontRepository and
                    // SoundEffectPlayer are created inline rather than through providers, so each
                    // repository built here gets its own. The remaining arguments come from
                    // app-wide providers or static AppComponent helpers.
                    return (T) new SolnoRoRepositoryImpl(singletonComponent.inputMethodServiceWatcher.get(), singletonComponent.subscriptionWatcher.get(), component.keyboardFontMapperProvider.get(), component.languageMapperProvider.get(), component.keyboardFontFromSourceMapperProvider.get(), singletonComponent.entityMapper.get(), new KeyboardRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule), singletonComponent.gson.get(), new InMemoryFontRepository()), singletonComponent.inputMethodServiceStore.get(), AppComponent.provideRemoteConfigStore(singletonComponent), AppComponent.provideFontStore(singletonComponent), singletonComponent.rateUsChecker.get(), AppComponent.provideFontRepository(singletonComponent), new SoundEffectPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.appModule)), singletonComponent.purchasesRepository.get());
                case 4:
                    return (T) new FontEntityMapper();
                case 5:
                    return (T) new LocaleMapper();
                case 6:
                    // Depends on the case mapper at index 7, which itself depends on index 8, so
                    // the first get here builds that chain from the bottom up.
                    return (T) new FontKeyboardMapper(component.keyboardCaseMapperProvider.get());
                case 7:
                    return (T) new KeyboardCaseMapper(component.keyboardCharMapperProvider.get());
                case 8:
                    return (T) new ToolbarHelper(1);
                case 9:
                    return (T) new FontListAdapter();
                case 10:
                    // The decorations at indices 10 and 13 both take the app-wide resources.
                    return (T) new FontItemDecoration(singletonComponent.resources.get());
                case 11:
                    return (T) new ExtendedFontsAdapter();
                case 12:
                    return (T) new LanguageAdapter();
                case 13:
                    return (T) new LanguageItemDecoration(singletonComponent.resources.get());
                default:
                    // Reached only for an index outside 0 through 13. The offending index is
                    // carried in the error.
                    throw new AssertionError(i);
            }
        }
    }
}
