package io.line;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/*
 * Reads lines from a UTF-8 stream through a fixed-size buffer.
 * A '\r' right before the '\n' is not part of the returned line.
*/
public final class LineReader implements Closeable {

    public final InputStream in;

    public final Charset charset;
    /**
     * Buffer on top of data stream.
     */
    public byte[] buf;
    /**
     * Position in read buffer.
     */
    public int pos;
    /**
     * When the buffer contains incomplete line, mark the end of the valid data.
     */
    public int limit;

    public LineReader(FileInputStream in, Charset charset) {
        if (charset == null) throw new NullPointerException();

        // Only UTF-8 is accepted; any other charset fails here rather than at the first read.
        if (!charset.equals(java.nio.charset.StandardCharsets.UTF_8))
            throw new IllegalArgumentException("Unsupported encoding");

        this.in = in;
        this.charset = charset;
        this.buf = new byte[8192];
    }


    /**
     * Returns the next line without its '\n' and any '\r' just before it. Throws EOFException at
     * end of stream, which also drops a final line that has no '\n'.
     */
    public String readLine() throws IOException {

        // Locks on the stream, so close() cannot null the buffer while a read is in progress.
        synchronized (in) {
            if (buf == null) throw new IOException("LineReader is closed");

            // An empty buffer is refilled before scanning. A zero-byte read leaves pos equal to
            // limit, and the scan below finds nothing.
            if (pos >= limit) {// Read more data from file.
                final int c = in.read(buf, 0, buf.length);

                if (c == -1) {
                    throw new EOFException();
                }

                pos     = 0;
                limit   = c;
            }

            // First, lets try to find a new line in the bytes we have just read
            for (int i = pos; i != limit; ++i) {
                if (buf[i] == '\n') {

                    // A Windows line ending is '\r' followed by '\n'; the '\r' is dropped.
                    final int end = ((i != pos) && (buf[i - 1] == '\r')) ?
                            (i - 1) : i;
                    String res =
                            new String(buf, pos, end - pos, charset.name());
                    // Skips past the '\n' so the next call starts on the following line.
                    pos = i + 1;
                    return res; // returning data read from buffer
                }
            }

            // So are remaining bytes in the buffer not ending with a new line?
            // Ok, copy them to heap, this content will not fit in buffer.
            ByteArrayOutputStream bout = new ByteArrayOutputStream(80 + (limit - pos)) {

                @Override
                public String toString() {
                    int end = count;
                    // A '\r' at the end of the accumulated bytes is dropped, which covers a "\r\n"
                    // split across two reads.
                    if (end > 0 && buf[end - 1] == '\r') {
                        end--;
                    }

                    try {
                        return new String(buf, 0, end, charset.name());
                    } catch (UnsupportedEncodingException cannotHappen) {
                        throw new AssertionError(cannotHappen);
                    }
                }
            };

            // And now we just have to wait for something actually new line.
            for (;;) {
                bout.write(buf, pos, limit - pos);
                // limit is set to -1 before the blocking read, so if read throws, the partly
                // copied line is not reused on the next call.
                limit = -1; // linearizing loop, append into byte stream

                // Read more data from file.
                final int c = in.read(buf, 0, buf.length);

                if (c == -1) {
                    throw new EOFException();
                }

                pos     = 0;
                limit   = c;

                // First, lets try to find a new line in the bytes we have just read
                for (int i = pos; i != limit; ++i) {
                    if (buf[i] == '\n') {
                        // If the '\n' comes first in the new chunk, nothing more is appended.
                        if (i != pos) {
                            bout.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return bout.toString(); // returning buffered data and data read from buffer
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (in) {
            // A second close is a no-op. After closing, readLine throws "LineReader is closed".
            if (buf != null) {
                buf = null;
                in.close();
            }
        }
    }
}
