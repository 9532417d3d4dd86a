// Stand-in for AVLoadingIndicatorView (com.wang.avi:library), which no served registry has: a plain view
// that is shown and hidden with its container, without the animation.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
