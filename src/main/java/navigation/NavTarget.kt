/*
 * Lists navigation destinations, each with a string value exposed through NavigationAction,
 * imported here as ValueHolder. Code that maps strings to destinations depends on these exact
 * values.
 */
package navigation

import navigation.NavigationAction as ValueHolder

/**
 * A value cannot be found by lowercasing the constant's name. For example, RESTART_ACTIVITY maps
 * to "restart_root_activity" and HOW_TO_ROOT to "how_to". Every value here is distinct, so a
 * lookup by value matches at most one constant.
 */
enum class NavTarget(override val value: String) : ValueHolder {
    BACK(value = "back"),
    ONBOARDING(value = "onboarding"),

    HOW_TO_ROOT(value = "how_to"),
    HOW_TO_DEBUG(value = "how_to_debug"),
    SUCCESS_ROOT(value = "success"),

    SHARE(value = "share"),
    MORE_INFO(value = "more_info"),
    HOW_TO_USE(value = "how_to_use"),
    MORE_APPS(value = "more_apps"),
    MORE_APPS_URL(value = "more_apps_url"),
    SUPPORT(value = "support"),
    PRIVACY_POLICY(value = "privacy_policy"),
    TERMS_OF_USE(value = "terms_of_use"),
    DEV_MENU(value = "dev_menu"),
    APP_SETTINGS(value = "app_settings"),

    INPUT_METHOD_SETTINGS(value = "input_method_settings"),
    INPUT_METHOD_PICKER(value = "input_method_picker"),

    RESTART_ACTIVITY(value = "restart_root_activity"),
    INPUT_METHOD_START_APP(value = "input_method_start_app"),

    RATE_APP_POSITIVE(value = "rate_app_positive"),
    RATE_APP_NEGATIVE(value = "rate_app_negative"),

    CLOSE_APP(value = "close_app"),

    SUBSCRIPTIONS_MAIN(value = "subscriptions_main"),

    POP_UP_WINDOWS_FROM_BACKGROUND_PERMISSION(value = "pop_up_windows_from_background_permission")
}
