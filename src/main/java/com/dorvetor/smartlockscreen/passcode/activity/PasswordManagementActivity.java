/*
 * Runs the passcode management screen, where the user picks an unlock type, opens a type's guide
 * or passcode setup, and sets when the temporary PIN expires. createBinding inflates the layout
 * and checks that every required view is there. initViews builds the date-time picker, limited
 * from now to the end of next year. initData attaches the click listeners, including one on the
 * expiry text that opens the picker. onResume rebuilds every radio and the expiry row from stored
 * state each time the screen returns. The binding, expiryStore and dateTimeDialog are shared by
 * these steps; the picker's choice is shown in tvTimeExpires and saved through expiryStore.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import unnamed.CallbackAdapter;
import unnamed.ClickDebouncer;
import unnamed.ClickDispatcher;
import unnamed.CurrentTimeRadioListener;
import unnamed.DateTimeDialogFragment;
import unnamed.ExpiryRadioListener;
import unnamed.ExpiryStore;
import unnamed.FiveKeyListener;
import unnamed.FourKeyListener;
import unnamed.OneKeyListener;
import unnamed.PasswordManagementBinding;
import unnamed.PinHourRadioListener;
import unnamed.PinOptionListener;
import unnamed.RadioOptionListener;
import unnamed.PinMinuteRadioListener;
import unnamed.ThreeKeyListener;
import unnamed.TimeOptionListener;
import unnamed.ToastHelper;
import unnamed.TwoKeyListener;
import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class PasswordManagementActivity extends BaseActivityNew {
    /**
     * Null until initViews creates it, which is why the expiry click action checks it before each
     * use.
     */
    public DateTimeDialogFragment dateTimeDialog;
    /**
     * Holds the stored PINs and the temporary PIN's expiry time; initViews, the click action and
     * onResume read it, and onDateSet writes to it.
     */
    public ExpiryStore expiryStore = new ExpiryStore();

    public static final int DEFAULT_INDEX = 0;

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, one day.
     */
    public long oneDayMillis = 86400000L;

    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_password_management, null, false);
        // id is reassigned before every lookup, so after a break it still holds the id of the view
        // that came back null, and that id is used for the exception message.
        int id;
        // Looks up every view of the layout; the first missing one is reported by its resource name
        missingId:
        {
            id = R.id.ctlToolbar;
            if ((ConstraintLayout) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.flChangePasscode;
            FrameLayout flChangePasscode = (FrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (flChangePasscode == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivGuideCurrentTime;
            ImageView ivGuideCurrentTime = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivGuideCurrentTime == null) {
                break missingId;
            }
            id = R.id.ivGuidePinCurrentTime;
            ImageView ivGuidePinCurrentTime = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivGuidePinCurrentTime == null) {
                break missingId;
            }
            id = R.id.ivGuidePinDay;
            ImageView ivGuidePinDay = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivGuidePinDay == null) {
                break missingId;
            }
            id = R.id.ivGuidePinHour;
            ImageView ivGuidePinHour = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivGuidePinHour == null) {
                break missingId;
            }
            id = R.id.ivGuidePinMinute;
            ImageView ivGuidePinMinute = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivGuidePinMinute == null) {
                break missingId;
            }
            id = R.id.ivGuidePinTemporary;
            ImageView ivGuidePinTemporary = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivGuidePinTemporary == null) {
                break missingId;
            }
            id = R.id.ivPreviewCurrentTime;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivPreviewPinCurrentTime;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivPreviewPinDay;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivPreviewPinHour;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivPreviewPinMinute;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivPreviewTemporaryPin;
            if ((ImageView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.llTimeExpires;
            LinearLayoutCompat llTimeExpires = (LinearLayoutCompat) ViewFinder.findChildViewById(rootView, id);
            if (llTimeExpires == null) {
                break missingId;
            }
            id = R.id.radioTypeCurrentTime;
            RadioButton radioTypeCurrentTime = (RadioButton) ViewFinder.findChildViewById(rootView, id);
            if (radioTypeCurrentTime == null) {
                break missingId;
            }
            id = R.id.radioTypeMasterPassword;
            if ((RadioButton) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.radioTypePinCurrentTime;
            RadioButton radioTypePinCurrentTime = (RadioButton) ViewFinder.findChildViewById(rootView, id);
            if (radioTypePinCurrentTime == null) {
                break missingId;
            }
            id = R.id.radioTypePinDay;
            RadioButton radioTypePinDay = (RadioButton) ViewFinder.findChildViewById(rootView, id);
            if (radioTypePinDay == null) {
                break missingId;
            }
            id = R.id.radioTypePinHour;
            RadioButton radioTypePinHour = (RadioButton) ViewFinder.findChildViewById(rootView, id);
            if (radioTypePinHour == null) {
                break missingId;
            }
            id = R.id.radioTypePinMinute;
            RadioButton radioTypePinMinute = (RadioButton) ViewFinder.findChildViewById(rootView, id);
            if (radioTypePinMinute == null) {
                break missingId;
            }
            id = R.id.radioTypeTemporaryPin;
            RadioButton radioTypeTemporaryPin = (RadioButton) ViewFinder.findChildViewById(rootView, id);
            if (radioTypeTemporaryPin == null) {
                break missingId;
            }
            id = R.id.tvChangePasscode;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvExpires;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvTimeExpires;
            TextView tvTimeExpires = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTimeExpires == null) {
                break missingId;
            }
            id = R.id.tvTypeUnlock;
            if ((TextView) ViewFinder.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only when no lookup failed. Views that are only checked for presence, such
            // as the toolbar, the previews and tvExpires, are not kept in the binding; the root
            // itself is cast to ConstraintLayout.
            return new PasswordManagementBinding((ConstraintLayout) rootView, flChangePasscode, ivBack,
                    ivGuideCurrentTime, ivGuidePinCurrentTime, ivGuidePinDay, ivGuidePinHour, ivGuidePinMinute,
                    ivGuidePinTemporary, llTimeExpires, radioTypeCurrentTime, radioTypePinCurrentTime,
                    radioTypePinDay, radioTypePinHour, radioTypePinMinute, radioTypeTemporaryPin, tvTimeExpires);
        }
        // Only reached through a break; getResourceName turns the numeric id into its
        // "package:type/entry" name so the message names the layout entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        final PasswordManagementActivity activity = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // As an ARGB color int, -1 is 0xFFFFFFFF, opaque white.
        getWindow().setStatusBarColor(-1);
        String label = getString(R.string.label_datetime_dialog);
        String positiveButton = getString(R.string.ok);
        String neutralButton = getString(R.string.cancel);
        String string = getString(R.string.tv_noti_select_time_fail);
        // Only the language code is handed to the dialog, not the country or variant.
        String defaultLocale = Locale.getDefault().getLanguage();
        Long timeExpiresLong = expiryStore.getExpiryTime();
        DateTimeDialogFragment fragment = new DateTimeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LABEL", label);
        bundle.putString("POSITIVE_BUTTON", positiveButton);
        bundle.putString("NEGATIVE_BUTTON", neutralButton);
        bundle.putString("DEFAULT_LOCALE", defaultLocale);
        bundle.putString("TAG_TOAST_STRING_SELECT_TIME_FAIL", string);
        // The currently stored expiry, in epoch milliseconds, is passed as the previously selected
        // date.
        bundle.putLong("TAG_DATE_CALENDAR_SELECTED_OLD", timeExpiresLong);
        // The cancel text is passed under both NEGATIVE_BUTTON and NEUTRAL_BUTTON.
        if (neutralButton != null) {
            bundle.putString("NEUTRAL_BUTTON", neutralButton);
        }
        fragment.setArguments(bundle);
        dateTimeDialog = fragment;

        final TimeZone defaultTimeZone = TimeZone.getDefault();
        if (defaultTimeZone != null) {
            // The dialog keeps its own zone unless a default zone is available.
            fragment.timeZone = defaultTimeZone;
        }
        
        // Same pattern as in onResume: hour and minute, two spaces, then year, short month and
        // day. A chosen date and a reloaded screen therefore show identical text.
        final SimpleDateFormat dateFormatForDisplaying = new SimpleDateFormat("HH:mm  yyyy MMM dd", Locale.getDefault());

        // With both text inputs off, the user can set the value only through the pickers.
        dateTimeDialog.showDateInput = false;
        dateTimeDialog.showTimeInput = false;

        // The lower bound is the moment initViews runs, so any earlier time is out of range.
        final Calendar min = new GregorianCalendar();
        dateTimeDialog.minimumDateTime.setTime(min.getTime());

        // GregorianCalendar months are zero-based, so 11 is December of next year. The bound is
        // midnight at the start of that day, in local time.
        final Calendar max = new GregorianCalendar(min.get(Calendar.YEAR) + 1, 11, 31);
        dateTimeDialog.maximumDateTime.setTime(max.getTime());

        try {
            // If the format is rejected, the stack trace is printed and the dialog keeps its
            // previous date format.
            dateTimeDialog.setDateFormat(new SimpleDateFormat("yyyy MMM dd", Locale.getDefault()));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // On a pick, the label is updated first. The time is then saved in expiryStore under its
        // expiryKey, and a confirmation toast follows.
        dateTimeDialog.onDateSetListener = new DateTimeDialogFragment.OnDateSetListener() {
            @Override
            public final void onDateSet(Date date) {
                ((PasswordManagementBinding) binding).tvTimeExpires.setText(dateFormatForDisplaying.format(date));
                ExpiryStore store = expiryStore;
                store.saveExpiry(store.expiryKey, date.getTime());
                ToastHelper.show(activity.getString(R.string.tv_change_time_complete));
            }
        };
    }

    @Override
    public final void initData() {
        // Every listener receives this activity. The radio listeners also get the binding, so they
        // can reach the other radios.
        PasswordManagementBinding viewBinding = (PasswordManagementBinding) binding;
        viewBinding.ivBack.setOnClickListener(new ClickDispatcher(this, 5));
        viewBinding.flChangePasscode.setOnClickListener(new OneKeyListener(this, 2));
        viewBinding.ivGuideCurrentTime.setOnClickListener(new PinOptionListener(this, 1));
        viewBinding.ivGuidePinCurrentTime.setOnClickListener(new TimeOptionListener(this, 3));
        viewBinding.ivGuidePinHour.setOnClickListener(new TwoKeyListener(this, 4));
        viewBinding.ivGuidePinDay.setOnClickListener(new ThreeKeyListener(this, 5));
        viewBinding.ivGuidePinMinute.setOnClickListener(new FourKeyListener(this, 5));
        viewBinding.ivGuidePinTemporary.setOnClickListener(new FiveKeyListener(this, 4));
        viewBinding.radioTypeCurrentTime.setOnClickListener(new CurrentTimeRadioListener(this, viewBinding));
        viewBinding.radioTypePinCurrentTime.setOnClickListener(new RadioOptionListener(this, viewBinding, 1));
        viewBinding.radioTypePinDay.setOnClickListener(new RadioOptionListener(this, viewBinding, 0));
        viewBinding.radioTypePinHour.setOnClickListener(new PinHourRadioListener(this, viewBinding, 0));
        viewBinding.radioTypePinMinute.setOnClickListener(new PinMinuteRadioListener(this, viewBinding));
        viewBinding.radioTypeTemporaryPin.setOnClickListener(new ExpiryRadioListener(this, viewBinding));

        // The same binding instance as viewBinding, read again from the field.
        TextView tvTimeExpires = ((PasswordManagementBinding) binding).tvTimeExpires;

        // Opens the date-time picker preset to the stored expiry time
        final class TimeExpiresClickAction extends Lambda implements Function1 {
            TimeExpiresClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Each step rechecks the field so that none of them runs on a dialog that was
                // never created.
                if (PasswordManagementActivity.this.dateTimeDialog != null) {
                    DateTimeDialogFragment dateTimeDialog2 = PasswordManagementActivity.this.dateTimeDialog;
                    dateTimeDialog2.pickerMode = 1;
                }
                if (PasswordManagementActivity.this.dateTimeDialog != null) {
                    // currentCalendar is reset to the moment of the click, not to when the dialog
                    // was built.
                    Date currentDateCalendar = new GregorianCalendar().getTime();
                    DateTimeDialogFragment dateTimeDialog3 = PasswordManagementActivity.this.dateTimeDialog;
                    dateTimeDialog3.currentCalendar.setTime(currentDateCalendar);
                }

                if (PasswordManagementActivity.this.dateTimeDialog != null) {
                    // The stored expiry becomes dateSelected, so the picker opens on the saved
                    // time rather than on now.
                    long timeNow = PasswordManagementActivity.this.expiryStore.getExpiryTime();
                    DateTimeDialogFragment dateTimeDialog4 = PasswordManagementActivity.this.dateTimeDialog;
                    Log.e("SwitchDateTimeDialogFrg", "setDateSelected: ");
                    Calendar oldDate = Calendar.getInstance();
                    oldDate.setTime(new Date(timeNow));
                    dateTimeDialog4.dateSelected = oldDate;
                }

                DialogFragment dialog = PasswordManagementActivity.this.dateTimeDialog;
                if (dialog != null) {
                    // The tag identifies the dialog in the support fragment manager.
                    dialog.show(PasswordManagementActivity.this.getSupportFragmentManager(), "TAG_DATETIME_FRAGMENT");
                }
                // Unit.INSTANCE is the Kotlin "no value" result that Function1 requires.
                return Unit.INSTANCE;
            }
        }
        // The click reaches the action through CallbackAdapter, wrapped in
        // ClickDebouncer.Listener.
        tvTimeExpires.setOnClickListener(new ClickDebouncer.Listener(new CallbackAdapter(new TimeExpiresClickAction())));
    }

    @Override
    public final void onBackAction() {
        finish();
    }

    public final void openCreatePasscode(int lengthPasscode, String type) {
        // The length and type travel to ActivityCreatePasscode as the extras LENGTH_PASSCODE and
        // type_pass_code.
        startActivity((new Intent(this, ActivityCreatePasscode.class)).putExtra("LENGTH_PASSCODE", lengthPasscode).putExtra("type_pass_code", type));
    }

    /** Opens the guide of a PIN option, with the PIN stored under pinKey (none when pinKey is null). */
    public final void openGuide(String type, String pinKey) {
        Intent intent = new Intent(this, GuidePassCodeActivity.class).putExtra("type_pass_code", type);
        if (pinKey != null) {
            // A key with nothing stored yields the empty string as the PASSCODE extra.
            intent.putExtra("PASSCODE", getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getString(pinKey, ""));
        }
        startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        long currentTime = (new Date()).getTime();
        SharedPreferences sp = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
        // With no stored value the default is 0, so any current time is greater. For example,
        // stored 1000 and now 2000 gives 2000 > 1000, and the temporary PIN is treated as expired.
        // Equal times do not count as expired.
        long expiry = sp.getLong("type_pin_temporary", 0L);
        if (currentTime > expiry) {
            ((PasswordManagementBinding) this.binding).radioTypeTemporaryPin.setChecked(false);
            // Runs before the radios are synced below, so whatever clearExpiredTemporary changes
            // is reflected in them.
            expiryStore.clearExpiredTemporary();
        }

        PasswordManagementBinding viewBinding = (PasswordManagementBinding) this.binding;
        // Each PIN radio is checked exactly when its stored PIN string is non-empty.
        viewBinding.radioTypeCurrentTime.setChecked(expiryStore.isCurrentTimeEnabled());
        viewBinding.radioTypePinCurrentTime.setChecked(expiryStore.getPinCurrentTime().length() > 0);
        viewBinding.radioTypePinDay.setChecked(expiryStore.getPinDay().length() > 0);
        viewBinding.radioTypePinHour.setChecked(expiryStore.getPinHour().length() > 0);
        viewBinding.radioTypePinMinute.setChecked(expiryStore.getPinMinute().length() > 0);
        if (expiryStore.getTemporaryPin().length() > 0) {
            long timeExpires = expiryStore.getExpiryTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm  yyyy MMM dd", Locale.getDefault());
            // SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds.
            String message = simpleDateFormat.format(timeExpires);
            viewBinding.radioTypeTemporaryPin.setChecked(true);
            viewBinding.llTimeExpires.setVisibility(View.VISIBLE);
            viewBinding.tvTimeExpires.setText(message);
        } else {
            viewBinding.radioTypeTemporaryPin.setChecked(false);
            // INVISIBLE hides the expiry row but keeps its space in the layout.
            viewBinding.llTimeExpires.setVisibility(View.INVISIBLE);
        }
    }

    public PasswordManagementActivity() {
    }
}
