/*
 * A ViewPagerBase subclass that changes only canScroll. A ScrollableChild ends the call with an
 * exception, and every other view goes to the base check with its arguments unchanged.
 */
package com.global.stock.GoodNightKissGIFImage.GNKGImage_other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pager.ViewPagerBase;

import app.quote.task.ScrollableChild;

public class GNKGImage_ExtendedViewPager extends ViewPagerBase {

    public GNKGImage_ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean canScroll(int dx, int x, int y, View v, boolean checkV) {
        if (v instanceof ScrollableChild) {
            // Scrollable children are not handled here and end in a NullPointerException.
            throw null;
        }
        return super.canScroll(dx, x, y, v, checkV);
    }
}
