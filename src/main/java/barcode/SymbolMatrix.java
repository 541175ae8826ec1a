/*
 * Holds one EncodingCommand for each of cols and renders their byte data as a scaled, vertically
 * flipped grid. currentIndex starts at -1, so currentSymbol needs it advanced first.
 */
package barcode;

import n0.EncodingCommand;

public final class SymbolMatrix {

    public final EncodingCommand[] symbols;
    public final int moduleWidth;
    public final int columns;
    public int currentIndex;

    public SymbolMatrix(int cols, int rows) {
        symbols = new EncodingCommand[cols];
        for (int i = 0, length = symbols.length; i < length; i++) {
            symbols[i] = new EncodingCommand((rows + 4) * 17 + 1, 2);
        }
        moduleWidth = rows * 17;
        columns = cols;
        currentIndex = -1;
    }

    public final byte[][] expandBytes(int scaleX, int scaleY) {
        byte[][] out = new byte[columns * scaleY][moduleWidth * scaleX];
        for (int i = 0, length = columns * scaleY; i < length; i++) {
            // Rows fill from the bottom: with 2 symbols and scaleY 3, symbols[0] lands in rows 5,
            // 4 and 3.
            int row = length - i - 1;
            EncodingCommand symbol = symbols[i / scaleY];
            // each module is repeated scaleX times horizontally
            int width = ((byte[]) symbol.data).length * scaleX;
            byte[] scaled = new byte[width];
            for (int j = 0; j < width; j++) {
                scaled[j] = ((byte[]) symbol.data)[j / scaleX];
            }
            // Replaces the preallocated row, so the row width follows the symbol's data length,
            // not moduleWidth.
            out[row] = scaled;
        }

        return out;
    }

    public final EncodingCommand currentSymbol() {
        return symbols[currentIndex];
    }
}
