/*
 * Pairs a navigation action with an untyped payload whose expected type depends on the target.
 */
package app.navigation2

import navigation.NavigationAction as NavDestination

data class NavigateTo(val target: NavDestination, val data: Any)
