/*
 * Supplier whose get chooses one of twelve static factory or builder calls by the index fixed at
 * construction. One class can therefore serve as many different no-argument suppliers, each
 * instance always producing from the same branch.
 */
package app.factory;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;

import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.charset.CharsetEncoders;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;

public final class DefaultObjectSupplier implements Supplier {
    /**
     * Selects the branch in get; it is set once and never changes.
     */
    public final int index;

    public DefaultObjectSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object get() {
        // Indexes 0 through 10 each map to their own call; any other value, negatives included,
        // falls to the default and returns a new ImmutableBiMap builder.
        return switch (this.index) {
            case 0 -> CharsetEncoders.a();
            case 1 -> Utf8Old.a();
            case 2 -> IOUtils.byteArray();
            case 3 -> IOUtils.d();
            case 4 -> BrokenInputStream.b();
            case 5 -> BrokenReader.b();
            case 6 -> ReadAheadInputStream.c();
            case 7 -> BrokenOutputStream.b();
            case 8 -> BrokenWriter.a();
            case 9 -> PathUtils.getTempDirectory();
            case 10 -> ImmutableMap.builder();
            default -> ImmutableBiMap.builder();
        };
    }
}
