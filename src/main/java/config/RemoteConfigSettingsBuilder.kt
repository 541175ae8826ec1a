/*
 * Configures remote config fetching with no minimum interval between fetches and a ten-second
 * timeout.
 */
package config

import remoteconfig.RemoteConfigSettings

object RemoteConfigSettingsBuilder : (RemoteConfigSettings.Builder) -> Unit {

  override fun invoke(settings: RemoteConfigSettings.Builder) {
    settings.setMinimumFetchIntervalInSeconds(0)
    settings.setFetchTimeoutInSeconds(10)
  }
}
