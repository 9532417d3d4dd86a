/*
 * Shows a guide to how a time-based PIN is formed from a stored passcode and the current day,
 * minute, hour or hour-and-minute. The passcode and the PIN type arrive as intent extras.
 * initViews reads them and uses the passcode length to pick a hint string and to hide or recolour
 * the position views tvPass3 to tvPass6. onResume fills the text views for the chosen type each
 * time the screen returns to the foreground: the passcode, the current time and their
 * concatenation. createBinding inflates the layout and builds the GuidePassCodeBinding that both
 * methods cast and use. initData attaches listeners to the preview and back views.
 */
package com.dorvetor.smartlockscreen.passcode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;
import com.dorvetor.smartlockscreen.passcode.R;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.FourKeyListener;
import unnamed.GuidePassCodeBinding;
import unnamed.LogMessageBuilder;
import unnamed.PrefsUtils;
import unnamed.ThreeKeyListener;
import unnamed.ViewBinding;
import unnamed.ViewFinder;

public final class GuidePassCodeActivity
        extends BaseActivityNew {
    public static final int DEFAULT_INDEX = 0;

    /**
     * passType selects the onResume branch. It stays empty when the extra is absent, which matches
     * no case, so onResume changes no text.
     */
    public String passType = "";
    public String passcode = "";
    /**
     * Starts at 4; each onResume branch overwrites it with the combined PIN length.
     */
    public int visibleDots = 4;
    public String passHint = "";

    @Override
    public final void initViews() {
        // Both extras are required. A missing one returns before any view is changed, leaving
        // passType or passcode empty and visibleDots at 4.
        String typeExtra = getIntent().getStringExtra(
                "type_pass_code" );
        if (typeExtra == null) {
            return;
        }
        passType = typeExtra;

        String passExtra = getIntent().getStringExtra(
                "PASSCODE" );
        if (passExtra == null) {
            return;
        }
        passcode = passExtra;

        // The guide length is the stored passcode plus two time characters
        switch (passcode.length()) {
            // A 2-character passcode gives four positions, so positions 5 and 6 are hidden;
            // passcode "12" on the 7th combines to 1207 in the day type.
            case 2:
                passHint = getString( R.string.tv_guide_max_pass_4 );
                ((GuidePassCodeBinding) binding).tvPass5.setVisibility( View.GONE );
                ((GuidePassCodeBinding) binding).tvPass6.setVisibility( View.GONE );
                break;
            // Three characters give five positions, so tvPass6 is hidden and tvPass3 is coloured
            // red.
            case 3:
                passHint = getString( R.string.tv_guide_max_pass_5 );
                ((GuidePassCodeBinding) binding).tvPass3.setTextColor(
                        ContextCompat.getColor(
                                this, R.color.red_sms ) );
                ((GuidePassCodeBinding) binding).tvPass6.setVisibility( View.GONE );
                break;
            // Any other length, including 0, 1, and 4 or more, uses the six-position hint and
            // colours tvPass3 and tvPass4 red. This branch hides nothing.
            default:
                passHint = getString( R.string.tv_guide_max_pass_6 );
                ((GuidePassCodeBinding) binding).tvPass3.setTextColor(
                        ContextCompat.getColor(
                                this, R.color.red_sms ) );
                ((GuidePassCodeBinding) binding).tvPass4.setTextColor(
                        ContextCompat.getColor(
                                this, R.color.red_sms ) );
                break;
        }

        // Reads visibleDots as it stands when initViews runs. The initial 4 changes nothing, 5
        // shows tvPass5, and 6 or more shows both tvPass5 and tvPass6.
        if (visibleDots < 6) {
            if (visibleDots >= 5) {
                ((GuidePassCodeBinding) binding).tvPass5.setVisibility(View.VISIBLE);
            }
        } else {
            ((GuidePassCodeBinding) binding).tvPass5.setVisibility(View.VISIBLE);
            ((GuidePassCodeBinding) binding).tvPass6.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initData() {
        ((GuidePassCodeBinding) binding).tvPreview.setOnClickListener(
                new ThreeKeyListener( this, 4 ) );

        ((GuidePassCodeBinding) binding).ivBack.setOnClickListener(
                new FourKeyListener(
                        this, 3 ) );
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent so the root can be handed whole to the binding.
        View root = getLayoutInflater().inflate(
                R.layout.activity_guide_passcode, null, false );
        // missingId always holds the id about to be checked. When a lookup returns null, the
        // nested checks fall through with that id, and the exception below names the first absent
        // view. For example, if tvGuide is absent, the message ends with tvGuide's resource name.
        int missingId = R.id.ctlToolbar;
        // ctlToolbar, ivLock, llContentPin, llPass, tvPass1 and tvPass2 are only checked for
        // presence; they are not passed to the binding.
        if ( ViewFinder.findChildViewById( root, R.id.ctlToolbar ) != null ) {
            missingId = R.id.ivBack;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById( root, R.id.ivBack );
            if ( ivBack != null ) {
                missingId = R.id.ivLock;
                if ( ViewFinder.findChildViewById( root, R.id.ivLock ) != null ) {
                    missingId = R.id.llContentPin;
                    if ( ViewFinder.findChildViewById( root, R.id.llContentPin ) != null ) {
                        missingId = R.id.llPass;
                        if ( ViewFinder.findChildViewById( root, R.id.llPass ) != null ) {
                            missingId = R.id.tvCurrentTime;
                            TextView tvCurrentTime = (TextView) ViewFinder.findChildViewById( root, R.id.tvCurrentTime );
                            if ( tvCurrentTime != null ) {
                                missingId = R.id.tvGuide;
                                TextView tvGuide = (TextView) ViewFinder.findChildViewById( root, R.id.tvGuide );
                                if ( tvGuide != null ) {
                                    missingId = R.id.tvPass1;
                                    if ( ViewFinder.findChildViewById( root, R.id.tvPass1 ) != null ) {
                                        missingId = R.id.tvPass2;
                                        if ( ViewFinder.findChildViewById( root, R.id.tvPass2 ) != null ) {
                                            missingId = R.id.tvPass3;
                                            TextView tvPass3 = (TextView) ViewFinder.findChildViewById( root, R.id.tvPass3 );
                                            if ( tvPass3 != null ) {
                                                missingId = R.id.tvPass4;
                                                TextView tvPass4 = (TextView) ViewFinder.findChildViewById( root, R.id.tvPass4 );
                                                if ( tvPass4 != null ) {
                                                    missingId = R.id.tvPass5;
                                                    TextView tvPass5 = (TextView) ViewFinder.findChildViewById( root, R.id.tvPass5 );
                                                    if ( tvPass5 != null ) {
                                                        missingId = R.id.tvPass6;
                                                        TextView tvPass6 = (TextView) ViewFinder.findChildViewById( root, R.id.tvPass6 );
                                                        if ( tvPass6 != null ) {
                                                            missingId = R.id.tvPinCombine;
                                                            TextView tvPinCombine = (TextView) ViewFinder.findChildViewById( root, R.id.tvPinCombine );
                                                            if ( tvPinCombine != null ) {
                                                                missingId = R.id.tvPinCreated;
                                                                TextView tvPinCreated = (TextView) ViewFinder.findChildViewById( root,
                                                                        R.id.tvPinCreated );
                                                                if ( tvPinCreated != null ) {
                                                                    missingId = R.id.tvPreview;
                                                                    TextView tvPreview = (TextView) ViewFinder.findChildViewById( root,
                                                                            R.id.tvPreview );
                                                                    if ( tvPreview != null ) {
                                                                        // Reached only when every checked view exists. The
                                                                        // root is cast to ConstraintLayout, so a layout with
                                                                        // a different root type throws ClassCastException
                                                                        // here.
                                                                        return new GuidePassCodeBinding( (ConstraintLayout) root, ivBack,
                                                                                tvCurrentTime, tvGuide, tvPass3, tvPass4, tvPass5,
                                                                                tvPass6, tvPinCombine, tvPinCreated, tvPreview );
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
        // getResourceName turns the numeric id into its full resource name for the message.
        String resourceName = root.getResources().getResourceName( missingId );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the shown time and combined PIN follow the clock each time the
        // screen comes back. Any type other than the four listed leaves the views untouched.
        switch (passType) {
            case "type_pin_day": {
                final Date currentDay = new Date();

                // "dd" gives a two-digit day of month; on the 7th with passcode 1234 the combined
                // line ends in 123407.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "dd", Locale.getDefault() );
                String dayOfMonth = sdf.format( currentDay );

                sdf = new SimpleDateFormat(
                        "HH:mm", Locale.getDefault() );
                String timeStr = sdf.format( currentDay );

                ((GuidePassCodeBinding) binding).tvGuide.setText( passHint + ": "
                        + passcode.length() + "  " + getString( R.string.tv_characters_pin )
                        + " + " + getString( R.string.tv_2_characters ) + " " + getString( R.string.tv_current_day ).toLowerCase() );
                ((GuidePassCodeBinding) binding).tvPinCreated.setText( getString( R.string.tv_pin_created ) + ": " + passcode );
                ((GuidePassCodeBinding) binding).tvCurrentTime.setText( getString( R.string.tv_current_day ) + ": " + dayOfMonth );
                ((GuidePassCodeBinding) binding).tvPinCombine.setText( LogMessageBuilder.start( "=> " ).append( getString( R.string.tv_pin ) ).append( ": " ).append( passcode )
                        .append( dayOfMonth ).toString() );
                // Records the combined length; a 4-character passcode gives 6.
                visibleDots = passcode.length() + 2;
                break;
            }
            case "type_pin_minute": {
                final Date currentMinute = new Date();

                SimpleDateFormat sdf = new SimpleDateFormat(
                        "mm", Locale.getDefault() );
                // "mm" gives the two-digit minute appended to the passcode below; at 09:05 with
                // passcode 12 the combined line ends in 1205.
                String minuteStr = sdf.format( currentMinute );

                // The displayed time follows the time_format_24h preference, which defaults to
                // false, so without it a 12-hour "hh:mm" format is used. The combined PIN uses
                // only the minute, so it is the same in both formats.
                sdf = PrefsUtils.getBoolean( MyApplication.instance, "MY_PREFS", 0,
                        "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false ) ?
                        new SimpleDateFormat( "HH:mm", Locale.getDefault() ) :
                        new SimpleDateFormat( "hh:mm", Locale.getDefault() );

                String timeStr = sdf.format( currentMinute );

                ((GuidePassCodeBinding) binding).tvGuide.setText(
                        passHint + ": " +
                                passcode.length() + "  " + getString( R.string.tv_characters_pin ) +
                                " + " + getString( R.string.tv_2_characters ) + " " + getString( R.string.tv_current_minute ).toLowerCase() );

                ((GuidePassCodeBinding) binding).tvPinCreated.setText(
                        getString( R.string.tv_pin_created ) + ": " + passcode );

                ((GuidePassCodeBinding) binding).tvCurrentTime.setText(
                        getString( R.string.tv_current_time ) + ": " + timeStr );

                ((GuidePassCodeBinding) binding).tvPinCombine.setText( LogMessageBuilder.start( "=> " )
                        .append( getString( R.string.tv_pin ) ).append( ": " ).append( passcode )
                        .append( minuteStr ).toString() );

                visibleDots = passcode.length() + 2;
                break;
            }
            case "type_pin_hour": {
                final Date currentHour = new Date();

                // The hour digits follow time_format_24h: "HH" gives 00 to 23 and "hh" gives 01 to
                // 12. At 15:30 the hour is 15 in 24-hour mode and 03 otherwise, so passcode 12
                // combines to 1215 or 1203.
                SimpleDateFormat sdf = PrefsUtils.getBoolean( MyApplication.instance, "MY_PREFS", 0,
                        "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false ) ?
                        new SimpleDateFormat( "HH", Locale.getDefault() ) :
                        new SimpleDateFormat( "hh", Locale.getDefault() );

                String hourStr = sdf.format( currentHour );

                // The preference is read a second time for the display format, so both strings use
                // the same setting unless it changes between the two reads.
                sdf = PrefsUtils.getBoolean( MyApplication.instance, "MY_PREFS", 0,
                        "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false ) ?
                        new SimpleDateFormat( "HH:mm", Locale.getDefault() ) :
                        new SimpleDateFormat( "hh:mm", Locale.getDefault() );

                String timeStr = sdf.format( currentHour );

                ((GuidePassCodeBinding) binding).tvGuide.setText(
                        passHint + ": " +
                                passcode.length() + "  " + getString( R.string.tv_characters_pin ) +
                                " + " + getString( R.string.tv_2_characters ) + " " + getString( R.string.tv_current_hour ).toLowerCase() );

                ((GuidePassCodeBinding) binding).tvPinCreated.setText(
                        getString( R.string.tv_pin_created ) + ": " + passcode );

                ((GuidePassCodeBinding) binding).tvCurrentTime.setText(
                        getString( R.string.tv_current_time ) + ": " + timeStr );

                ((GuidePassCodeBinding) binding).tvPinCombine.setText(
                        LogMessageBuilder.start( "=> " )
                                .append( getString( R.string.tv_pin ) )
                                .append( ": " ).append( passcode )
                                .append( hourStr ).toString() );

                // The combined length again assumes two time digits after the passcode.
                visibleDots = passcode.length() + 2;
                break;
            }
            case "type_pin_current_time": {
                final Date currentTime = new Date();
                // Four time digits are appended in this branch: "HHmm" or "hhmm". At 15:30, for
                // example, this gives 1530 in 24-hour mode and 0330 otherwise.
                SimpleDateFormat sdf = PrefsUtils.getBoolean( MyApplication.instance, "MY_PREFS", 0,
                        "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false ) ?
                        new SimpleDateFormat( "HHmm", Locale.getDefault() ) :
                        new SimpleDateFormat( "hhmm", Locale.getDefault() );

                String hourMinuteStr = sdf.format( currentTime );

                sdf = PrefsUtils.getBoolean( MyApplication.instance, "MY_PREFS", 0,
                        "getInstance().getSharedP\u2026ME, Context.MODE_PRIVATE)", "time_format_24h", false ) ?
                        new SimpleDateFormat( "HH:mm", Locale.getDefault() ) :
                        new SimpleDateFormat( "hh:mm", Locale.getDefault() );

                // The colon-separated form is shown only as the current time; it is not part of
                // the combined PIN.
                String timeStr = sdf.format( currentTime );

                ((GuidePassCodeBinding) binding).tvPinCreated.setText( getString( R.string.tv_pin_created ) + ": " + passcode );

                ((GuidePassCodeBinding) binding).tvCurrentTime.setText( getString( R.string.tv_current_time ) + ": " + timeStr );

                ((GuidePassCodeBinding) binding).tvPinCombine.setText( LogMessageBuilder.start( "=> " )
                        .append( getString( R.string.tv_pin ) ).append( ": " ).append( passcode )
                        .append( hourMinuteStr ).toString() );

                // This is fixed at 6 rather than length + 2 because the time part here is four
                // digits; a 2-character passcode fills all six positions, so both are shown.
                visibleDots = 6;
                ((GuidePassCodeBinding) binding).tvPass5.setVisibility(View.VISIBLE);
                ((GuidePassCodeBinding) binding).tvPass6.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onBackAction() {
        // The back action closes the guide.
        finish();
    }
}
