package io.selvimex.fonts.moreinfo.presentation.viewmodel

import app.keyboard.KeyboardHandler

/**
 * The more-info screen's clicks, one per row; the binding holds it as its KeyboardHandler.
 */
abstract class MoreInfoActions : KeyboardHandler() {
    abstract val onBackClick: () -> Unit
    abstract val onHowToUseClick: () -> Unit
    abstract val onMoreAppsClick: () -> Unit
    abstract val onSupportClick: () -> Unit
    abstract val onTermsOfUseClick: () -> Unit
    abstract val onPrivacyPolicyClick: () -> Unit
    abstract val onDevMenuClick: () -> Unit
    abstract val onActionClick: () -> Unit
    abstract val onSubscriptionsClick: () -> Unit
}
