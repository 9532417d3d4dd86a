/*
 * Shows a preview passcode screen: a date line, a clock and a numeric keypad with up to six dot
 * indicators that fill as digits are entered. createBinding inflates the layout and checks that
 * every required view exists. initViews then reads the passcode, its type and the maximum length
 * from the launching intent and sets up the clock format. initData sets up the date, the input
 * buffer, the keypad listeners and the extra dots. appendDigit, clearInput and showDots share the
 * input buffer and enteredCount, which must stay in step so the dots match the digits held.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;

import unnamed.ClickAction;
import unnamed.ClickDispatcher;
import unnamed.ClickListener;
import unnamed.DeferredTask;
import unnamed.EightKeyListener;
import unnamed.FiveKeyListener;
import unnamed.FourKeyListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LongClickListener;
import unnamed.OneKeyListener;
import unnamed.PassCodeBinding;
import unnamed.PasscodeClickListener;
import unnamed.PasscodeKeypadBinding;
import unnamed.PreviewClearInputTask;
import unnamed.SevenKeyListener;
import unnamed.TwoKeyListener;
import unnamed.ViewBinding;
import unnamed.ViewFinder;
import unnamed.PreviewNineKeyListener;

public final class PreviewPassCodeActivity extends BaseActivityNew {
    public static final int INITIAL_STATE = 0;
    /**
     * Map field that no method in this class reads or writes.
     */
    private final LinkedHashMap _$_findViewCache = new LinkedHashMap();

    /**
     * Posted with an 80 ms delay by scheduleCheck.
     */
    public final DeferredTask checkTask = new DeferredTask(this, 3);

    /**
     * Upper bound for enteredCount and the number of digits input may hold. It is 4 unless
     * initViews replaces it with the intent's MAX_LENGTH extra. showDots can draw at most six
     * dots.
     */
    public int maxLength = 4;

    /**
     * Number of digits accepted so far, kept between 0 and maxLength. appendDigit keeps it equal
     * to input's length, and clearInput resets both together.
     */
    public int enteredCount;

    /**
     * Passcode taken from the intent's PASSCODE extra, or the empty string when that extra is
     * absent.
     */
    public String passcode = "";

    /**
     * Taken from the intent's type_pass_code extra. It stays empty when that extra is missing, and
     * initViews then stops early.
     */
    public String passcodeType = "";

    /**
     * Task object built with this activity and the int 4; no method in this class posts it.
     */
    public final PreviewClearInputTask clearInputTask = new PreviewClearInputTask(this, 4);

    /**
     * Null until initData creates it. Both appendDigit and clearInput require it to be
     * non-null, so neither may run before initData.
     */
    public StringBuilder input;

    // Clears the entered digits and resets the dot indicators.
    public static void clearInput(PreviewPassCodeActivity activity) {
        // Static, so callers outside the activity can reset it. Both checks throw
        // NullPointerException: the first for a null activity, the second if initData has not yet
        // created input.
        Intrinsics.checkNotNullParameter(activity, "activity");
        StringBuilder stringBuilder = activity.input;
        Intrinsics.checkNotNull(stringBuilder);
        // setLength(0) empties the buffer in place, so the same StringBuilder keeps being shared
        // with appendDigit.
        stringBuilder.setLength(0);
        // showDots with 0 takes its default branch: all six dots are drawn empty, backspace is
        // hidden and cancel is shown again. enteredCount is reset just after, so the next
        // appendDigit starts counting from 1.
        activity.showDots(INITIAL_STATE);
        activity.enteredCount = INITIAL_STATE;
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root is returned detached and
        // used only to build the binding.
        View root = this.getLayoutInflater().inflate(R.layout.activity_preview_passcode, null, false);
        // missingId always holds the ID of the last root-level view looked up. When a lookup
        // returns null, control falls out of the nested ifs to the throw at the end, and missingId
        // then names exactly the view that was not found.
        int missingId = R.id.backgroundpasscode;
        RelativeLayout backgroundPasscode = (RelativeLayout)ViewFinder.findView(root, R.id.backgroundpasscode);
        lookup:
        if (backgroundPasscode != null) {
            // The background, digital and img_unlock views must exist or the method throws, but
            // they are not passed into the binding.
            missingId = R.id.datetime;
            TextView datetime = (TextView)ViewFinder.findView(root, R.id.datetime);
            if (datetime != null) {
                missingId = R.id.digital;
                RelativeLayout digital = (RelativeLayout)ViewFinder.findView(root, R.id.digital);
                if (digital != null) {
                    missingId = R.id.img_unlock;
                    ImageView imgUnlock = (ImageView)ViewFinder.findView(root, R.id.img_unlock);
                    if (imgUnlock != null) {
                        missingId = R.id.includePasscode;
                        // includePasscode is the keypad sub-layout; every view from here to
                        // zero_btn is searched inside it rather than in the root.
                        View keypadView = ViewFinder.findView(root, R.id.includePasscode);
                        if (keypadView != null) {
                            // missingKeypadId plays the same role as missingId, but for views
                            // searched under keypadView. A failure there is reported through the
                            // throw just after the nested keypad checks.
                            int missingKeypadId = R.id.adView;
                            FrameLayout adView = (FrameLayout)ViewFinder.findView(keypadView, R.id.adView);
                            if (adView != null) {
                                missingKeypadId = R.id.back_btn;
                                TextView backBtn = (TextView)ViewFinder.findView(keypadView, R.id.back_btn);
                                if (backBtn != null) {
                                    missingKeypadId = R.id.cancel_btn;
                                    TextView cancelBtn = (TextView)ViewFinder.findView(keypadView, R.id.cancel_btn);
                                    if (cancelBtn != null) {
                                        missingKeypadId = R.id.eight_btn;
                                        ImageView eightBtn = (ImageView)ViewFinder.findView(keypadView, R.id.eight_btn);
                                        if (eightBtn != null) {
                                            missingKeypadId = R.id.five_btn;
                                            ImageView fiveBtn = (ImageView)ViewFinder.findView(keypadView, R.id.five_btn);
                                            if (fiveBtn != null) {
                                                missingKeypadId = R.id.four_btn;
                                                ImageView fourBtn = (ImageView)ViewFinder.findView(keypadView, R.id.four_btn);
                                                if (fourBtn != null) {
                                                    missingKeypadId = R.id.group1;
                                                    // group1, the four guidelines, imv_end, imv_top,
                                                    // shakelayout and title_lock are checked for
                                                    // existence only; the PasscodeKeypadBinding
                                                    // constructor below does not receive them.
                                                    ConstraintLayout group1 = (ConstraintLayout)ViewFinder.findView(keypadView, R.id.group1);
                                                    if (group1 != null) {
                                                        missingKeypadId = R.id.guideline1;
                                                        Guideline guideline1 = (Guideline)ViewFinder.findView(keypadView, R.id.guideline1);
                                                        if (guideline1 != null) {
                                                            missingKeypadId = R.id.guideline_botton;
                                                            Guideline guidelineBottom = (Guideline)ViewFinder.findView(keypadView, R.id.guideline_botton);
                                                            if (guidelineBottom != null) {
                                                                missingKeypadId = R.id.guideline_end;
                                                                Guideline guidelineEnd = (Guideline)ViewFinder.findView(keypadView, R.id.guideline_end);
                                                                if (guidelineEnd != null) {
                                                                    missingKeypadId = R.id.guideline_start;
                                                                    Guideline guidelineStart = (Guideline)ViewFinder.findView(keypadView, R.id.guideline_start);
                                                                    if (guidelineStart != null) {
                                                                        missingKeypadId = R.id.imgpass1;
                                                                        ImageView imgPass1 = (ImageView)ViewFinder.findView(keypadView, R.id.imgpass1);
                                                                        if (imgPass1 != null) {
                                                                            missingKeypadId = R.id.imgpass2;
                                                                            ImageView imgPass2 = (ImageView)ViewFinder.findView(keypadView, R.id.imgpass2);
                                                                            if (imgPass2 != null) {
                                                                                missingKeypadId = R.id.imgpass3;
                                                                                ImageView imgPass3 = (ImageView)ViewFinder.findView(keypadView, R.id.imgpass3);
                                                                                if (imgPass3 != null) {
                                                                                    missingKeypadId = R.id.imgpass4;
                                                                                    ImageView imgPass4 = (ImageView)ViewFinder.findView(keypadView, R.id.imgpass4);
                                                                                    if (imgPass4 != null) {
                                                                                        missingKeypadId = R.id.imgpass5;
                                                                                        ImageView imgPass5 = (ImageView)ViewFinder.findView(keypadView, R.id.imgpass5);
                                                                                        if (imgPass5 != null) {
                                                                                            missingKeypadId = R.id.imgpass6;
                                                                                            ImageView imgPass6 = (ImageView)ViewFinder.findView(keypadView, R.id.imgpass6);
                                                                                            if (imgPass6 != null) {
                                                                                                missingKeypadId = R.id.imv_end;
                                                                                                ImageView imvEnd = (ImageView)ViewFinder.findView(keypadView, R.id.imv_end);
                                                                                                if (imvEnd != null) {
                                                                                                    missingKeypadId = R.id.imv_top;
                                                                                                    ImageView imvTop = (ImageView)ViewFinder.findView(keypadView, R.id.imv_top);
                                                                                                    if (imvTop != null) {
                                                                                                        missingKeypadId = R.id.ivBiometricLogin;
                                                                                                        ImageView ivBiometricLogin = (ImageView)ViewFinder.findView(keypadView, R.id.ivBiometricLogin);
                                                                                                        if (ivBiometricLogin != null) {
                                                                                                            missingKeypadId = R.id.lout_dot;
                                                                                                            RelativeLayout loutDot = (RelativeLayout)ViewFinder.findView(keypadView, R.id.lout_dot);
                                                                                                            if (loutDot != null) {
                                                                                                                missingKeypadId = R.id.nine_btn;
                                                                                                                ImageView nineBtn = (ImageView)ViewFinder.findView(keypadView, R.id.nine_btn);
                                                                                                                if (nineBtn != null) {
                                                                                                                    missingKeypadId = R.id.one_btn;
                                                                                                                    ImageView oneBtn = (ImageView)ViewFinder.findView(keypadView, R.id.one_btn);
                                                                                                                    if (oneBtn != null) {
                                                                                                                        missingKeypadId = R.id.seven_btn;
                                                                                                                        ImageView sevenBtn = (ImageView)ViewFinder.findView(keypadView, R.id.seven_btn);
                                                                                                                        if (sevenBtn != null) {
                                                                                                                            missingKeypadId = R.id.shakelayout;
                                                                                                                            LinearLayout shakeLayout = (LinearLayout)ViewFinder.findView(keypadView, R.id.shakelayout);
                                                                                                                            if (shakeLayout != null) {
                                                                                                                                missingKeypadId = R.id.six_btn;
                                                                                                                                ImageView sixBtn = (ImageView)ViewFinder.findView(keypadView, R.id.six_btn);
                                                                                                                                if (sixBtn != null) {
                                                                                                                                    missingKeypadId = R.id.three_btn;
                                                                                                                                    ImageView threeBtn = (ImageView)ViewFinder.findView(keypadView, R.id.three_btn);
                                                                                                                                    if (threeBtn != null) {
                                                                                                                                        missingKeypadId = R.id.title_lock;
                                                                                                                                        TextView titleLock = (TextView)ViewFinder.findView(keypadView, R.id.title_lock);
                                                                                                                                        if (titleLock != null) {
                                                                                                                                            missingKeypadId = R.id.two_btn;
                                                                                                                                            ImageView twoBtn = (ImageView)ViewFinder.findView(keypadView, R.id.two_btn);
                                                                                                                                            if (twoBtn != null) {
                                                                                                                                                missingKeypadId = R.id.zero_btn;
                                                                                                                                                ImageView zeroBtn = (ImageView)ViewFinder.findView(keypadView, R.id.zero_btn);
                                                                                                                                                if (zeroBtn != null) {
                                                                                                                                                    // Only reached when all keypad lookups succeeded.
                                                                                                                                                    // keypadView is cast to ConstraintLayout, so the
                                                                                                                                                    // included layout's root must be that type or a
                                                                                                                                                    // ClassCastException is thrown here.
                                                                                                                                                    PasscodeKeypadBinding keypad = new PasscodeKeypadBinding((ConstraintLayout)keypadView, adView, backBtn, cancelBtn, eightBtn, fiveBtn, fourBtn, imgPass1, imgPass2, imgPass3, imgPass4, imgPass5, imgPass6, ivBiometricLogin, loutDot, nineBtn, oneBtn, sevenBtn, sixBtn, threeBtn, twoBtn, zeroBtn);
                                                                                                                                                    TextClock textClock = (TextClock)ViewFinder.findView(root, R.id.textClock);
                                                                                                                                                    if (textClock != null) {
                                                                                                                                                        return new PassCodeBinding((ConstraintLayout)root, datetime, keypad, textClock);
                                                                                                                                                    }

                                                                                                                                                    // The clock belongs to the root layout, so report it from there.
                                                                                                                                                    missingId = R.id.textClock;
                                                                                                                                                    break lookup;
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Reached only when a keypad child was missing. The ID is resolved
                            // through keypadView's resources into its full resource name, and the
                            // view is reported by that name.
                            String keypadResourceName = keypadView.getResources().getResourceName(missingKeypadId);
                            throw new NullPointerException("Missing required view with ID: ".concat(keypadResourceName));
                        }
                    }
                }
            }
        }

        // Reached when one of the root-level views was missing, including the textClock case,
        // which breaks out of the labelled block to get here.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        // The date is formatted once, from the current time when initData runs; unlike the
        // TextClock, it does not refresh later.
        Calendar calendar = Calendar.getInstance();
        // The pattern gives an abbreviated weekday, then year, abbreviated month and day of month.
        // SimpleDateFormat built from a pattern alone uses the default locale, so the names follow
        // the device language.
        String dateText = (new SimpleDateFormat("EEE, yyyy MMM dd")).format(calendar.getTime());
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).datetime.setText(dateText);
        // input is created here, so appendDigit and clearInput only work once initData has run.
        this.input = new StringBuilder();
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.oneBtn.setOnClickListener(new PasscodeClickListener(this, 0));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.twoBtn.setOnClickListener(new FiveKeyListener(this, 5));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.threeBtn.setOnClickListener(new ClickDispatcher(this, 6));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.fourBtn.setOnClickListener(new SevenKeyListener(this, 7));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.fiveBtn.setOnClickListener(new EightKeyListener(this, 4));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.sixBtn.setOnClickListener(new ClickAction(this, 3));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.sevenBtn.setOnClickListener(new ClickListener(this, 4));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.eightBtn.setOnClickListener(new OneKeyListener(this, 3));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.nineBtn.setOnClickListener(new PreviewNineKeyListener(this, 2));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.zeroBtn.setOnClickListener(new PasscodeClickListener(this, 1));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.backspaceBtn.setOnClickListener(new TwoKeyListener(this, 5));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.backspaceBtn.setOnLongClickListener(new LongClickListener(this, 1));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((PassCodeBinding)viewBinding).keypad.cancelBtn.setOnClickListener(new FourKeyListener(this, 6));
        // This reads maxLength as it stands when initData runs, so the intent's MAX_LENGTH shows
        // here only if initViews has already stored it.
        int length = this.maxLength;
        // At 6 or more, dots 5 and 6 are made visible; at exactly 5 only dot 5 is. Below 5 both
        // keep the visibility the layout gives them. For example, maxLength 5 shows five dots, and
        // appendDigit then accepts a fifth digit, which showDots(5) fills.
        if (length >= 6) {
            viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((PassCodeBinding)viewBinding).keypad.imgPass5.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((PassCodeBinding)viewBinding).keypad.imgPass6.setVisibility(View.VISIBLE);
        } else if (length >= 5) {
            viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((PassCodeBinding)viewBinding).keypad.imgPass5.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void initViews() {
        // A missing PASSCODE extra becomes the empty string, so passcode is never null.
        String extra = this.getIntent().getStringExtra("PASSCODE");
        if (extra == null) {
            extra = "";
        }

        this.passcode = extra;
        extra = this.getIntent().getStringExtra("type_pass_code");
        // Without type_pass_code, the method returns before reading MAX_LENGTH and before any
        // clock set-up. maxLength then stays at 4, the biometric icon keeps its layout visibility
        // and the TextClock keeps its own formats.
        if (extra == null) {
            return;
        } else {
            this.passcodeType = extra;
            // getIntExtra falls back to 4 when MAX_LENGTH is absent, which is the same as the
            // field's initial value.
            int maxLengthExtra = this.getIntent().getIntExtra("MAX_LENGTH", 4);
            this.maxLength = maxLengthExtra;
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            View biometricView = ((PassCodeBinding)viewBinding).keypad.ivBiometricLogin;
            Intrinsics.checkNotNullExpressionValue(biometricView, "binding.includePasscode.ivBiometricLogin");
            // The biometric login icon is hidden on this screen.
            biometricView.setVisibility(View.GONE);
            viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((PassCodeBinding)viewBinding).textClock.setFormat12Hour(null);
            // The preference is read from the application-wide MY_PREFS file, through the
            // MyApplication instance rather than this activity.
            SharedPreferences prefs = MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(prefs, "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)");
            // time_format_24h defaults to false, so a user who never set it gets the 12-hour
            // pattern with an AM/PM marker. The 24-hour branch gives a result such as 14:05, and
            // the 12-hour branch gives 02:05 PM.
            if (prefs.getBoolean("time_format_24h", false)) {
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((PassCodeBinding)viewBinding).textClock.setFormat12Hour(null);
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((PassCodeBinding)viewBinding).textClock.setFormat24Hour("HH:mm");
            } else {
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((PassCodeBinding)viewBinding).textClock.setFormat24Hour(null);
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((PassCodeBinding)viewBinding).textClock.setFormat12Hour("hh:mm a");
            }

        }
    }

    @Override
    public final void onBackAction() {
        // Back closes the preview; no result is set.
        this.finish();
    }

    /**
     * Adds one digit if room remains. The count is raised first and checked against maxLength.
     * With maxLength 4 and four digits already entered, the count becomes 5, exceeds 4 and is
     * lowered back; the digit is dropped and the dots stay as they were. This method neither
     * compares input with passcode nor calls scheduleCheck.
     */
    public final void appendDigit(String digit) {
        ++this.enteredCount;
        if (this.enteredCount <= this.maxLength) {
            StringBuilder builder = this.input;
            Intrinsics.checkNotNull(builder);
            builder.append(digit);
            // showDots receives the new count, so after the first digit it gets 1: one dot fills
            // and backspace replaces cancel.
            this.showDots(this.enteredCount);
        } else {
            --this.enteredCount;
        }

    }

    /**
     * The 80 ms delay leaves the filled dots on screen briefly before checkTask runs. new
     * Handler() binds to the calling thread's Looper, so this must be called on a thread that has
     * one, such as the main thread.
     */
    public final void scheduleCheck() {
        (new Handler()).postDelayed(this.checkTask, 80L);
    }

    /**
     * Counts 1 to 6 fill that many dots and leave the rest empty. Any other value (0, negative or
     * above 6) empties all six dots. While at least one digit is entered, backspace is shown
     * and cancel is hidden; at zero digits the two swap back.
     */
    public final void showDots(int count) {
        // The binding must be set before this runs. Intrinsics.checkNotNull throws
        // NullPointerException otherwise.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        PasscodeKeypadBinding keypad = ((PassCodeBinding)viewBinding).keypad;
        switch (count) {
            // Cases 1 to 3 set only dots 1 to 4 and leave dots 5 and 6 with whatever image they
            // had before.
            case 1:
                keypad.imgPass1.setImageResource(R.drawable.feelpass);
                keypad.imgPass2.setImageResource(R.drawable.openpass);
                keypad.imgPass3.setImageResource(R.drawable.openpass);
                keypad.imgPass4.setImageResource(R.drawable.openpass);
                keypad.backspaceBtn.setVisibility(View.VISIBLE);
                keypad.cancelBtn.setVisibility(View.GONE);
                break;
            case 2:
                keypad.imgPass1.setImageResource(R.drawable.feelpass);
                keypad.imgPass2.setImageResource(R.drawable.feelpass);
                keypad.imgPass3.setImageResource(R.drawable.openpass);
                keypad.imgPass4.setImageResource(R.drawable.openpass);
                keypad.backspaceBtn.setVisibility(View.VISIBLE);
                keypad.cancelBtn.setVisibility(View.GONE);
                break;
            case 3:
                keypad.imgPass1.setImageResource(R.drawable.feelpass);
                keypad.imgPass2.setImageResource(R.drawable.feelpass);
                keypad.imgPass3.setImageResource(R.drawable.feelpass);
                keypad.imgPass4.setImageResource(R.drawable.openpass);
                keypad.backspaceBtn.setVisibility(View.VISIBLE);
                keypad.cancelBtn.setVisibility(View.GONE);
                break;
            // From case 4 on, all six dots are set explicitly. Cases 4 and 5 draw the remaining
            // higher dots as empty.
            case 4:
                keypad.imgPass1.setImageResource(R.drawable.feelpass);
                keypad.imgPass2.setImageResource(R.drawable.feelpass);
                keypad.imgPass3.setImageResource(R.drawable.feelpass);
                keypad.imgPass4.setImageResource(R.drawable.feelpass);
                keypad.imgPass5.setImageResource(R.drawable.openpass);
                keypad.imgPass6.setImageResource(R.drawable.openpass);
                keypad.backspaceBtn.setVisibility(View.VISIBLE);
                keypad.cancelBtn.setVisibility(View.GONE);
                break;
            case 5:
                keypad.imgPass1.setImageResource(R.drawable.feelpass);
                keypad.imgPass2.setImageResource(R.drawable.feelpass);
                keypad.imgPass3.setImageResource(R.drawable.feelpass);
                keypad.imgPass4.setImageResource(R.drawable.feelpass);
                keypad.imgPass5.setImageResource(R.drawable.feelpass);
                keypad.imgPass6.setImageResource(R.drawable.openpass);
                keypad.backspaceBtn.setVisibility(View.VISIBLE);
                keypad.cancelBtn.setVisibility(View.GONE);
                break;
            case 6:
                keypad.imgPass1.setImageResource(R.drawable.feelpass);
                keypad.imgPass2.setImageResource(R.drawable.feelpass);
                keypad.imgPass3.setImageResource(R.drawable.feelpass);
                keypad.imgPass4.setImageResource(R.drawable.feelpass);
                keypad.imgPass5.setImageResource(R.drawable.feelpass);
                keypad.imgPass6.setImageResource(R.drawable.feelpass);
                keypad.backspaceBtn.setVisibility(View.VISIBLE);
                keypad.cancelBtn.setVisibility(View.GONE);
                break;
            // Covers 0 from clearInput and also any value above 6. Its result is the same as the
            // empty state.
            default:
                keypad.imgPass1.setImageResource(R.drawable.openpass);
                keypad.imgPass2.setImageResource(R.drawable.openpass);
                keypad.imgPass3.setImageResource(R.drawable.openpass);
                keypad.imgPass4.setImageResource(R.drawable.openpass);
                keypad.imgPass5.setImageResource(R.drawable.openpass);
                keypad.imgPass6.setImageResource(R.drawable.openpass);
                keypad.backspaceBtn.setVisibility(View.GONE);
                keypad.cancelBtn.setVisibility(View.VISIBLE);
        }

    }
}
