package ad

import alert.AlertBehavior

/** An error alert known by its label; its content comes from the dialog catalog. */
class MessageDialogId(label: String) : AlertBehavior(label)
