/*
 * Wraps AlertDialog.Builder in a chain that ends in build, after which show and dismiss act on the
 * built dialog.
 */
package com.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A message dialog with two buttons, or only the positive one after setDialogType(true); a null
 * listener just closes it.
 */
public class DialogBuilder {
    private final AlertDialog.Builder mBuilder;
    private boolean mOneButton;
    private AlertDialog mDialog;

    private DialogBuilder(Context context) {
        mBuilder = new AlertDialog.Builder(context);
    }

    public static DialogBuilder create(Context context) {
        return new DialogBuilder(context);
    }

    /**
     * Affects only negative buttons set after this call, since setNegativeButton checks the flag
     * when it runs.
     */
    public DialogBuilder setDialogType(boolean oneButton) {
        mOneButton = oneButton;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        mBuilder.setMessage(message);
        return this;
    }

    public DialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        if (!mOneButton) {
            mBuilder.setNegativeButton(text, listener);
        }
        return this;
    }

    public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        mBuilder.setPositiveButton(text, listener);
        return this;
    }

    public DialogBuilder build() {
        // Until build runs, mDialog is null, so show and dismiss need build first; calling build
        // again makes a new dialog from the same builder.
        mDialog = mBuilder.create();
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
