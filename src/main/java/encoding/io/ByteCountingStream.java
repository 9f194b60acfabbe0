/*
 * Measures output size: every write discards its bytes and only adds their number to count.
 */
package encoding.io;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long count;

    @Override // java.io.OutputStream
    public final void write(int i) {
        this.count++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) {
        this.count += bArr.length;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) {
        // Bad ranges, including an i + i2 that overflows negative, throw before count changes.
        if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += i2;
    }
}
