package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.ArrayPool;
import unnamed.BufferedStream;

/**
 * Helpers that try each parser in list order and return the first definite answer. An empty list
 * yields UNKNOWN, or -1 for orientation.
 */
public final class c {

    public interface b {
    }

    public interface a {
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Every parser must read from the first byte, which needs mark and reset. Streams without
        // them are wrapped in a BufferedStream backed by the array pool.
        if (!inputStream.markSupported()) {
            inputStream = new BufferedStream(inputStream, arrayPool);
        }
        // 5 MB mark limit
        inputStream.mark(5242880);
        for (ImageHeaderParser parser : list) {
            ImageHeaderParser.ImageType type;
            try {
                type = parser.d(inputStream);
            } finally {
                // Reset runs even when a parser throws, so the next parser still starts at the
                // mark. A parser that reads past 5242880 bytes can make the reset fail.
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * There is no mark or reset here; every parser receives the same ByteBuffer instance. A null
     * buffer gives UNKNOWN.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (ImageHeaderParser parser : list) {
            ImageHeaderParser.ImageType type = parser.a(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same scan for orientation, where -1 means none found. A null stream returns -1 at once.
     */
    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new BufferedStream(inputStream, arrayPool);
        }
        // 5 MB mark limit
        inputStream.mark(5242880);
        for (ImageHeaderParser parser : list) {
            int orientation;
            try {
                orientation = parser.b(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * The callback must be com.bumptech.glide.load.b. Any other implementation of c.a fails with
     * ClassCastException.
     */
    public static int b(List<ImageHeaderParser> imageHeaderParsers, a callback) throws IOException {
        for (ImageHeaderParser imageHeaderParser : imageHeaderParsers) {
            int orientation = ((com.bumptech.glide.load.b) callback).a(imageHeaderParser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * The callback must be com.bumptech.glide.load.a. Any other implementation of c.b fails with
     * ClassCastException.
     */
    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> imageHeaderParsers, b callback) throws IOException {
        for (ImageHeaderParser imageHeaderParser : imageHeaderParsers) {
            ImageHeaderParser.ImageType imageType = ((com.bumptech.glide.load.a) callback).a(imageHeaderParser);
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
