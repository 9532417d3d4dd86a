/*
 * Picks an image's type or orientation by asking a list of header parsers in order and stopping at
 * the first one that gives a definite answer, with UNKNOWN or -1 meaning that none did. The
 * InputStream variants mark the stream once and reset it after every parser, so each parser starts
 * from the same first byte. The ByteBuffer variant hands the buffer straight to each parser. The
 * reader variants leave opening and rewinding the source to an OrientationReader or TypeReader
 * callback, which is called once per parser.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParsing {

    /**
     * Callback that produces one parser's type from a source it manages itself; getTypeWithReader
     * calls it once for each parser.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public interface OrientationReader {
        int a(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * A null stream gives UNKNOWN without touching the parsers, and an empty list also ends in
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // Every parser must read from the first byte, which needs mark and reset. Streams without
        // them are wrapped in a RecyclableBufferedInputStream backed by the array pool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5 MB mark limit
        inputStream.mark(5242880);
        for (ImageHeaderParser parser : list) {
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(inputStream);
            } finally {
                // This runs in finally, so the stream is rewound even when a parser throws; the
                // exception then ends the loop and later parsers are not asked.
                inputStream.reset();
            }
            // Order matters: with parsers [A, B], if A returns UNKNOWN and B returns a known type,
            // B's answer is returned; if A had answered, B would never read the stream.
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (ImageHeaderParser parser : list) {
            ImageHeaderParser.ImageType type = parser.getType(byteBuffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same pattern as the stream getType, with -1 as the "no orientation" value both for a null
     * stream and for every parser declining.
     */
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // 5 MB mark limit
        inputStream.mark(5242880);
        for (ImageHeaderParser parser : list) {
            int orientation;
            try {
                // The same pool that may back the wrapping stream is also handed to the parser.
                orientation = parser.getOrientation(inputStream, arrayPool);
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
     * Asks the callback (e.g. DescriptorOrientationReader) for each parser's orientation.
     */
    public static int getOrientationWithReader(List<ImageHeaderParser> imageHeaderParsers, OrientationReader callback) throws IOException {
        // Each callback call reopens the source for this parser, so no mark or reset is needed
        // here; a thrown IOException stops the loop.
        for (ImageHeaderParser imageHeaderParser : imageHeaderParsers) {
            int orientation = callback.a(imageHeaderParser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Asks the callback (e.g. DescriptorTypeReader) for each parser's type.
     */
    public static ImageHeaderParser.ImageType getTypeWithReader(List<ImageHeaderParser> imageHeaderParsers, TypeReader callback) throws IOException {
        for (ImageHeaderParser imageHeaderParser : imageHeaderParsers) {
            ImageHeaderParser.ImageType imageType = callback.a(imageHeaderParser);
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
