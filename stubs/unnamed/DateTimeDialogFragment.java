// Stand-in for the date-time picker dialog the app bundles (a customised kunzisoft
// SwitchDateTimeDialogFragment, not served), under the name the app's code uses: a date and a
// time picker between minimumDateTime and maximumDateTime, reporting the pick to onDateSetListener.
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeDialogFragment extends DialogFragment {
    public TimeZone timeZone = TimeZone.getDefault();
    public boolean showDateInput = true;
    public boolean showTimeInput = true;
    public final Calendar minimumDateTime = Calendar.getInstance();
    public final Calendar maximumDateTime = Calendar.getInstance();
    public final Calendar currentCalendar = Calendar.getInstance();
    /** The date shown first, or null for currentCalendar. */
    public Calendar dateSelected;
    /** 0: date first, 1: time first. */
    public int pickerMode;
    public OnDateSetListener onDateSetListener;

    public DateTimeDialogFragment() {
        minimumDateTime.setTimeInMillis(0L);
        maximumDateTime.set(2100, Calendar.DECEMBER, 31);
    }

    public interface OnDateSetListener {
        void onDateSet(Date date);
    }

    /** The dialog shows no formatted date header, so nothing keeps the format. */
    public void setDateFormat(SimpleDateFormat format) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Calendar start = Calendar.getInstance(timeZone);
        if (dateSelected != null) {
            start.setTimeInMillis(dateSelected.getTimeInMillis());
        } else if (args.getLong("TAG_DATE_CALENDAR_SELECTED_OLD", 0L) > 0L) {
            start.setTimeInMillis(args.getLong("TAG_DATE_CALENDAR_SELECTED_OLD"));
        } else {
            start.setTimeInMillis(currentCalendar.getTimeInMillis());
        }

        final DatePicker datePicker = new DatePicker(requireContext());
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(requireContext());
        timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(start.get(Calendar.MINUTE));
        LinearLayout content = new LinearLayout(requireContext());
        content.setOrientation(LinearLayout.VERTICAL);
        // Both pickers are shown stacked at once, and pickerMode only decides which comes first,
        // whereas the library switches between a date view and a time view.
        if (pickerMode == 1) {
            content.addView(timePicker);
            content.addView(datePicker);
        } else {
            content.addView(datePicker);
            content.addView(timePicker);
        }

        final String failText = args.getString("TAG_TOAST_STRING_SELECT_TIME_FAIL");
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("LABEL"))
                .setView(content)
                .setPositiveButton(args.getString("POSITIVE_BUTTON", "OK"), (dialog, which) -> {
                    Calendar picked = Calendar.getInstance(timeZone);
                    picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    picked.set(Calendar.MILLISECOND, 0);
                    if (picked.before(minimumDateTime) || picked.after(maximumDateTime)) {
                        if (failText != null) {
                            Toast.makeText(requireContext(), failText, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    if (onDateSetListener != null) {
                        onDateSetListener.onDateSet(picked.getTime());
                    }
                })
                .setNegativeButton(args.getString("NEGATIVE_BUTTON", "Cancel"), null);
        return builder.create();
    }
}
