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

    /**
     * Only the rect's left and top are kept. They act as offsets added to the content view's
     * position.
     */
    public TouchOutsideListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        int left = findViewById.getLeft() + this.insetLeft;
        int width = findViewById.getWidth() + left;
        int top = findViewById.getTop() + this.insetTop;
        int height = findViewById.getHeight() + top;
        // The touch area is the content bounds shifted by the offsets. For example, left 0, inset
        // 16 and width 300 give 16 to 316.
        RectF rectF = new RectF(left, top, width, height);
        // A touch inside the content is not consumed, so the dialog's own views still get it.
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // Only the copy is altered; the original event is left unchanged.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            // Below API 28 the copy is placed one pixel beyond the window touch slop, up and left
            // of the origin.
            obtain.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
