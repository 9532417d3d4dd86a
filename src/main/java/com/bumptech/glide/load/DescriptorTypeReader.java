package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

/**
 * Reads the type of the image from its file descriptor.
 */
public final class DescriptorTypeReader implements ImageHeaderParsing.TypeReader {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public DescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    /**
     * Opens a new stream on the descriptor from this.a.rewindAndGet() and asks one parser for the type.
     * this.a.rewindAndGet() is called again after the stream closes, on both the success and the failure
     * path.
     */
    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream bufferedStream = null;
        ImageHeaderParser.ImageType type;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            type = imageHeaderParser.getType(bufferedStream);
        } catch (Throwable th) {
            // Close errors are swallowed so the parser's own exception is the one rethrown.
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
        return type;
    }
}
