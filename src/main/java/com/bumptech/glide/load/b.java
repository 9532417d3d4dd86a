package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.ArrayPool;
import unnamed.BufferedStream;

/**
 * Reads the orientation of the image from its file descriptor.
 */
public final class b implements c.a {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public b(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    /**
     * Same shape as the type reader. It opens a new stream on the descriptor, asks one parser for
     * the orientation, closes the stream and calls this.a.a() again whether parsing succeeds or
     * throws.
     */
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        BufferedStream bufferedStream = null;
        int orientation;
        try {
            bufferedStream = new BufferedStream(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            orientation = imageHeaderParser.b(bufferedStream, this.b);
        } catch (Throwable th) {
            // Close errors are ignored so the original throwable still propagates.
            try {
                if (bufferedStream != null) {
                    bufferedStream.close();
                }
            } catch (IOException e2) {
            }
            this.a.a();
            throw th;
        }
        try {
            bufferedStream.close();
        } catch (IOException e) {
        }
        this.a.a();
        return orientation;
    }
}
