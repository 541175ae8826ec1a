/*
 * Reads the platform SDK level once, by reflection, and uses it to choose which implementation b()
 * returns.
 */
package app.sdk

internal open class SdkAwareFactory : ni.a_2() {

    // Unknown SDK level or API 24+ uses ui.a_2, older levels ti.b_2.
    override fun b(): ti.c_2 =
        if (BuildSdk.sdkInt == null || BuildSdk.sdkInt >= 24) {
            ui.a_2()
        } else {
            ti.b_2()
        }

    private object BuildSdk {
        /**
         * A reflection failure, a non-Int value or a level of zero or below leaves sdkInt null.
         */
        val sdkInt: Int? = (try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        } catch (e: Throwable) {
            null
        })?.takeIf { it > 0 }
    }
}
