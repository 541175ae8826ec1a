package fragment

import androidx.fragment.app.Fragment
import app.viewmodel.BaseViewModel2

/**
 * Subclasses expose their view model through getBinding.
 */
abstract class BaseFragment : Fragment() {
    abstract fun getBinding(): BaseViewModel2
}
