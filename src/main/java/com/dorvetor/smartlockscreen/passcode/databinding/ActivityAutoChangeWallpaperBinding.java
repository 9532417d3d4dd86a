/*
 * Holds direct references to the auto-change wallpaper screen's views, so the activity reads them
 * as fields instead of looking each one up. inflate builds the view tree from the layout and
 * passes its root to the private constructor. The constructor fills every other field by calling
 * ViewFinder.findRequired on that root with the view's id. getRoot returns the same root, ready to
 * be handed to setContentView.
 */
package com.dorvetor.smartlockscreen.passcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.smartlockscreen.passcode.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

/** Views of R.layout.activity_auto_change_wallpaper. */
public final class ActivityAutoChangeWallpaperBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainerView;
    public final ConstraintLayout ctlSwitchAuto;
    public final ConstraintLayout ctlSwitchRandom;
    public final FloatingActionButton floatingAdd;
    public final ImageView ivBack;
    public final LinearLayout llChangeTimeAuto;
    public final RecyclerView rvWallpaper;
    public final SwitchCompat switchAuto;
    public final SwitchCompat switchRandom;
    public final TextView tvTimeSelected;

    /**
     * Private, so inflate is the only way to build a binding. All ten child fields are resolved
     * here, in one pass per inflation.
     */
    private ActivityAutoChangeWallpaperBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.adContainerView = ViewFinder.findRequired(rootView, R.id.adContainerView);
        this.ctlSwitchAuto = ViewFinder.findRequired(rootView, R.id.ctlSwitchAuto);
        this.ctlSwitchRandom = ViewFinder.findRequired(rootView, R.id.ctlSwitchRandom);
        this.floatingAdd = ViewFinder.findRequired(rootView, R.id.floatingAdd);
        this.ivBack = ViewFinder.findRequired(rootView, R.id.ivBack);
        this.llChangeTimeAuto = ViewFinder.findRequired(rootView, R.id.llChangeTimeAuto);
        this.rvWallpaper = ViewFinder.findRequired(rootView, R.id.rvWallpaper);
        this.switchAuto = ViewFinder.findRequired(rootView, R.id.switchAuto);
        this.switchRandom = ViewFinder.findRequired(rootView, R.id.switchRandom);
        this.tvTimeSelected = ViewFinder.findRequired(rootView, R.id.tvTimeSelected);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root's XML layout parameters are not
     * applied until something adds it to a parent. The cast requires the layout's top element to
     * be a ConstraintLayout.
     */
    public static ActivityAutoChangeWallpaperBinding inflate(LayoutInflater inflater) {
        return new ActivityAutoChangeWallpaperBinding(
                (ConstraintLayout) inflater.inflate(R.layout.activity_auto_change_wallpaper, null, false));
    }
}
