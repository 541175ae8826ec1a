package binding

import android.view.View

/** A holder of one item view, as the carousel delegates create it. */
interface RootViewProvider {
    val root: View
}
