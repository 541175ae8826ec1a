/*
 * One state in a cheapest-encoding search: the command chain so far, the current mode, the length
 * of an open literal run, and the bit cost. Every append method returns a new node and leaves this
 * one unchanged. When the mode changes, the append method first adds a switch value from the
 * transition table. Literal bytes accumulate in length until flushLiteral turns them into a
 * LiteralRun that starts at index minus length.
 */
package app.encoding;

public final class EncodingNode {
    public static final EncodingNode START = new EncodingNode(EncodingCommand.ROOT, 0, 0, 0);

    public final EncodingCommand command;
    public final int mode;
    public final int length;
    public final int cost;

    public EncodingNode(EncodingCommand command, int mode, int length, int cost) {
        this.command = command;
        this.mode = mode;
        this.length = length;
        this.cost = cost;
    }

    public final EncodingNode addLiteral(int index) {
        EncodingCommand nextCommand = command;
        int nextMode = mode;
        int nextCost = cost;

        // From modes 2 and 4 a literal run starts after a latch to mode 0
        if (nextMode == 4 || nextMode == 2) {
            int transition = EncodingTables.TRANSITIONS[nextMode][0];
            // In each transition table entry, the high 16 bits hold the bit count and the low 16
            // bits the value to write.
            int transitionBits = transition >> 16;
            nextCommand = new BitValueRun(nextCommand, transition & 0xFFFF, transitionBits);
            nextCost += transitionBits;
            nextMode = 0;
        }

        // Byte cost plus the header bits the run needs at this length
        int charCost;
        // Adding the 1st or 32nd byte costs 10 header bits plus 8 data bits, and the 63rd byte
        // adds 1 more bit. A run over 62 bytes therefore totals 21 header bits, matching one 5-bit
        // marker plus a 16-bit length.
        if (length == 0 || length == 31) {
            charCost = 18;
        } else if (length == 62) {
            charCost = 9;
        } else {
            charCost = 8;
        }

        EncodingNode next = new EncodingNode(nextCommand, nextMode, length + 1, nextCost + charCost);
        // Passing index + 1 makes the flushed run end at the byte just added. For example, with
        // length 2078 it starts at index - 2077.
        if (next.length == 2078) {
            next = next.flushLiteral(index + 1);
        }
        return next;
    }

    public final EncodingNode flushLiteral(int index) {
        // With no open run there is nothing to emit, so the same node is returned.
        if (length == 0) {
            return this;
        }

        LiteralRun literal = new LiteralRun(command, index - length, length);
        return new EncodingNode(literal, mode, 0, cost);
    }

    public final boolean isCheaperThan(EncodingNode node) {
        // Adds the cost of switching to the other node's mode, plus 10 bits when that node's open
        // run would need a new header. Ties count as cheaper.
        int updatedCost = cost + (EncodingTables.TRANSITIONS[mode][node.mode] >> 16);
        if (node.length > 0 && (length == 0 || length > node.length)) {
            updatedCost += 10;
        }
        return updatedCost <= node.cost;
    }

    public final EncodingNode appendBits(int nextMode, int value) {
        int nextCost = cost;
        EncodingCommand nextCommand = command;

        if (nextMode != mode) {
            int transition = EncodingTables.TRANSITIONS[mode][nextMode];
            int transitionBits = transition >> 16;
            nextCommand = new BitValueRun(nextCommand, transition & 0xFFFF, transitionBits);
            nextCost += transitionBits;
        }

        // Mode 2 uses 4-bit values and every other mode uses 5.
        int valueBits = nextMode == 2 ? 4 : 5;
        EncodingCommand commandWithBits = new BitValueRun(nextCommand, value, valueBits);
        return new EncodingNode(commandWithBits, nextMode, 0, nextCost + valueBits);
    }

    public final EncodingNode appendDistance(int distanceLow, int distanceHigh) {
        EncodingCommand nextCommand = command;
        int bitWidth = mode == 2 ? 4 : 5;

        nextCommand = new BitValueRun(nextCommand, EncodingTables.MODE_CODES[mode][distanceLow], bitWidth);
        nextCommand = new BitValueRun(nextCommand, distanceHigh, 5);
        // Costs the code width plus a 5-bit high part, for example 4 + 5 = 9 bits in mode 2.
        return new EncodingNode(nextCommand, mode, 0, cost + bitWidth + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", EncodingTables.MODE_NAMES[mode], cost, length);
    }
}
