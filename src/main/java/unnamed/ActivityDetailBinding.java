/*
 * Holds the detail image screen's views: the zoomable PhotoView, the back and download icons, the
 * set-wallpaper row and its label, a progress overlay and the ad container. It has a public
 * constructor and no inflate, so whoever builds it must look up each view and pass them in this
 * order.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

/** Views of R.layout.activity_detail_image (bound by DetailWallpaperActivity.createBinding). */
public final class ActivityDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainerView;
    public final PhotoView imgDetail;
    public final ImageView ivBack;
    public final ImageView ivDownload;
    public final LinearLayoutCompat llSetWallpaper;
    public final FrameLayout progress;
    public final TextView tvSetWallpaper;

    /**
     * All eight arguments are stored as given, without lookups or checks.
     */
    public ActivityDetailBinding(ConstraintLayout rootView, FrameLayout adContainerView, PhotoView imgDetail,
                                 ImageView ivBack, ImageView ivDownload, LinearLayoutCompat llSetWallpaper,
                                 FrameLayout progress, TextView tvSetWallpaper) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.imgDetail = imgDetail;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.llSetWallpaper = llSetWallpaper;
        this.progress = progress;
        this.tvSetWallpaper = tvSetWallpaper;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
