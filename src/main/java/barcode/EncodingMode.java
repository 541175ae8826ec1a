package barcode;

/**
 * Mode of the encoding.
 */
public enum EncodingMode {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
