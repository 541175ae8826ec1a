package app.navigation2

/**
 * data is untyped; each target casts it to its own expected type.
 */
data class NavigateTo(val target: NavDestination, val data: Any)
