/*
 * On creation, immediately starts SimpleImageActivity with the FRAGMENT_INDEX extra set to 2, and
 * sets no content view of its own.
 */
package com.dorvetor.smartlockscreen.passcode.gallery;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class GalleryBackground extends FragmentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = new Intent(this, SimpleImageActivity.class);
        intent.putExtra("com.smart.app.lockscreen.gallery.FRAGMENT_INDEX", 2);
        startActivity(intent);
    }
}
