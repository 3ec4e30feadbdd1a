package app.core;

import java.util.Arrays;

/**
 * Passes the first 25 bytes to the base class while keeping the full array.
 */
final class TruncatedBytes extends BaseBytes {
    private final byte[] bytes;

    /**
     * The base class sees only bytes 0 to 24, while getBytes returns the full array. An input
     * shorter than 25 bytes is zero-padded by copyOfRange.
     */
    TruncatedBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override final byte[] getBytes() {
        return bytes;
    }
}
