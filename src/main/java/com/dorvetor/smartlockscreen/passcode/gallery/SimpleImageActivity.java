/*
 * Hosts a single SimpleImageFragment that fills the content area and receives the launching
 * intent's extras as its arguments.
 */
package com.dorvetor.smartlockscreen.passcode.gallery;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import unnamed.SimpleImageFragment;

public class SimpleImageActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getIntent().getIntExtra("com.smart.app.lockscreen.gallery.FRAGMENT_INDEX", 0);
        String simpleName = SimpleImageFragment.class.getSimpleName();
        // Looking up by tag reuses a fragment the FragmentManager restored after recreation, so
        // arguments are only set on a newly built instance.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(simpleName);

        if (fragment == null) {
            fragment = new SimpleImageFragment();
            fragment.setArguments(getIntent().getExtras());
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Replacing under the same tag keeps just one fragment in android.R.id.content.
        transaction.replace(android.R.id.content, fragment, simpleName);
        transaction.commit();
    }
}
