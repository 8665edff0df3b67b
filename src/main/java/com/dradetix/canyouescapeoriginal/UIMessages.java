/*
 * Shows an Android alert dialog for a caller on any thread by posting all of the builder work to
 * the activity's UI thread. The call therefore returns before the dialog appears.
 */
package com.dradetix.canyouescapeoriginal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Muestra dialogos de Android desde cualquier hilo, siempre en el hilo de la interfaz
 */
public class UIMessages {
    private Activity activity;

    public UIMessages(Activity activity) {
        this.activity = activity;
    }

    public void showAlertDialog(final String title, final String message,
                                final String positiveText, final DialogInterface.OnClickListener positiveListener,
                                final String negativeText, final DialogInterface.OnClickListener negativeListener,
                                final DialogInterface.OnCancelListener cancelListener, final boolean cancelable) {
        // The parameters are final so the anonymous Runnable can capture them. The dialog is built
        // later, when the UI thread runs it, and it uses the activity as its context.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                alert.setTitle(title);
                alert.setMessage(message);
                alert.setPositiveButton(positiveText, positiveListener);
                alert.setNegativeButton(negativeText, negativeListener);
                alert.setOnCancelListener(cancelListener);
                alert.setCancelable(cancelable);
                alert.show();
            }
        });
    }
}
