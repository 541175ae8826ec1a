package routing

/** The keyboard's name for [navigation.Router]. */
typealias Router = navigation.Router
