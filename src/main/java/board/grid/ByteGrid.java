package board.grid;

/**
 * Grid of byte cells stored row by row.
 */
public final class ByteGrid {
    /**
     * Indexed [y][x], so each inner array is one row of width cells.
     */
    public final byte[][] cells;

    public final int width;

    public final int height;

    /**
     * A zero width or height gives an empty grid; toString then returns "".
     */
    public ByteGrid(int width, int height) {
        cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        final var buffer = new StringBuilder(width*2 * height + 2);
        for (int i = 0; i < height; i++) {
            final byte[] row = cells[i];
            for (int j = 0; j < width; j++) {
                // Only 0 and 1 print as digits; any other stored byte prints as two spaces.
                switch (row[j]) {
                    case 0: buffer.append(" 0"); break;
                    case 1: buffer.append(" 1"); break;
                    default: buffer.append("  ");
                }
            }
            buffer.append('\n');
        }
        return buffer.toString();
    }

    /**
     * Get the value for (x,y).
     */
    public final byte get(int x, int y) {
        // Out-of-range x or y throws ArrayIndexOutOfBoundsException.
        return cells[y][x];
    }

    /**
     * Set the value for (x,y).
     * Truncates the value to 8 bits.
     */
    public final void set(int x, int y, int value) {
        // Keeps the low 8 bits, e.g. 300 becomes 44 and 255 becomes -1, which toString prints as
        // blank.
        cells[y][x] = (byte) value;
    }

    /**
     * Set the boolean flag for (x,y).
     * Stores 1 for true and 0 for false.
     */
    public final void setFlag(int x, int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }

}
