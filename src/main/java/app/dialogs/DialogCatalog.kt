package app.dialogs

/**
 * Content source keyed by the same label that DialogFactoryImpl also passes to
 * DestinationResolver.
 */
interface DialogCatalog {
    /** Resolves the user-facing UI for a dialog by its [id]. */
    fun resolveDialogUi(id: String): alert.DialogUi
}
