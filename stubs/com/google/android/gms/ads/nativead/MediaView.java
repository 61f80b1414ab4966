// Stand-in for the Google Mobile Ads SDK's native media view (see README): an empty view that keeps
// the media content it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import l4.b_2;

public class MediaView extends View {

    private b_2.MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaContent(b_2.MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}
