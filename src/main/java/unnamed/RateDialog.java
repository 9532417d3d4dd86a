package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvetor.smartlockscreen.passcode.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rating dialog's state: the star views, the chosen rating and the callback told when the
 * dialog ends. MainActivityNew builds the dialog and wires the views.
 */
public final class RateDialog {
    public final Context context;
    public final RateCallback callback;
    public RatePrefs ratePrefs;
    public Dialog dialog;
    public TextView tv1;
    public TextView tvTop;
    public TextView btnRate;
    public ImageView ivStar1;
    public ImageView ivStar2;
    public ImageView ivStar3;
    public ImageView ivStar4;
    public ImageView ivStar5;
    public ImageView ivEmoji;
    public final List<ImageView> stars = new ArrayList<>();
    /** Stars chosen so far, 0 for none. */
    public int rating;

    public RateDialog(Context context, RateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Selects the first {@code count} stars and fits the face and text to that rating. */
    public void selectStars(int count) {
        rating = count;
        for (int i = 0; i < stars.size(); i++) {
            stars.get(i).setImageResource(i < count ? R.drawable.ic_star_on : R.drawable.ic_star_off);
        }
        if (ivEmoji != null) {
            ivEmoji.setImageResource(count >= 4 ? R.drawable.ic_emoji_happy : R.drawable.ic_emoji_sad);
        }
        if (tv1 != null) {
            tv1.setText(count >= 4 ? R.string.rate_text_good : R.string.rate_text_bad);
        }
    }

    /**
     * The rate button: a rating of 4 or 5 opens the app's store page; any rating ends the asking
     * for good. With no star chosen it only closes the dialog (asked again a day later).
     */
    public void rate() {
        if (rating <= 0) {
            dialog.dismiss();
            return;
        }
        if (rating >= 4) {
            String packageName = context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        ratePrefs.prefs.edit().putBoolean("PREF_DONT_SHOW_RATE", true).apply();
        dialog.dismiss();
    }
}
