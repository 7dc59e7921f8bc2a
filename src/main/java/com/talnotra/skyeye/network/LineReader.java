package com.talnotra.skyeye.network;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * A buffered line reader.
 *
 * Reads a line at a time, handles \r\n line terminator.
 * Only the charset {@link IoUtil#CHARSET} is accepted.
 */
class LineReader implements Closeable {

    private static final byte CR = (byte) '\r';

    private static final byte LF = (byte) '\n';


    /**
     * Set to null by close(), and a null buf marks the reader as closed.
     */
    private byte[] buf;

    private int pos;

    /**
     * pos..end is the unread part of buf. end is set to -1 while a line that runs past the buffer
     * is being collected. If the stream ends then, fillBuffer throws, end stays -1, and
     * isEndOfStream reports it.
     */
    private int end;

    private final InputStream stream;

    private final Charset charset;

    public LineReader(InputStream lStream, Charset charset) {
        this(lStream, 8192, charset);
    }

    public LineReader(InputStream lStream, int capacity, Charset charset) {
        super();
        if (lStream == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Lines are split on raw LF bytes before decoding. The charset must therefore never use
        // byte 0x0A inside a multi-byte character.
        if(!charset.equals(IoUtil.CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = lStream;
        this.charset = charset;
        buf = new byte[capacity];
    }



    @Override
    public void close() throws IOException {
        // close and readLine lock the same stream object, so buf cannot become null in the middle
        // of a read.
        synchronized (stream) {
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }



    /**
     * Reads a <code>'\n'</code> or <code>"\r\n"</code> terminated line of
     * characters from the charset-decoded character stream.
     *
     * The system line separator and the unicode line feed terminators are
     * not supported here.
     *
     * @return the contents of the line, not including any line termination
     *         characters.
     * @throws EOFException if the end of the stream has been reached.
     */
    public String readLine() throws IOException {
        // Read access to buf and pos is synchronized
        synchronized (stream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }
            if (pos >= end) {
                fillBuffer();
            }
            // Look for LF starting from current position
            int i = pos;
            // Use local copy of end for better performance (land locality)
            int e = end;
            for (; i != e; ++i) {
                if (buf[i] == LF) {
                    int lineEnd = i;
                    // The i != pos check keeps the lookback inside the current line. A CR left at
                    // the end of the previous fill is stripped by out.toString instead.
                    if (i != pos && buf[i - 1] == CR) {
                        lineEnd--;
                    }
                    String res = new String(buf, pos, lineEnd - pos, charset
                            .name());
                    pos = i + 1;
                    return res;
                }
            }

            // No LF in the buffer, so bytes are gathered across refills, starting with the unread
            // bytes plus 80 spare. If EOF arrives here, fillBuffer throws and the partial line is
            // dropped.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (end - pos) + 80) {
                @Override
                public String toString() {
                    // Drops one trailing CR, which handles a CRLF split across two refills.
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1
                            : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // Should be impossible to get here since in order to
                        // instantiate a
                        // LineReader, one must specify a valid encoding
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unfilled
                end = -1;
                fillBuffer();
                // The buffer may have only been partially filled
                e = end;
                for (i = pos; i != e; ++i) {
                    if (buf[i] == LF) {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }


    public boolean isEndOfStream() {
    	return end == -1;
    }

    /**
     * Fills the buffer from the stream with more data.
     * Throws {@link EOFException} at the end of the stream.
     */
    private void fillBuffer() throws IOException {
        int result = stream.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

}
