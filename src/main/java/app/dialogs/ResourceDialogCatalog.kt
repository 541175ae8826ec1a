/*
 * Supplies alert content for a dialog id, with texts read from string resources. Colors stay as
 * resource ids, which DialogFactoryImpl turns into color ints.
 */
package app.dialogs

import alert.AlertUi
import android.content.res.Resources
import io.selvimex.fonts.R

class ResourceDialogCatalog(
    private val resources: Resources
) : DialogCatalog {
    /**
     * A null title or message becomes an empty string, while the positive-button text is always
     * looked up and defaults to the close string. Secondary and hint texts are always empty and
     * enabled is always false.
     */
    private fun buildAlert(
        titleRes: Int? = null,
        messageRes: Int? = null,
        positiveRes: Int = R.string.close,
        checked: Boolean = false,
        counterColor: Int = R.color.black,
        selectionColor: Int = R.color.black
    ) = AlertUi(
        title = titleRes?.let { resources.getString(it).orEmpty() }.orEmpty(),
        checked = checked,
        primaryText = messageRes?.let { resources.getString(it).orEmpty() }.orEmpty(),
        secondaryText = "",
        tertiaryText = resources.getString(positiveRes),
        positiveButtonColor = counterColor,
        hintText = "",
        enabled = false,
        selectionColor = selectionColor
    )

    /**
     * The three known ids share the error title and the okay button and differ only in message.
     * Every other id, unknown_error_dialog_id included, gets the unknown-error title, the
     * something-went-wrong message and the default close button.
     */
    override fun resolveDialogUi(id: String): alert.DialogUi = when (id) {
        "no_active_subscriptions_dialog_id" ->
            buildAlert(
                titleRes = R.string.error,
                messageRes = R.string.you_dont_have_active_subscriptions,
                positiveRes = R.string.okay,
                checked = true
            )
        "no_internet_connection_dialog_id" ->
            buildAlert(
                titleRes = R.string.error,
                messageRes = R.string.the_internet_connection_appears_to_be_offline,
                positiveRes = R.string.okay,
                checked = true
            )
        "you_have_already_subscribed_dialog_id" ->
            buildAlert(
                titleRes = R.string.error,
                messageRes = R.string.you_have_already_subscribed_to_this_item,
                positiveRes = R.string.okay,
                checked = true
            )
        else ->
            buildAlert(
                titleRes = R.string.unknown_error,
                messageRes = R.string.something_went_wrong,
                checked = true
            )
    }
}
