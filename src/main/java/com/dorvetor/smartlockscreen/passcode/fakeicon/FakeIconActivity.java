/*
 * Shows eight icon choices in a four-column grid, each tied to a label, a drawable and an activity
 * class, and marks the choice whose index is stored under key_fake_icon in MY_PREFS. createBinding
 * inflates the layout and checks that its four required views are present. initViews builds the
 * list, marks the stored choice and submits the list to the adapter, and initListeners wires the
 * back arrow. Both initViews and initListeners read this.binding through checkNotNull, so the
 * binding must already be set when they run.
 */
package com.dorvetor.smartlockscreen.passcode.fakeicon;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ActivityFakeIconBinding;
import unnamed.EightKeyListener;
import unnamed.FakeIconAdapter;
import unnamed.FakeIconClickHandler;
import unnamed.BannerHelper;
import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class FakeIconActivity extends BaseActivityNew {
    public static final int ZERO = 0;
    /**
     * Assigned in initViews. Reads below go through a guard that throws Kotlin's
     * uninitialized-property error if the field is still null.
     */
    public FakeIconAdapter adapter;

    public FakeIconActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent, and the root ConstraintLayout becomes the binding's root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_fake_icon, null, false);
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view. For example, if ivBack is absent, i is still R.id.ivBack when the checks stop.
        int i = R.id.adContainerView;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.adContainerView);
        if (frameLayout != null) {
            i = R.id.ctlToolbar;
            // The toolbar is only checked for presence and is not passed to the binding.
            if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.ctlToolbar)) != null) {
                i = R.id.ivBack;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivBack);
                if (imageView != null) {
                    i = R.id.rvIcon;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.rvIcon);
                    if (recyclerView != null) {
                        return new ActivityFakeIconBinding((ConstraintLayout) inflate, frameLayout, imageView, recyclerView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initListeners() {
        ViewBinding binding = this.binding;
        // Back-arrow clicks go to an EightKeyListener built with this activity and the argument 6.
        Intrinsics.checkNotNull(binding);
        ((ActivityFakeIconBinding) binding).ivBack.setOnClickListener(new EightKeyListener(this, 6));
    }

    @Override
    public final void handleBack() {
        // Closes the screen without writing anything to preferences.
        finish();
    }

    @Override
    public final void initViews() {
        Window window = getWindow();
        // The system bars only take the color set on the next line when this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // The banner is placed in the binding's adContainerView, so the binding must exist at this
        // point.
        BannerHelper.loadBanner(this, ((ActivityFakeIconBinding) binding).adContainerView);

        // Position in this list is what the stored key_fake_icon value refers to. Index 0 is the
        // SplashActivity default and index 7 is the calls entry, so reordering or inserting
        // entries changes which choice a saved number means.
        final ArrayList<ItemFakeIcon> fakeIconArrayList = new ArrayList<>();

        fakeIconArrayList.add(new ItemFakeIcon(getString(R.string.tv_default), R.mipmap.locksreen_128, SplashActivity.class, false));
        fakeIconArrayList.add(new ItemFakeIcon(getString(R.string.tv_music), R.drawable.ic_fake_music, FakeMusicActivity.class, false));
        fakeIconArrayList.add(new ItemFakeIcon(getString(R.string.tv_video), R.drawable.ic_fake_video, FakeVideoActivity.class, false));
        fakeIconArrayList.add(new ItemFakeIcon(getString(R.string.tv_clock), R.drawable.ic_fake_clock, FakeClockActivity.class, false));
        fakeIconArrayList.add(new ItemFakeIcon(getString(R.string.tv_mail), R.drawable.ic_fake_mail, FakeMailActivity.class, false));
        fakeIconArrayList.add(new ItemFakeIcon(getString(R.string.tv_weather), R.drawable.ic_fake_weather, FakeWeatherActivity.class, false));
        fakeIconArrayList.add(new ItemFakeIcon(getString(R.string.tv_camera), R.drawable.ic_fake_camera, FakeCameraActivity.class, false));
        fakeIconArrayList.add(new ItemFakeIcon(getString(R.string.tv_call), R.drawable.ic_fake_calls, FakeCallsActivity.class, false));

        // The click handler gets the same list object that is marked and submitted below, so it
        // sees the selected flag set later in this method.
        this.adapter = new FakeIconAdapter(new FakeIconClickHandler(fakeIconArrayList, this));
        ViewBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        RecyclerView recyclerView = ((ActivityFakeIconBinding) binding2).rvIcon;
        // With four columns, the eight entries fill exactly two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        FakeIconAdapter iconAdapter = this.adapter;
        if (iconAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFakeIcon");
            throw null;
        }
        recyclerView.setAdapter(iconAdapter);

        // MyApplication.instance is assigned in MyApplication.onCreate, so this line depends on
        // the application having been created.
        SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");

        // With nothing stored, the default 0 selects the first entry. A stored value outside 0..7
        // makes get throw IndexOutOfBoundsException. All entries start as false, so exactly one is
        // selected after this line.
        fakeIconArrayList.get(prefs.getInt("key_fake_icon", 0)).selected = true;
        FakeIconAdapter iconAdapter2 = this.adapter;
        if (iconAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterFakeIcon");
            throw null;
        }
        // The list is submitted after the flag is set, so it already carries the saved choice when
        // handed over.
        iconAdapter2.submitList(fakeIconArrayList);
    }
}
