/*
 * Stores a nullable binder under a key in a given Bundle.
 */
package bundle

import android.os.Bundle
import android.os.IBinder

public fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
        bundle.putBinder(key, binder)
    }
