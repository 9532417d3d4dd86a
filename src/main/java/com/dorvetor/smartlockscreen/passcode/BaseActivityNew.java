/*
 * Template base for AppCompat screens built on a view binding. The final onCreate sets a white
 * status bar and forces light mode, then inflates the binding from createBinding and shows its
 * root. It then calls initViews, initData and initListeners in that order before hooking up back
 * handling. Subclasses fill in those hooks and onBackAction, and the binding is only valid between
 * onCreate and onDestroy.
 */
package com.dorvetor.smartlockscreen.passcode;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.LinkedHashMap;

import unnamed.BackCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewBinding;

public abstract class BaseActivityNew<B extends ViewBinding> extends BaseAppCompatActivity {
    public B binding;
    public final boolean backCallbackEnabled = true;

    public BaseActivityNew() {
        super();
        new LinkedHashMap<>();
    }

    public abstract B createBinding();

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar home item goes through the back dispatcher, so it takes the same path as the
        // system back key; the event still reaches super afterwards.
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.WHITE);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        B createBinding = createBinding();
        binding = createBinding;
        // createBinding must not return null; this check throws before setContentView could get a
        // null root.
        Intrinsics.checkNotNull(createBinding);
        setContentView(createBinding.getRoot());
        initViews();
        initData();
        initListeners();
        // The field is final and true, so the back callback is registered on every create.
        if (backCallbackEnabled) {
            getOnBackPressedDispatcher().addCallback(this, new BackCallback((BaseActivityNew<ViewBinding>) (BaseActivityNew) this));
        }
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public void onBackAction() {
    }

    /** Back (key, gesture or toolbar home). Screens override it, or onBackAction, which it calls. */
    public void handleBack() {
        onBackAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
