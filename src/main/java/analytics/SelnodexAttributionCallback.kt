package analytics

import com.selnodex.errors.SelnodexError

/**
 * Selnodex attribution callback: only failures are logged, and a null error does nothing.
 */
internal object SelnodexAttributionCallback : (SelnodexError?) -> Unit {
    override fun invoke(error: SelnodexError?) {
        if (error != null) {
            val log = timber.log.Timber
            log.tag("Analytics")
            log.e("Selnodex update attribution error ${error.message}")
        }
    }
}
