/*
 * Builds a Zendesk support request configuration whose custom fields describe the device, the OS,
 * the app version, a premium flag, and an optional user and product. Each CustomFieldKey holds a
 * field id. Keys that depend only on Build produce their own value, while the rest return null and
 * buildRequestConfig adds them from its arguments.
 */
package app.support

import android.content.Context
import android.os.Build
import zendesk.configurations.Configuration
import zendesk.support.CustomField
import zendesk.support.request.RequestConfiguration

class RequestConfigFactory {

    fun buildRequestConfig(context: Context, productName: String?, userId: String?): Configuration {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        val version = packageInfo.versionName
        // longVersionCode exists from Android P (API 28); older versions fall back to the int
        // versionCode.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
        // mapNotNull keeps only the keys with a self-built value, which are device model and
        // system version. The version field is then added in the form "1.2 (42)" for versionName
        // 1.2 and code 42, and premium is added as false.
        var customFields = CustomFieldKey.values()
            .mapNotNull { it.value }
            .plus(CustomField(CustomFieldKey.APP_VERSION.id, "$version ($versionCode)"))
            .plus(CustomField(CustomFieldKey.PREMIUM.id, false))
        // A null userId or productName adds no field for that key.
        if (userId != null) {
            customFields = customFields.plus(
                CustomField(CustomFieldKey.USER_ID.id, userId),
            )
        }
        if (productName != null) {
            customFields = customFields.plus(
                CustomField(CustomFieldKey.PRODUCT_NAME.id, productName),
            )
        }
        return RequestConfiguration.Builder()
            .withCustomFields(customFields)
            .config()
    }

    enum class CustomFieldKey(val id: Long) {
        DEVICE_MODEL(360006245318L) {
            override val value: CustomField
                get() = CustomField(this.id, "${Build.MANUFACTURER} ${Build.MODEL}")
        },
        APP_VERSION(360006279157L) {
            override val value: CustomField?
                get() = null
        },
        SYSTEM_VERSION(360006247338L) {
            override val value: CustomField
                get() = CustomField(this.id, "Android ${Build.VERSION.RELEASE} (${Build.VERSION.INCREMENTAL})")
        },
        PRODUCT_NAME(360006279337L) {
            override val value: CustomField?
                get() = null
        },
        PREMIUM(360006294017L) {
            override val value: CustomField?
                get() = null
        },
        USER_ID(360010108018L) {
            override val value: CustomField?
                get() = null
        },
        ;

        /**
         * Non-null only for keys whose content comes from Build; the others are null and are
         * filled in by buildRequestConfig.
         */
        abstract val value: CustomField?
    }
}
