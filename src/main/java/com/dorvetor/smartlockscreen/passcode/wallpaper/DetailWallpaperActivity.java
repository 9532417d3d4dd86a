/*
 * Shows one wallpaper image full screen and lets the user pick it as the wallpaper or add it to
 * the auto-change list. Launcher starts the screen with a shared-element transition and passes the
 * image string as the "extra_image" extra. Two static flags carry the add-to-auto and hide-button
 * choices. initViews loads the image with Glide, shows the download icon for a remote image with
 * no local copy, and reveals the set button only after a load. saveWallpaper either adds the file
 * name to MyDatabaseHelper or records the path in MY_PREFS, then closes the screen.
 */
package com.dorvetor.smartlockscreen.passcode.wallpaper;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ActivityDetailBinding;
import unnamed.AdManager;
import unnamed.ClickAction;
import unnamed.ClickListener;
import unnamed.UrlPrefixes;
import unnamed.LogMessageBuilder;
import unnamed.MyDatabaseHelper;
import unnamed.PathUtils;
import unnamed.BannerHelper;
import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class DetailWallpaperActivity extends BaseActivityNew {
    /**
     * Static, so the values set by the last launch apply to the next detail screen created and
     * stay until another launch overwrites them.
     */
    public static boolean addToAutoWallpaper;
    public static boolean hideSetButton;
    public static final Launcher launcher = new Launcher();
    public String imageUrl;
    public final MyDatabaseHelper wallpaperRepository = new MyDatabaseHelper(this);

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * This entry point always passes false for hideSetButton.
         */
        public static void launch(Activity activity, View view, String url, boolean addToAuto) {
            DetailWallpaperActivity.launcher.launchWithTransition(activity, view, url, addToAuto, false);
        }

        public final void launchWithTransition(Activity activity, View transitionView, String url, boolean addToAuto, boolean hideSetButton) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(transitionView, "transitionView");
            Intrinsics.checkNotNullParameter(url, "url");
            // The transition name "extra_image" must match the name initViews gives the PhotoView,
            // or the shared-element animation has no target.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, transitionView, "extra_image");
            Intent intent = new Intent(activity, DetailWallpaperActivity.class);
            intent.putExtra("extra_image", url);
            Bundle bundle = options.toBundle();
            ContextCompat.startActivity(activity, intent, bundle);
            // The flags are written after startActivity returns; the launch is asynchronous, so
            // they are in place before the new screen is created.
            DetailWallpaperActivity.addToAutoWallpaper = addToAuto;
            DetailWallpaperActivity.hideSetButton = hideSetButton;
        }
    }

    /**
     * Binds the views of the detail layout and fails when one of them is missing.
     */
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent; the lookups below find each child by id in this tree.
        View view = getLayoutInflater().inflate(R.layout.activity_detail_image, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null the exception
        // below names the first absent view; avlLoading must exist but is not kept in the binding.
        int missingId = R.id.adContainerView;
        FrameLayout adContainerView = (FrameLayout) ViewFinder.findChildViewById(view, R.id.adContainerView);
        if (adContainerView != null) {
            missingId = R.id.avlLoading;
            if ((AVLoadingIndicatorView) ViewFinder.findChildViewById(view, R.id.avlLoading) != null) {
                // The inflated root itself is cast to ConstraintLayout and becomes the binding's
                // root.
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = R.id.imgDetail;
                PhotoView imgDetail = (PhotoView) ViewFinder.findChildViewById(view, R.id.imgDetail);
                if (imgDetail != null) {
                    missingId = R.id.ivBack;
                    ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view, R.id.ivBack);
                    if (ivBack != null) {
                        missingId = R.id.ivDownload;
                        ImageView ivDownload = (ImageView) ViewFinder.findChildViewById(view, R.id.ivDownload);
                        if (ivDownload != null) {
                            missingId = R.id.llSetWallpaper;
                            LinearLayoutCompat llSetWallpaper = (LinearLayoutCompat) ViewFinder.findChildViewById(view,
                                    R.id.llSetWallpaper);
                            if (llSetWallpaper != null) {
                                missingId = R.id.progress;
                                FrameLayout progress = (FrameLayout) ViewFinder.findChildViewById(view, R.id.progress);
                                if (progress != null) {
                                    missingId = R.id.tvSetWallpaper;
                                    TextView tvSetWallpaper = (TextView) ViewFinder.findChildViewById(view,
                                            R.id.tvSetWallpaper);
                                    if (tvSetWallpaper != null) {
                                        return new ActivityDetailBinding(root, adContainerView, imgDetail, ivBack,
                                                ivDownload, llSetWallpaper, progress, tvSetWallpaper);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; the resource name turns the id into
        // readable text for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void saveWallpaper(String path) {
        View progressView;
        // The binding may be null here, in which case hiding the progress view is skipped.
        ActivityDetailBinding activityDetailBinding = (ActivityDetailBinding) this.binding;
        if (activityDetailBinding != null) {
            progressView = activityDetailBinding.progress;
        } else {
            progressView = null;
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (addToAutoWallpaper) {
            MyDatabaseHelper myDatabaseHelper = this.wallpaperRepository;
            // Only the file name is stored: "wall/sea/abc.jpg" is added as "abc.jpg"; a result of
            // -1 from addWallpaper selects the already-exists message.
            String name = new File(path).getName();
            Intrinsics.checkNotNullExpressionValue(name, "File(path).name");
            if (myDatabaseHelper.addWallpaper(name) == -1) {
                Toast.makeText(this, getString(R.string.tv_wallpaper_exists), 0).show();
            } else {
                Toast.makeText(this, getString(R.string.tv_add_wallpaper_auto_successfully), 0).show();
            }
            // In add-to-auto mode the screen closes here without touching preferences or showing
            // an ad.
            finish();
            return;
        }
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences("MY_PREFS", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPref.edit()");
        // The chosen path goes under "wallpaper_online", and the "imagebackground" and
        // "deviceimagebackground" keys are emptied so neither still holds a value; each editor is
        // applied on its own.
        edit.putString("wallpaper_online", path);
        edit.apply();
        SharedPreferences.Editor edit2 = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit2, "sharedPref.edit()");
        edit2.putString("imagebackground", "");
        edit2.apply();
        SharedPreferences.Editor edit3 = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit3, "sharedPref.edit()");
        edit3.putString("deviceimagebackground", "");
        edit3.apply();
        SharedPreferences sharedPreferences2 = MyApplication.instance.getSharedPreferences("MY_PREFS", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor edit4 = sharedPreferences2.edit();
        Intrinsics.checkNotNullExpressionValue(edit4, "sharedPref.edit()");
        // "wallpaperautochange" is stored as false every time a single wallpaper is chosen here.
        edit4.putBoolean("wallpaperautochange", false);
        edit4.apply();
        Toast.makeText(this, getString(R.string.set_wallpaper_successfully), 0).show();
        finish();
        // The ad is requested after finish; AdCallback ignores its shown and dismissed events.
        AdManager.getInstance().showAd(this, new AdCallback());
    }

    /**
     * Wires the set button to ClickAction and the back icon to ClickListener, each given this
     * activity and its own number.
     */
    @Override
    public final void initData() {
        ((ActivityDetailBinding) this.binding).llSetWallpaper.setOnClickListener(new ClickAction(this, 6));
        ((ActivityDetailBinding) this.binding).ivBack.setOnClickListener(new ClickListener(this, 7));
    }

    @Override
    public final void initViews() {
        View view;
        Window window = getWindow();
        if (window != null) {
            view = window.getDecorView();
        } else {
            view = null;
        }
        if (view != null) {
            view.setSystemUiVisibility(1280);
        }
        getWindow().setStatusBarColor(0);
        // Loads the banner into adContainerView, then hides the set button until the Glide
        // listener below reports a loaded image.
        BannerHelper.loadBanner(this, ((ActivityDetailBinding) this.binding) != null ? ((ActivityDetailBinding) this.binding).adContainerView : null);
        ((ActivityDetailBinding) this.binding).llSetWallpaper.setVisibility(View.GONE);
        PhotoView photoView = ((ActivityDetailBinding) this.binding).imgDetail;
        // Must equal the name Launcher passes to makeSceneTransitionAnimation, so the transition
        // lands on this view.
        ViewCompat.setTransitionName(photoView, "extra_image");
        String stringExtra = getIntent().getStringExtra("extra_image");
        // Without the extra, nothing is loaded, imageUrl stays null and the set button stays
        // hidden.
        if (stringExtra != null) {
            this.imageUrl = stringExtra;
            // For a remote image, the expected local copy is the external files directory plus the
            // url's last path segment; a url ending in /sea/abc.jpg maps to <files dir>/abc.jpg.
            if (StringsKt.startsWith(stringExtra, UrlPrefixes.remotePrefix(), false)) {
                File externalFilesDir = getExternalFilesDir(null);
                String filesDirPath = String.valueOf(externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
                File file = new File(filesDirPath);
                String fileName = getFileName(String.valueOf(this.imageUrl));
                // The download icon is shown only when no file exists at that local path;
                // otherwise its visibility is left unchanged.
                String localPath = PathUtils.appendAll(new StringBuilder().append(file.getAbsolutePath()), File.separator, fileName);
                Log.e("HNV123", LogMessageBuilder.start("downloadFile: ").append(this.imageUrl).append("___")
                        .append(filesDirPath).append("___ ").append(localPath).toString());
                if (!new File(localPath).exists()) {
                    ((ActivityDetailBinding) this.binding).ivDownload.setVisibility(View.VISIBLE);
                }
            }
            // In add-to-auto mode the same button is relabelled for adding to the auto wallpaper
            // list.
            if (addToAutoWallpaper) {
                ((ActivityDetailBinding) this.binding).tvSetWallpaper.setText(getString(R.string.tv_add_to_auto_wallpaper));
            }
            RequestManager requestManager = Glide.with(this);
            // bundled wallpapers are loaded by uri, the others by their url
            Object model = StringsKt.startsWith(String.valueOf(this.imageUrl), "file:///android_asset/imagebackground/", false)
                    ? Uri.parse(this.imageUrl) : this.imageUrl;
            // Returning false from both callbacks lets Glide go on with its normal handling, so
            // the drawable is still set into imgDetail and a failure is still handled by Glide.
            requestManager.asDrawable().load(model).listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onResourceReady(Drawable resource, Object obj, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // When hideSetButton is set, the set button stays hidden even after a
                    // successful load.
                    if (!DetailWallpaperActivity.hideSetButton) {
                        ((ActivityDetailBinding) DetailWallpaperActivity.this.binding).llSetWallpaper.setVisibility(View.VISIBLE);
                    }
                    return false;
                }

                @Override
                public final boolean onLoadFailed(GlideException loadError, Object obj, Target<Drawable> target, boolean isFirstResource) {
                    // On a failed load the set button stays hidden.
                    return false;
                }
            }).into(((ActivityDetailBinding) this.binding).imgDetail);
        }
    }

    @Override
    public final void onBackAction() {
        // The screen closes as soon as onBackAction is called.
        finish();
    }

    public final String getFileName(String path) {
        // Takes the text after the last slash: "wall/sea/abc.jpg" gives "abc.jpg"; with no slash,
        // lastIndexOf returns -1, the start becomes 0 and the whole string is returned.
        String fileName = path.substring(StringsKt.lastIndexOf(path, "/", StringsKt.getLastIndex(path), false) + 1, path.length());
        Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return fileName;
    }
}
