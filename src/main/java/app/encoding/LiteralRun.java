/*
 * Writes a run of raw bytes from data, beginning at start, with each byte written as 8 bits and
 * headers inserted along the way.
 */
package app.encoding;

import app.bits.BitWriter;

public final class LiteralRun extends EncodingCommand {
    public final short start;
    public final short length;

    public LiteralRun(EncodingCommand previous, int start, int length) {
        super(previous);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitWriter writer, byte[] data) {
        for (int i = 0; i < length; i++) {
            // Headers go before byte 0 and, for runs of 62 bytes or fewer, before byte 31. For
            // example, length 40 writes 31 then 31 before byte 0, and 31 then 9 before byte 31.
            // Longer runs get one header holding length minus 31 in 16 bits.
            if (i == 0 || i == 31 && length <= 62) {
                writer.writeBits(31, 5);
                if (length > 62) {
                    writer.writeBits(length - 31, 16);
                } else if (i == 0) {
                    writer.writeBits(Math.min(length, 31), 5);
                } else {
                    writer.writeBits(length - 31, 5);
                }
            }

            writer.writeBits(data[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
