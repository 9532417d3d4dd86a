// Stand-in for Yalantis uCrop's crop screen com.yalantis.ucrop.UCropActivity (the library is not
// served). With no cropping UI, it crops the source picture at once to the screen's aspect ratio
// (centred), writes it as PNG to the destination Uri and returns that Uri, as uCrop does.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Its result carries only the output Uri, while uCrop's screen also adds the crop's aspect ratio,
 * width, height and offsets as extras, so any caller reading those extras gets their defaults
 * here.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(source, destination);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void crop(Uri source, Uri destination) throws IOException {
        if (source == null || destination == null) {
            throw new IOException("missing source or destination Uri");
        }
        Bitmap picture;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            picture = BitmapFactory.decodeStream(in);
        }
        if (picture == null) {
            throw new IOException("not a picture: " + source);
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float aspect = metrics.heightPixels > 0 ? (float) metrics.widthPixels / metrics.heightPixels : 1f;
        int width = picture.getWidth();
        int height = picture.getHeight();
        int cropWidth = width;
        int cropHeight = Math.round(width / aspect);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * aspect);
        }
        cropWidth = Math.max(1, Math.min(cropWidth, width));
        cropHeight = Math.max(1, Math.min(cropHeight, height));
        Bitmap cropped = Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        try (OutputStream out = getContentResolver().openOutputStream(destination)) {
            if (out == null) {
                throw new IOException("cannot write " + destination);
            }
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
