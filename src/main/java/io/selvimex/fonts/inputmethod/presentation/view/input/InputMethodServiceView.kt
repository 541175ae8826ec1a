/*
 * Runs an input method service that is also its own lifecycle owner: each service callback moves
 * the registry one step, so LiveData observers tied to the service follow the keyboard's bind,
 * show, hide and unbind cycle. The input view is a data binding wired to the view model's
 * callbacks and state, plus list adapters whose clicks change the font or language and reload the
 * keys. Each start of the input view stores the editor info, launches a selection restore, picks
 * the action-key icon, syncs purchases, counts a session and attaches the input connection.
 * Finishing the view undoes the connection, editor info and selection job.
 */
package io.selvimex.fonts.inputmethod.presentation.view.input

import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.fonts.binding.FontListBinding
import livedata.EventObserver
import app.ui.fonts.ExtendedFontsAdapter
import fonts.ui.FontListAdapter
import io.selvimex.fonts.R
import io.selvimex.fonts.inputmethod.presentation.viewmodel.InputMethodServiceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.languages.LanguageAdapter
import routing.Router
import service.BaseInputMethodService

class InputMethodServiceView : BaseInputMethodService(), LifecycleOwner {
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Must be assigned before onCreate, which observes its navigation events; every callback in
     * the class dereferences it, as do the router and adapters.
     */
    lateinit var viewModel: InputMethodServiceViewModel
    lateinit var router: Router
    lateinit var fontsAdapter: FontListAdapter
    lateinit var fontItemDecoration: RecyclerView.ItemDecoration
    lateinit var fontsExtendedAdapter: ExtendedFontsAdapter
    lateinit var languagesAdapter: LanguageAdapter
    lateinit var languageItemDecoration: RecyclerView.ItemDecoration

    override fun onBindInput() {
        super.onBindInput()
        // Reaching STARTED makes the navigation observer registered in onCreate active.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // Routes arrive only while the registry is at least STARTED, that is, between onBindInput
        // and onUnbindInput.
        viewModel.navigationEvent.observe(this, EventObserver { router.route(it) })
    }

    override fun onCreateInputView(): View {

        val binding = FontListBinding.inflate(layoutInflater)

        binding.setCallbacks(viewModel.callbacks)
        binding.setRatingPromptCallbacks(viewModel.ratingPromptCallbacks)
        binding.setSubscriptionCallbacks(viewModel.subscriptionCallbacks)
        binding.setFormState(viewModel.formState)
        binding.setRatingPromptState(viewModel.ratingPromptState)

        // The page is reset and the font selected before reloadKeys, so the reload sees the new
        // font. The form's selectedFont is then copied from the repository.
        fontsAdapter.onItemClick = {
            viewModel.fontRepository.setPage(0)
            viewModel.fontRepository.selectFont(it.font)
            viewModel.reloadKeys()
            viewModel.formState.selectedFont.value = viewModel.fontRepository.selectedFont
            viewModel.updateKeyboardCase(true)
        }

        binding.setFontsAdapter(fontsAdapter)
        binding.setFontItemDecoration(fontItemDecoration)

        // Unlike the main list, this does not update selectedFont, and it closes the extended
        // panel after the switch.
        fontsExtendedAdapter.onItemClick = {
            viewModel.fontRepository.setPage(0)
            viewModel.fontRepository.selectFont(it.font)
            viewModel.reloadKeys()
            viewModel.updateKeyboardCase(true)
            viewModel.formState.extendedFontsVisible.value = false
        }

        binding.setFontsExtendedAdapter(fontsExtendedAdapter)

        // reloadLanguage runs before reloadKeys, so the keys are rebuilt for the newly selected
        // language.
        languagesAdapter.onItemClick = {
            viewModel.fontRepository.setPage(0)
            viewModel.fontRepository.selectLanguage(it.language)
            viewModel.reloadLanguage()
            viewModel.reloadKeys()
            viewModel.updateKeyboardCase(true)
        }

        binding.setLanguagesAdapter(languagesAdapter)
        binding.setLanguageItemDecoration(languageItemDecoration)
        binding.setRatingListener(viewModel.ratingListener)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Jumping to DESTROYED also removes the navigation observer from the LiveData.
        lifecycleRegistry.markState(Lifecycle.State.DESTROYED)
        // Only reads the view model; throws if it was never injected.
        viewModel
    }

    override fun onFinishInputView(finishingInput: Boolean) {
        super.onFinishInputView(finishingInput)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)

        // Cleared before updateKeyboardCase, so that call runs with no connection set.
        viewModel.inputConnection = null
        viewModel.updateKeyboardCase(false)
        viewModel.editorInfo = null

        // Unless showWelcome is set, the rating prompt is switched off each time the view is
        // hidden.
        if (!viewModel.fontRepository.showWelcome) {
            viewModel.ratingPromptState.enabled.set(false)
        }

        // Stops a selection restore that is still running from onStartInputView.
        viewModel.selectionJob?.cancel()
    }

    override fun onStartInputView(editorInfo: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)

        // A null argument keeps the stored value, which after onFinishInputView is null.
        editorInfo?.let { viewModel.editorInfo = editorInfo }

        // The job is kept so that onFinishInputView can cancel it.
        viewModel.selectionJob = viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.restoreSelection()
        }

        viewModel.editorInfo?.apply {
            val isMultiline: Boolean = inputType and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0
            // The mask strips flag bits from imeOptions. For example, IME_ACTION_SEARCH combined
            // with a flag still maps to ic_search.
            when (imeOptions and EditorInfo.IME_MASK_ACTION) {
                EditorInfo.IME_ACTION_GO -> viewModel.formState.resId.value = R.drawable.ic_go
                EditorInfo.IME_ACTION_SEARCH -> viewModel.formState.resId.value = R.drawable.ic_search
                EditorInfo.IME_ACTION_NEXT -> viewModel.formState.resId.value = R.drawable.ic_next
                EditorInfo.IME_ACTION_PREVIOUS -> viewModel.formState.resId.value = R.drawable.ic_previous
                // Multi-line fields keep the enter arrow even for the done action
                EditorInfo.IME_ACTION_DONE -> if (!isMultiline) {
                    viewModel.formState.resId.value = R.drawable.ic_done
                } else {
                    viewModel.formState.resId.value = R.drawable.ic_left_arrow
                }
                else -> viewModel.formState.resId.value = R.drawable.ic_left_arrow
            }
        } ?: run {
            viewModel.formState.resId.value = R.drawable.ic_left_arrow
        }

        // Launched without keeping the job, so finishing the view does not cancel it.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.syncPurchases()
        }
        // Counted on every start, including restarts where restarting is true.
        viewModel.countSession()

        // Attached last, so the case update below can read the live connection. A null connection
        // leaves the field null from the last finish.
        super.getCurrentInputConnection()?.let {
            viewModel.inputConnection = it
            viewModel.updateKeyboardCase(false)
        }
    }

    override fun onUnbindInput() {
        super.onUnbindInput()
        // Dropping to CREATED makes the navigation observer inactive until the next bind.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }
}
