package resource;

import com.google.gson.internal.k_2;

import engine.Resource;

/**
 * Holds a byte array as a resource. The size is the array length, and recycle does nothing.
 */
public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] bArr) {
        k_2.c(bArr);
        this.data = bArr;
    }

    @Override // engine.Resource
    public final int getSize() {
        return this.data.length;
    }

    @Override // engine.Resource
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override // engine.Resource
    public final void recycle() {
    }

    @Override // engine.Resource
    public final Object get() {
        return this.data;
    }
}
