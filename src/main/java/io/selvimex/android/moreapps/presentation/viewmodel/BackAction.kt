/*
 * Navigation action whose value is the string "back", sent by the more-apps screen.
 */
package io.selvimex.android.moreapps.presentation.viewmodel

import navigation.NavigationAction

class BackAction : NavigationAction {
    override val value: String
        get() = "back"
}
