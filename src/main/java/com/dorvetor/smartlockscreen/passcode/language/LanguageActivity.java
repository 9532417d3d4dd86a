/*
 * Lets the user pick the app language from a two-column grid and stores the choice. initViews
 * reads the saved code from MY_PREFS and fills the adapter with a system default entry plus one
 * entry per code in LanguageHelper.languageCodes. It marks the saved entry as selected and starts
 * a banner ad. It then hands a task that swaps the loading indicator for the save button to a
 * DelayedTask launched on the main dispatcher. saveAndContinue writes languageCode back and then
 * either returns through a ResetEvent or, on the first run, opens the first missing permission
 * screen or the main screen.
 */
package com.dorvetor.smartlockscreen.passcode.language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.activity.MainActivityNew;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionCallActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionOverlayActivity;
import com.dorvetor.smartlockscreen.passcode.permission.PermissionSettingActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.AdManager;
import unnamed.ClickAction;
import unnamed.ClickListener;
import unnamed.DelayedTask;
import unnamed.LanguageAdapter;
import unnamed.LanguageBinding;
import unnamed.LanguageHelper;
import unnamed.LanguageItem;
import unnamed.LanguageItemClickListener;
import unnamed.LayoutListener;
import unnamed.PrefsUtils;
import unnamed.ResetEvent;
import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class LanguageActivity extends BaseActivityNew {
    public static final int INITIAL_VALUE = 0;
    public LanguageAdapter adapterLanguage;
    /**
     * Code of the chosen language; the empty string is the code of the system default entry, so an
     * empty or missing preference selects that entry.
     */
    public String languageCode = "";

    public LanguageActivity() {
        super();
    }

    /**
     * Stores languageCode under "language_code" in MY_PREFS and applies it. It then either posts a
     * ResetEvent and closes, or, on the first open, sets the first-open flag and opens the
     * first missing permission screen, or the main screen if nothing is missing.
     */
    public static void saveAndContinue(LanguageActivity activity) {
        // Mode 0 is Context.MODE_PRIVATE, and this is the same MY_PREFS file and language_code key
        // that initViews reads back.
        SharedPreferences sharedPreferences = MyApplication.instance.getSharedPreferences("MY_PREFS", 0);
        String code = activity.languageCode;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("language_code", code);
        editor.apply();
        // The language is applied right after storing and before any screen switch below, so the
        // next screen opens with the new code in effect.
        LanguageHelper.instance.setAppLanguage(activity, activity.languageCode);
        // FIRST_OPEN_LANGUAGE defaults to false, so on a fresh install the else branch runs and
        // sets it to true, and every later save takes the ResetEvent path instead.
        boolean firstOpenDone = PrefsUtils.getBoolean(MyApplication.instance, "MY_PREFS", 0,
                "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "FIRST_OPEN_LANGUAGE", false);
        // Stays 1 only while no permission screen has been started; each branch below sets it to 0
        // after starting its screen and finishing, so exactly one next screen opens.
        int openMain = 1;
        if (firstOpenDone) {
            EventBus.getDefault().post(new ResetEvent(true));
            activity.finish();
        } else {
            SharedPreferences sharedPreferences1 = MyApplication.instance.getSharedPreferences("MY_PREFS", 0);
            SharedPreferences.Editor editor2 = sharedPreferences1.edit();
            editor2.putBoolean("FIRST_OPEN_LANGUAGE", true);
            editor2.apply();
            // On first start, walk through the missing permissions before opening the main screen
            checkPermissions: {
                // canWrite and canDrawOverlays are only called from API 23, so below that only the
                // phone state check runs. The order of write settings, then overlay, then phone
                // state matches the chain the permission screens follow in their onResume, so
                // starting at the first missing one lets the later steps follow from there.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (!Settings.System.canWrite(activity)) {
                        activity.startActivity(new Intent(activity, PermissionSettingActivity.class));
                        activity.finish();
                        openMain = 0;
                        // Leaves the labelled block so no later check starts a second screen.
                        break checkPermissions;
                    }
                    if (!Settings.canDrawOverlays(activity)) {
                        activity.startActivity(new Intent(activity, PermissionOverlayActivity.class));
                        activity.finish();
                        openMain = 0;
                        break checkPermissions;
                    }
                }
                // A result other than 0 (PackageManager.PERMISSION_GRANTED) means phone state
                // access is still missing; for example, with write and overlay already granted but
                // phone state denied, only PermissionCallActivity opens.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") != 0) {
                    activity.startActivity(new Intent(activity, PermissionCallActivity.class));
                    activity.finish();
                    openMain = 0;
                }
            }
            if (openMain != 0) {
                activity.startActivity(new Intent(activity, MainActivityNew.class));
                // Zero for both animation resources turns off the transition into the main screen.
                activity.overridePendingTransition(0, 0);
                activity.finish();
            }
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater()
                .inflate(com.dorvetor.smartlockscreen.passcode.R.layout.activity_language, null, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names that view; for example, a missing ivBack leaves i at R.id.ivBack.
        int i = com.dorvetor.smartlockscreen.passcode.R.id.adContainerView;
        FrameLayout adContainerView = (FrameLayout) ViewFinder.findChildViewById(view,
                com.dorvetor.smartlockscreen.passcode.R.id.adContainerView);
        if (adContainerView != null) {
            i = com.dorvetor.smartlockscreen.passcode.R.id.ctlToolbar;
            // ctlToolbar must be present but is not kept in the binding; the root view itself is
            // passed as the ConstraintLayout.
            if ((ConstraintLayout) ViewFinder.findChildViewById(view,
                    com.dorvetor.smartlockscreen.passcode.R.id.ctlToolbar) != null) {
                i = com.dorvetor.smartlockscreen.passcode.R.id.ivBack;
                ImageView ivBack = (ImageView) ViewFinder.findChildViewById(view,
                        com.dorvetor.smartlockscreen.passcode.R.id.ivBack);
                if (ivBack != null) {
                    i = com.dorvetor.smartlockscreen.passcode.R.id.ivLoading;
                    ProgressBar ivLoading = (ProgressBar) ViewFinder.findChildViewById(view,
                            com.dorvetor.smartlockscreen.passcode.R.id.ivLoading);
                    if (ivLoading != null) {
                        i = com.dorvetor.smartlockscreen.passcode.R.id.ivSave;
                        ImageView ivSave = (ImageView) ViewFinder.findChildViewById(view,
                                com.dorvetor.smartlockscreen.passcode.R.id.ivSave);
                        if (ivSave != null) {
                            i = com.dorvetor.smartlockscreen.passcode.R.id.rvLanguage;
                            RecyclerView rvLanguage = (RecyclerView) ViewFinder.findChildViewById(view,
                                    com.dorvetor.smartlockscreen.passcode.R.id.rvLanguage);
                            if (rvLanguage != null) {
                                return new LanguageBinding((ConstraintLayout) view, adContainerView, ivBack,
                                        ivLoading, ivSave, rvLanguage);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required child views is absent from the inflated
        // activity_language layout.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * binding must already be created. Intrinsics.checkNotNull fails if it is still null.
     */
    @Override
    public final void initListeners() {
        ViewBinding saveBinding = this.binding;
        Intrinsics.checkNotNull(saveBinding);
        ((LanguageBinding) saveBinding).ivSave.setOnClickListener(new ClickAction(this, 5));
        ViewBinding backBinding = this.binding;
        Intrinsics.checkNotNull(backBinding);
        ((LanguageBinding) backBinding).ivBack.setOnClickListener(new ClickListener(this, 6));
    }

    @Override
    public final void initViews() {
        Context context = MyApplication.instance;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MY_PREFS", 0);
        String string = sharedPreferences.getString("language_code", "");
        // The empty default and this null check both map a missing value to "", the system default
        // code.
        languageCode = string == null ? "" : string;
        LanguageItemClickListener itemClickListener = new LanguageItemClickListener(this);
        LanguageAdapter adapter = new LanguageAdapter(itemClickListener);
        adapterLanguage = adapter;
        ArrayList<LanguageItem> list = new ArrayList<>();
        String systemDefault = getString(com.dorvetor.smartlockscreen.passcode.R.string.system_default);
        // Always first in the list, with code "" so it pairs with an empty languageCode.
        list.add(new LanguageItem("", systemDefault));
        for (String code : LanguageHelper.languageCodes) {
            // Each name is shown in its own language because the same locale is also passed as the
            // display locale; for example, "fr" gives "français".
            Locale locale = new Locale(code);
            String displayName = locale.getDisplayName(locale);
            list.add(new LanguageItem(code, displayName));
        }
        // Clearing before addAll replaces any earlier items, so a repeated initViews does not
        // duplicate entries.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.refresh();
        // Two columns, so entries fill the grid row by row in pairs.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        ViewBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        ((LanguageBinding) binding1).rvLanguage.setLayoutManager(manager);
        ViewBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        ((LanguageBinding) binding2).rvLanguage.setHasFixedSize(true);
        ViewBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        RecyclerView rvLanguage = ((LanguageBinding) binding3).rvLanguage;
        LanguageAdapter currentAdapter = adapterLanguage;
        rvLanguage.setAdapter(currentAdapter);
        LanguageAdapter selectionAdapter = adapterLanguage;
        String selectedCode = languageCode;
        // Sets selected to true on every item whose code equals the saved one and false on all
        // others; if the saved code is in none of them, nothing is selected.
        for (LanguageItem item : selectionAdapter.items) {
            item.selected = Intrinsics.areEqual(item.code, selectedCode);
        }
        // refresh runs after the flags change so the list redraws with the new selection.
        selectionAdapter.refresh();
        ViewBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        ((LanguageBinding) binding4).rvLanguage.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        AdManager adManager = AdManager.Holder.INSTANCE;
        Context applicationContext = getApplicationContext();
        // loadBanner is started before adView is checked.
        adManager.loadBanner(applicationContext);
        // Show the banner right away if it is already loaded, otherwise once loading finishes
        if (adManager.adView != null) {
            LanguageBinding languageBinding = (LanguageBinding) binding;
            if (languageBinding != null) {
                FrameLayout adContainer = languageBinding.adContainerView;
                if (adContainer != null) {
                    AdManager.showBanner(adContainer);
                }
            }
        } else {
            final class AdLoadedCallback extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // binding is read when the callback runs rather than when it is created, and
                    // the null checks let a late call do nothing.
                    BaseActivityNew activity = LanguageActivity.this;
                    LanguageBinding languageBinding = (LanguageBinding) activity.binding;
                    if (languageBinding != null) {
                        FrameLayout adContainer = languageBinding.adContainerView;
                        if (adContainer != null) {
                            AdManager.showBanner(adContainer);
                        }
                    }
                    return Unit.INSTANCE;
                }

                public AdLoadedCallback() {
                    super(0);
                }
            }
            // This assignment replaces any callback already stored in onAdLoaded.
            adManager.onAdLoaded = new AdLoadedCallback();
        }
        // Hides the loading indicator and shows the save button
        final class HideLoadingTask extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invoke(Object o) {
                // Builds a fresh task bound to the given continuation and runs its body directly,
                // returning Unit.
                Continuation continuation = (Continuation) o;
                HideLoadingTask task = new HideLoadingTask(continuation);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object o) {
                // Rethrows if o carries a failed result, before any view is touched.
                ResultKt.throwOnFailure(o);
                BaseActivityNew activity = LanguageActivity.this;
                // binding is re-read and null-checked each time the task runs, so a cleared
                // binding only skips the visibility changes.
                LanguageBinding languageBinding = (LanguageBinding) activity.binding;
                ImageView ivSave = null;
                View ivLoading;
                if (languageBinding != null) {
                    ivLoading = languageBinding.ivLoading;
                } else {
                    ivLoading = null;
                }
                if (ivLoading != null) {
                    ivLoading.setVisibility(View.GONE);
                }
                LanguageBinding currentBinding = (LanguageBinding) LanguageActivity.this.binding;
                if (currentBinding != null) {
                    ivSave = currentBinding.ivSave;
                }
                if (ivSave != null) {
                    ivSave.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }

            public HideLoadingTask(Continuation<? super HideLoadingTask> continuation) {
                super(1, (Continuation) continuation);
            }
        }
        HideLoadingTask hideLoadingTask = new HideLoadingTask(null);
        // Launched on the main dispatcher because the task changes view visibility; DelayedTask
        // receives 4000L together with the task.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new DelayedTask(4000L, hideLoadingTask, null));
    }

    @Override
    public final void handleBack() {
        // Closes without calling saveAndContinue, so this path writes nothing to MY_PREFS.
        finish();
    }
}
