/*
 * Gives the wallpaper screen typed access to its root LinearLayout, ad container, back button and
 * ViewPager2. The lookups live in bind, so inflate only inflates and delegates, and bind can also
 * wrap a view that was inflated elsewhere.
 */
package com.dorvetor.smartlockscreen.passcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvetor.smartlockscreen.passcode.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

/** Views of R.layout.activity_wallpaper. */
public final class ActivityWallpaperBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adContainerView;
    public final ImageView ivBack;
    public final ViewPager2 viewPager;

    private ActivityWallpaperBinding(LinearLayout rootView, FrameLayout adContainerView, ImageView ivBack,
                                     ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainerView = adContainerView;
        this.ivBack = ivBack;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityWallpaperBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_wallpaper, null, false));
    }

    /**
     * The cast requires the given view to be a LinearLayout. All three ids are resolved under that
     * same view before the constructor stores them.
     */
    public static ActivityWallpaperBinding bind(View root) {
        return new ActivityWallpaperBinding((LinearLayout) root,
                ViewFinder.findRequired(root, R.id.adContainerView), ViewFinder.findRequired(root, R.id.ivBack),
                ViewFinder.findRequired(root, R.id.viewPager));
    }
}
