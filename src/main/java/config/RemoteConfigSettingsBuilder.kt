package config

import y8.c_2

/**
 * Applies the same two fixed values on every invocation.
 */
object RemoteConfigSettingsBuilder : (c_2.a_2) -> Unit {

  override fun invoke(settings: c_2.a_2) {
    settings.b(0)
    settings.a(10)
  }
}
