/*
 * Builds short random ids: the 16 bytes of a random UUID go big-endian into a 17-byte buffer, byte
 * 0 is patched, and the buffer is Base64-encoded URL-safe without padding or line breaks, then cut
 * to 22 characters.
 */
package app.core;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class RandomIdGenerator {
    private static final byte versionBits = 0b01110000;
    private static final byte versionMask = 0b00001111;

    private static byte[] packUuid(final UUID uuid, final byte[] packedUuid) {
        final ByteBuffer byteBuffer = ByteBuffer.wrap(packedUuid);
        final long high = uuid.getMostSignificantBits();
        final long low = uuid.getLeastSignificantBits();
        byteBuffer.putLong(high);
        byteBuffer.putLong(low);
        return byteBuffer.array();
    }

    private static String encodeBase64(final byte[] packedUuid) {
        return new String(
                Base64.encode(packedUuid, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                Charset.defaultCharset()).substring(0, 22);
    }

    public String nextId() {
        final UUID uuid = UUID.randomUUID();
        final byte[] packedUuid = new byte[17];
        packUuid(uuid, packedUuid);
        // The original byte 0 is kept in the spare byte before its high nibble is replaced with
        // 0111; the low nibble survives.
        packedUuid[16] = packedUuid[0];
        packedUuid[0] &= versionMask;
        packedUuid[0] |= versionBits;

        return encodeBase64(packedUuid);
    }
}
