/*
 * A plain Fragment with no added behaviour, so it shows no view.
 */
package io.selvimex.android.navigation.fragment

import androidx.fragment.app.Fragment

class EmptyFragment : Fragment()
