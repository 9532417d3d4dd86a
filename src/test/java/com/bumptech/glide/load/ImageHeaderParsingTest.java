/*
 * Checks that ImageHeaderParsing asks a list of parsers in order and returns the first answer that
 * is not UNKNOWN or -1. The same three-parser list is used throughout: a parser that consumes part
 * of the stream and knows nothing, Glide's DefaultImageHeaderParser, and a parser that would
 * answer GIF and 3. The tests cover stream and buffer inputs, reader callbacks, and the descriptor
 * readers, which must rewind a file descriptor left at a later offset before parsing.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.system.OsConstants;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ImageHeaderParsing and its descriptor readers (the helpers of Glide's ImageHeaderParserUtils): first definite answer of a parser list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageHeaderParsingTest {
    // A JPEG header whose EXIF block says orientation 6.
    private static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0x00, 0x22, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0x00, 0x2A, 0, 0, 0, 8, 0x00, 0x01, 0x01, 0x12, 0x00, 0x03, 0, 0, 0, 1, 0x00, 0x06, 0, 0,
            0, 0, 0, 0, 0xFF, 0xD9);
    /**
     * An array pool of 1 << 16, that is 65536 bytes, for the stream and orientation calls.
     */
    private final ArrayPool pool = new LruArrayPool(1 << 16);
    // The first parser reads some bytes and knows nothing; the real one must still see the stream from its start;
    // the last one would answer wrongly, so it must never be reached.
    private final List<ImageHeaderParser> parsers = Arrays.asList(new Fixed(ImageType.UNKNOWN, -1),
            new DefaultImageHeaderParser(), new Fixed(ImageType.GIF, 3));

    @Test
    public void streamsAndBuffersGetTheFirstDefiniteAnswer() throws IOException {
        // The stream has no mark support and the first parser consumes four bytes of it, so a JPEG
        // answer means getType itself made the stream re-readable and started the next parser from
        // the beginning.
        assertEquals(ImageType.JPEG, ImageHeaderParsing.getType(parsers, noMark(), pool));
        assertEquals(6, ImageHeaderParsing.getOrientation(parsers, noMark(), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParsing.getType(parsers, ByteBuffer.wrap(JPEG)));
        List<ImageHeaderParser> none = Collections.emptyList();
        // With no parsers there is nobody to ask, so the results are the UNKNOWN and -1 defaults.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsing.getType(none, noMark(), pool));
        assertEquals(-1, ImageHeaderParsing.getOrientation(none, noMark(), pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsing.getType(none, ByteBuffer.wrap(JPEG)));
        // A null stream returns the defaults without calling any parser; Fixed would throw a
        // NullPointerException on is.read.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsing.getType(parsers, null, pool));
        assertEquals(-1, ImageHeaderParsing.getOrientation(parsers, null, pool));
    }

    @Test
    public void callbacksAreAskedParserByParserUntilOneKnows() throws IOException {
        // The reader is called with each parser in turn: Fixed gives UNKNOWN, the default parser
        // gives JPEG, and the GIF parser is never reached.
        assertEquals(ImageType.JPEG, ImageHeaderParsing.getTypeWithReader(parsers, p -> p.getType(ByteBuffer.wrap(JPEG))));
        assertEquals(6, ImageHeaderParsing.getOrientationWithReader(parsers, p -> p.getOrientation(ByteBuffer.wrap(JPEG), pool)));
        // A null reader works here only because an empty list never calls it.
        assertEquals(ImageType.UNKNOWN, ImageHeaderParsing.getTypeWithReader(Collections.emptyList(), null));
        assertEquals(-1, ImageHeaderParsing.getOrientationWithReader(Collections.emptyList(), null));
    }

    @Test
    public void descriptorReadersRewindBeforeReading() throws Exception {
        // one parser per descriptor: on the JVM (unlike Android) closing the reader's stream closes the descriptor
        List<ImageHeaderParser> real = Collections.singletonList(new DefaultImageHeaderParser());
        // The descriptor sits at offset 12, so a JPEG answer shows the reader moved it back to the
        // start before parsing.
        assertEquals(ImageType.JPEG, ImageHeaderParsing.getTypeWithReader(real, new DescriptorTypeReader(movedAhead(), pool)));
        assertEquals(6, ImageHeaderParsing.getOrientationWithReader(real, new DescriptorOrientationReader(movedAhead(), pool)));
    }

    /** A rewinder over a file holding the JPEG, its descriptor moved past the header. */
    private static ParcelFileDescriptorRewinder movedAhead() throws Exception {
        File file = File.createTempFile("exif", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), JPEG);
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        Os.lseek(descriptor.getFileDescriptor(), 12, OsConstants.SEEK_SET);
        return new ParcelFileDescriptorRewinder(descriptor);
    }

    /** The JPEG as a stream without mark/reset. */
    private static InputStream noMark() {
        ByteArrayInputStream in = new ByteArrayInputStream(JPEG);
        // Only read() is overridden, so markSupported() keeps InputStream's default of false and
        // mark/reset cannot be used.
        return new InputStream() {
            @Override
            public int read() { return in.read(); }
        };
    }

    /**
     * Takes ints so that bytes above 0x7F can be written as literals; the cast keeps the low eight
     * bits, so 0xFF becomes -1.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) out[i] = (byte) values[i];
        return out;
    }

    /** A parser with fixed answers that first reads four bytes of a stream. */
    private static final class Fixed implements ImageHeaderParser {
        private final ImageType type;
        private final int orientation;

        Fixed(ImageType type, int orientation) { this.type = type; this.orientation = orientation; }

        public ImageType getType(InputStream is) throws IOException {
            // The read advances the shared stream by up to four bytes, which the code under test
            // has to undo before the next parser runs.
            is.read(new byte[4]);
            return type;
        }
        public ImageType getType(ByteBuffer buffer) { return type; }
        public int getOrientation(InputStream is, ArrayPool pool) throws IOException {
            is.read(new byte[4]);
            return orientation;
        }
        public int getOrientation(ByteBuffer buffer, ArrayPool pool) { return orientation; }
        public boolean hasJpegMpf(InputStream is, ArrayPool pool) { return false; }
        public boolean hasJpegMpf(ByteBuffer buffer, ArrayPool pool) { return false; }
    }
}
