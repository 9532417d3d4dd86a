package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dorvetor.smartlockscreen.passcode.fakeicon.FakeIconActivity;
import com.dorvetor.smartlockscreen.passcode.fakeicon.ItemFakeIcon;
import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication;

import java.util.ArrayList;

/**
 * A tap on the fake-icon grid: remembers the index under "key_fake_icon", enables that launcher
 * entry and disables the others, then shows the new selection.
 */
public final class FakeIconClickHandler {
    public final ArrayList<ItemFakeIcon> items;
    public final FakeIconActivity host;

    public FakeIconClickHandler(ArrayList<ItemFakeIcon> items, FakeIconActivity host) {
        this.items = items;
        this.host = host;
    }

    public final void onClick(int position) {
        MyApplication.instance.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit()
                .putInt("key_fake_icon", position).apply();
        PackageManager packageManager = this.host.getPackageManager();
        ArrayList<ItemFakeIcon> newList = new ArrayList<>();
        for (int i = 0; i < this.items.size(); i++) {
            ItemFakeIcon item = this.items.get(i);
            packageManager.setComponentEnabledSetting(new ComponentName(this.host, item.launcherClass),
                    i == position ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                            : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            // The adapter ignores the same list instance, and equals covers selected, so each
            // entry is a new copy.
            newList.add(new ItemFakeIcon(item.name, item.resIcon, item.launcherClass, i == position));
        }
        this.host.adapter.submitList(newList);
    }
}
