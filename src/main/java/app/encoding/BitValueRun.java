/*
 * Command that writes a fixed value in a given number of bits and links back to the previous
 * command in the chain.
 */
package app.encoding;

import app.bits.BitWriter;

public final class BitValueRun extends EncodingCommand {
    public final short value;
    public final short bitCount;

    public BitValueRun(EncodingCommand previous, int value, int bitCount) {
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final String toString() {
        int padded = 1 << bitCount;
        // Setting bit bitCount and then dropping the first character zero-pads the output. For
        // example, value 5 with bitCount 5 gives 100101, shown as <00101>.
        return "<" + Integer.toBinaryString((value & ((1 << bitCount) - 1)) | padded).substring(1) + ">";
    }

    @Override
    public final void write(BitWriter writer, byte[] data) {
        writer.writeBits(value, bitCount);
    }
}
