package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Google Mobile Ads banner view (ads are not rebuilt): a plain view that loads no ad. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }
}
