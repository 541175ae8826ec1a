package howtouse

import androidx.databinding.BaseObservable

/** The how-to-use screen's form; its layout binds no field of it. */
class KeyboardState : BaseObservable()
