package alert

/** What a dialog shows, as the dialog catalog hands it out. */
interface DialogUi
