/*
 * On dismiss, runs the owner's focus-lost action, looked up at dismissal time rather than at
 * construction. The dialog interface argument is ignored.
 */
package app.dialog3;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final SolnoRoDialog owner;

    public DialogDismissListener(SolnoRoDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.getActions().getOnFocusLostAction().invoke();
    }
}
