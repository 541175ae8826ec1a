package app.navigation

/** The keyboard navigator's name for [navigation.Navigator]. */
typealias Navigator = navigation.Navigator
