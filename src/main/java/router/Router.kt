package router

/** The launcher's name for [navigation.Router]. */
typealias Router = navigation.Router
