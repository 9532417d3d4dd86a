// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no served registry has: the detail
// screen only shows a picture in it, so here it is a plain image view (no pinch zoom).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
