// Stand-in for the support AlertDialog and its Builder, on the framework AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Builder fills one dialog as it goes, so a() and c() return that same dialog on every call; the
 * support Builder creates a new one each time.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        final AlertDialog dialog;

        public Builder(Context context) {
            dialog = new AlertDialog(context);
        }

        public Builder b(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder a(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder b(int textId, DialogInterface.OnClickListener listener) {
            return b(dialog.getContext().getText(textId), listener);
        }

        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            dialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder a(int textId, DialogInterface.OnClickListener listener) {
            return a(dialog.getContext().getText(textId), listener);
        }

        public Builder a(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public AlertDialog a() {
            return dialog;
        }

        public AlertDialog c() {
            dialog.show();
            return dialog;
        }
    }
}
