/*
 * Touch listener for a dialog's window that lets touches inside the content area pass through. It
 * turns touches outside that area into events the dialog's own onTouchEvent treats as touches
 * outside the window. The inset and window touch slop are captured once, at construction.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class TouchOutsideListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public TouchOutsideListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View content = view.findViewById(android.R.id.content);
        // The bounds are the content view's frame shifted by the constructor's inset. Example:
        // content at left 0 and width 300 with an inset left of 24 spans x from 24 to 324.
        int left = content.getLeft() + this.insetLeft;
        int right = content.getWidth() + left;
        int top = content.getTop() + this.insetTop;
        int bottom = content.getHeight() + top;
        RectF rectF = new RectF(left, top, right, bottom);
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // The copy is changed and sent instead of the original, which the caller still owns.
        MotionEvent copy = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            copy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before P the copy becomes ACTION_DOWN at (-slop-1, -slop-1), more than the touch slop
        // outside the window, which the window's out-of-bounds check counts as outside.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            copy.setAction(MotionEvent.ACTION_DOWN);
            copy.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(copy);
    }
}
