/*
 * Fragment that subclasses x_2 and adds no members or behaviour of its own.
 */
package io.selvimex.android.navigation.presentation.fragment

import t2.x_2

class EmptyFragment : x_2()
