// Stand-in for Fresco 1.3.0's NativeMemoryChunk (imagepipeline AAR), whose memory lives in the Android-only native
// libimagepipeline.so that Robolectric can't load. Same members as its callers in the AAR use (NativeMemoryChunkPool,
// NativePooledByteBuffer, NativePooledByteBufferOutputStream); the memory is a Java byte array.
package com.facebook.imagepipeline.memory;

import java.io.Closeable;

public class NativeMemoryChunk implements Closeable {
    private final byte[] mData;
    private boolean mClosed;

    public NativeMemoryChunk(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size);
        }
        mData = new byte[size];
    }

    public NativeMemoryChunk() {
        mData = new byte[0];
        mClosed = true;
    }

    public synchronized void close() {
        mClosed = true;
    }

    public synchronized boolean isClosed() {
        return mClosed;
    }

    public int getSize() {
        return mData.length;
    }

    /** Copies up to count bytes of src (from srcOffset) into the chunk at offset; returns how many fit. */
    public synchronized int write(int offset, byte[] src, int srcOffset, int count) {
        int n = span(offset, src.length, srcOffset, count);
        System.arraycopy(src, srcOffset, mData, offset, n);
        return n;
    }

    /** Copies up to count bytes of the chunk (from offset) into dst at dstOffset; returns how many were there. */
    public synchronized int read(int offset, byte[] dst, int dstOffset, int count) {
        int n = span(offset, dst.length, dstOffset, count);
        System.arraycopy(mData, offset, dst, dstOffset, n);
        return n;
    }

    public synchronized byte read(int offset) {
        checkOpen();
        if (offset < 0 || offset >= mData.length) {
            throw new IllegalArgumentException("offset " + offset + " of " + mData.length);
        }
        return mData[offset];
    }

    /** Copies count bytes of this chunk (from offset) into other at otherOffset. */
    public void copy(int offset, NativeMemoryChunk other, int otherOffset, int count) {
        if (other == this) {
            throw new IllegalArgumentException("copy to itself");
        }
        // Unlike Fresco, which holds both chunks' locks for the whole copy and rejects a count
        // running past either end, this copies through a temporary array under each chunk's own
        // lock in turn and trims count to the bytes available.
        byte[] bytes = new byte[count];
        int n = read(offset, bytes, 0, count);
        other.write(otherOffset, bytes, 0, n);
    }

    /** No native memory here: 0. The callers only hand it on (PooledByteBuffer.getNativePtr); none reads through it. */
    public long getNativePtr() {
        return 0;
    }

    private int span(int offset, int arrayLength, int arrayOffset, int count) {
        checkOpen();
        int n = Math.max(0, Math.min(count, mData.length - offset));
        if (offset < 0 || offset > mData.length || arrayOffset < 0 || count < 0 || arrayOffset + n > arrayLength) {
            throw new ArrayIndexOutOfBoundsException("offset " + offset + ", array " + arrayLength + "/" + arrayOffset
                    + ", count " + count + ", size " + mData.length);
        }
        return n;
    }

    private void checkOpen() {
        if (mClosed) {
            throw new IllegalStateException("closed");
        }
    }
}
