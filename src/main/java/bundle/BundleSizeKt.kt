/*
 * Top-level helpers store a nullable Size or SizeF under a key in a Bundle; both need API level
 * 21.
 */
package bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.RequiresApi

@RequiresApi(21)
public fun putSize(bundle: Bundle, key: String, size: Size?) {
        bundle.putSize(key, size)
    }

@RequiresApi(21)
public fun putSizeF(bundle: Bundle, key: String, sizeF: SizeF?) {
        bundle.putSizeF(key, sizeF)
    }
