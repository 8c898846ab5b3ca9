/*
 * Assembles a binary packet from a fixed marker byte, a two-char prefix, a little-endian
 * timestamp, the header, the payload length, the trailer and random filler bytes, and keeps the
 * result as BinaryPayload data. build calls prepare on the header and trailer itself, so callers
 * pass them unprepared. createDefault wraps build and turns any exception into null.
 */
package app.report.packet;

import app.report.binary.BinaryPayload;
import app.report.binary.BinaryUtils;

public class Packet extends BinaryPayload {

    private static final boolean assertionsDisabled = true;

    public Packet(byte[] data) {
        super(data);
    }

    /**
     * Layout is 1 + 2 + 8 + 2 + 1 + 1 + header body + 2 + 2 + 1 + trailer body + 4, so the fixed
     * part is 24 bytes; a prefix shorter than two chars throws StringIndexOutOfBoundsException.
     */
    public static Packet build(
        String prefix,
        long timestamp,
        Header2 header,
        short payloadLength,
        Trailer trailer
    ) throws Exception {
        byte[] head = BinaryUtils.toByteArray((byte) 0x01);
        if (!assertionsDisabled && head.length != 1) throw new AssertionError();

        byte[] prefixBytes = BinaryUtils.charsToBytes(prefix.charAt(0), prefix.charAt(1));
        if (!assertionsDisabled && prefixBytes.length != 2) throw new AssertionError();

        byte[] timestampBytes = BinaryUtils.longToBytes(timestamp);
        if (!assertionsDisabled && timestampBytes.length != 8) throw new AssertionError();

        byte[] random2 = BinaryUtils.randomBytes2();
        if (!assertionsDisabled && random2.length != 2) throw new AssertionError();

        header.prepare();
        byte[] typeBytes = BinaryUtils.toByteArray(header.type);
        if (!assertionsDisabled && typeBytes.length != 1) throw new AssertionError();

        byte[] lengthBytes = BinaryUtils.toByteArray(header.length);
        if (!assertionsDisabled && lengthBytes.length != 1) throw new AssertionError();

        // Bodies are copied, so changing a header or trailer body after build leaves the packet
        // unchanged.
        byte[] headerPayloadBytes = header.body.clone();
        if (!assertionsDisabled && headerPayloadBytes.length != (header.length & 0xFF)) throw new AssertionError();

        byte[] payloadLengthBytes = BinaryUtils.shortToBytes(payloadLength);
        if (!assertionsDisabled && payloadLengthBytes.length != 2) throw new AssertionError();

        // Random bytes from the shared SecureRandom make two builds with identical inputs differ.
        byte[] random22 = BinaryUtils.randomBytes2();
        if (!assertionsDisabled && random22.length != 2) throw new AssertionError();

        trailer.prepare();
        byte[] trailerTypeBytes = BinaryUtils.toByteArray(trailer.type);
        if (!assertionsDisabled && trailerTypeBytes.length != 1) throw new AssertionError();

        byte[] trailerPayloadBytes = trailer.body.clone();
        if (!assertionsDisabled && trailerPayloadBytes.length != (trailer.type & 0xFF)) throw new AssertionError();

        byte[] tailBytes = BinaryUtils.randomBytes4();
        if (!assertionsDisabled && tailBytes.length != 4) throw new AssertionError();

        byte[] data = BinaryUtils.concat(
            head,
            prefixBytes,
            timestampBytes,
            random2,
            typeBytes,
            lengthBytes,
            headerPayloadBytes,
            payloadLengthBytes,
            random22,
            trailerTypeBytes,
            trailerPayloadBytes,
            tailBytes
        );

        return new Packet(data);
    }

    public static Packet createDefault() {
        try {
            // An empty text header and an empty trailer give the minimum 24-byte packet.
            return Packet.build("EX", 0L, new TextHeader(""), (short) 0, new EmptyTrailer());
        } catch (Exception e) {
            return null;
        }
    }
}
