/*
 * Counts the bytes passing through a wrapped stream and throws IOException, instead of returning
 * -1, when end of stream comes before expectedLength bytes. Every read path goes through
 * countBytes, and the reads are synchronized so the counter stays consistent.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link java.io.InputStream} that checks that a minimum number of bytes has been read.
 */
public final class LengthEnforcingInputStream extends FilterInputStream {

  public final long expectedLength;
  public int bytesRead;

  public LengthEnforcingInputStream(InputStream in, long length) {
    super(in);
    this.expectedLength = length;
  }

  @Override
  public synchronized int available() throws IOException {
      // Reports at least the bytes still expected; for example, expected 100, read 40 and
      // underlying 10 gives 60.
      return (int) Math.max(expectedLength - bytesRead, super.in.available());
  }

  @Override
  public synchronized int read() throws IOException {
        int read = super.read();
        // A single-byte read counts as 1, and -1 passes the end-of-stream signal on to countBytes.
        countBytes(read >= 0 ? 1 : -1);
        return read;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
  }

  @Override
  public synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int read = super.read(buffer, byteOffset, byteCount);
    countBytes(read);
    return read;
  }

  public final void countBytes(int read) throws IOException {
    if (read >= 0) {
      bytesRead += read;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException("Failed to read all expected data"
          + ", expected: " + expectedLength
          + ", but read: " + bytesRead);
    }
  }
}
