/*
 * Builds the exit question as an AlertDialog held by a DialogFragment, so the fragment manager
 * shows it and builds it again through onCreateDialog when the activity is recreated.
 */
package com.ellalio.photo.recovery.userinterface;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Asks whether to leave the app; exit finishes it, stay only closes the dialog.
 */
public class DialogExit extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finishAffinity closes this activity and every activity below it in the
                        // task with the same affinity, so the whole app closes, not only the
                        // current screen.
                        getActivity().finishAffinity();
                    }
                })
                .setNegativeButton("Stay", null)
                .create();
    }
}
