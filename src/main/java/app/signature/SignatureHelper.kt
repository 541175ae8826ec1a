/*
 * Computes a text fingerprint of the app's own signing certificates. It asks the package manager
 * for this package's signatures, SHA-1 hashes each one, Base64-encodes each digest and joins the
 * results with colons. A failed package lookup or a missing SHA-1 algorithm gives an empty string
 * instead of an exception.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureHelper {

    @JvmStatic
    fun getSignatureHash(context: Context): String {
        try {
            val packageManager = context.packageManager
            val packageName = context.packageName
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures
            val signatureHashBuilder = StringBuilder()
            val sha1 = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                // Calling digest() resets the MessageDigest, so each signature is hashed on its
                // own and not chained onto the previous one.
                sha1.update(signature.toByteArray())
                // Base64.DEFAULT does not set NO_WRAP, so each encoded hash ends with a newline
                // before its colon.
                val signatureHash = Base64.encodeToString(sha1.digest(), Base64.DEFAULT)
                signatureHashBuilder.append(signatureHash).append(":")
            }
            if (signatureHashBuilder.isNotEmpty()) {
                // This drops the trailing separator, so two signatures give "h1:h2" and not
                // "h1:h2:". With no signatures the builder stays empty and an empty string is
                // returned.
                signatureHashBuilder.setLength(signatureHashBuilder.length - 1)
            }
            return signatureHashBuilder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }
}
