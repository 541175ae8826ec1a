package keyboardsettings

import app.device.DevicePrefs
import app.keyboard.settings.SettingsStore

/** The setup state and onboarding flag, kept in [DevicePrefs]. */
class SettingsStoreImpl(prefs: DevicePrefs) : SettingsStore by prefs
