/* Stands in for material-dialogs 0.9's com.afollestad.materialdialogs.DialogAction: which button was pressed. */
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
