package com.znz.compass.znzlibray.views.ios.ActionSheetDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): an alert
 * with a title, a message and up to two buttons. Either button closes it; a null listener does
 * nothing more.
 */
public class UIAlertDialog {
    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public UIAlertDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public UIAlertDialog builder() {
        builder.setCancelable(false);
        return this;
    }

    public UIAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public UIAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public UIAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, click(DialogInterface.BUTTON_POSITIVE, listener));
        return this;
    }

    public UIAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, click(DialogInterface.BUTTON_NEGATIVE, listener));
        return this;
    }

    private DialogInterface.OnClickListener click(final int which, final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                if (listener != null) {
                    listener.onClick(dialog.getButton(which));
                }
            }
        };
    }

    public void show() {
        dialog = builder.show();
    }
}
