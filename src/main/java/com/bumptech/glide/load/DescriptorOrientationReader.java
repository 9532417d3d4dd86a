package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Reads the orientation of the image from its file descriptor.
 */
public final class DescriptorOrientationReader implements ImageHeaderParsing.OrientationReader {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public DescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    /**
     * Same shape as the type reader. It opens a new stream on the descriptor, asks one parser for
     * the orientation, closes the stream and calls this.a.rewindAndGet() again whether parsing succeeds or
     * throws.
     */
    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        int orientation;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            orientation = imageHeaderParser.getOrientation(bufferedStream, this.b);
        } catch (Throwable th) {
            // Close errors are ignored so the original throwable still propagates.
            try {
                if (bufferedStream != null) {
                    bufferedStream.close();
                }
            } catch (IOException e2) {
            }
            this.a.rewindAndGet();
            throw th;
        }
        try {
            bufferedStream.close();
        } catch (IOException e) {
        }
        this.a.rewindAndGet();
        return orientation;
    }
}
