/*
 * Click listener for dialog buttons that dismisses the dialog it belongs to, whichever button
 * index is pressed.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_All_Activity;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
