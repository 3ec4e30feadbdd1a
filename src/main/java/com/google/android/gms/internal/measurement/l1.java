/*
 * Returns a new array holding length bytes of source, starting at offset.
 */
package com.google.android.gms.internal.measurement;

final class l1 implements h1 {
    @Override
    public final byte[] x(byte[] source, int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }
}
