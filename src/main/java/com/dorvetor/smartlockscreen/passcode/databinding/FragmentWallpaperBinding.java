/*
 * Wraps one wallpaper grid tab's FrameLayout root and its RecyclerView for a fragment. inflate
 * always inflates without attaching, then adds the root to the parent itself only when
 * attachToParent is true.
 */
package com.dorvetor.smartlockscreen.passcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.smartlockscreen.passcode.R;

import unnamed.ViewBinding;
import unnamed.ViewFinder;

/** Views of R.layout.fragment_wallpaper (a wallpaper grid tab). */
public final class FragmentWallpaperBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView rvWallpaper;

    private FragmentWallpaperBinding(FrameLayout rootView, RecyclerView rvWallpaper) {
        this.rootView = rootView;
        this.rvWallpaper = rvWallpaper;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false still lets the parent generate layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's top element to be a FrameLayout.
        return new FragmentWallpaperBinding((FrameLayout) root, ViewFinder.findRequired(root, R.id.rvWallpaper));
    }
}
