/*
 * Turns byte, digit and text runs into base-900 codeword values appended as chars to a
 * StringBuilder. Bytes go six at a time into five values, digits go in groups of up to 44 through
 * BigInteger, and text goes through a four-state sub-mode machine whose values are packed two per
 * output char. The static index tables map ASCII codes to positions in the mixed and punctuation
 * value tables, and encodeTextCompaction returns its final sub-mode so a caller can resume from
 * it.
 */
package barcode;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Compaction of byte, numeric and text sequences into codewords.
 */
public final class Pdf417Compaction {

    public static final byte[] MIXED_VALUES = {};

    public static final byte[] PUNCTUATION_VALUES = {};

    /**
     * 128 entries indexed by char code, holding -1 where the char has no position; chars at 128 or
     * above fall outside them.
     */
    public static final byte[] MIXED_INDEX;
    public static final byte[] PUNCTUATION_INDEX;

    static {
        MIXED_INDEX = new byte[128];
        Arrays.fill(MIXED_INDEX, (byte) -1);

        // Only positive values are indexed, so a zero entry never gets a reverse mapping.
        for (int i = 0; i < MIXED_VALUES.length; i++) {
            if (MIXED_VALUES[i] > 0) {
                MIXED_INDEX[MIXED_VALUES[i]] = (byte) i;
            }
        }

        PUNCTUATION_INDEX = new byte[128];
        Arrays.fill(PUNCTUATION_INDEX, (byte) -1);

        for (int i = 0; i < PUNCTUATION_VALUES.length; i++) {
            if (PUNCTUATION_VALUES[i] > 0) {
                PUNCTUATION_INDEX[PUNCTUATION_VALUES[i]] = (byte) i;
            }
        }
    }

    public static final Charset LATIN1 = StandardCharsets.ISO_8859_1;

    public static void encodeByteCompaction(byte[] content, int length,
                                            int initialMode, StringBuilder out) {
        // One of three leading markers is chosen: a single byte with initialMode 0, a length
        // divisible by six (zero included), or any other length.
        if (length == 1 && initialMode == 0) {
            out.append('\u0391');
        } else if (length % 6 == 0) {
            out.append('\u039c');
        } else {
            out.append('\u0385');
        }

        int i = 0;

        // optimize writing of full chunks
        if (length >= 6) {
            char[] chars = new char[5];
            // Example: the six bytes 00 00 00 00 03 85 make t = 901, giving the values 1, 1, 0, 0,
            // 0 low first, written as 0, 0, 0, 1, 1. Five base-900 values always suffice, since
            // 900^5 exceeds 2^48.
            for (int end = length - 6; i <= end; i += 6) {
                // Base 256
                long t = 0L;
                for (int j = 0; j < 6; j++) {
                    t <<= 8;
                    t += content[i + j] & 0xFF;
                }

                // Base 900
                for (int j = 0; j < 5; j++) {
                    chars[j] = (char) (t % 900);
                    t /= 900;
                }
                for (int j = 4; j >= 0; j--) {
                    out.append(chars[j]);
                }
            }
        }

        // write remaining chars
        for (int limit = length; i < limit; i++) {
            // Bytes left after the last full group of six are written one per char, with values 0
            // to 255.
            out.append((char) (content[i] & 0xFF));
        }
    }

    /**
     * Digits are taken from content starting at offset; a non-digit char makes BigInteger throw
     * NumberFormatException.
     */
    public static void encodeNumericCompaction(String content, int offset, int length, StringBuilder out) {
        StringBuilder sb = new StringBuilder(length / 3 + 1);
        BigInteger nineHundred = BigInteger.valueOf(900L);
        BigInteger zero = BigInteger.valueOf(0L);

        for (int i = 0; i < length; ) {
            sb.setLength(0);
            int group = Math.min(44, length - i);
            // The leading 1 keeps leading zeros. Example: "007" becomes 1007 = 1 × 900 + 107,
            // written as 1 then 107.
            String part = "1" + content.substring(offset + i, offset + i + group);
            i += group;

            BigInteger rem = new BigInteger(part);
            do {
                sb.append((char) rem.mod(nineHundred).intValue());
                rem = rem.divide(nineHundred);
            } while (!rem.equals(zero));

            // The loop produced the lowest value first, so it is reversed into out.
            for (int j = sb.length() - 1; j >= 0; j--) {
                out.append(sb.charAt(j));
            }
        }
    }

    /**
     * length must be at least 1, since the first char is read before the end check.
     */
    public static int encodeTextCompaction(CharSequence content, int offset, int length,
                                           StringBuilder out, int initialSub) {
        StringBuilder sb = new StringBuilder(length);
        int sub = initialSub;
        loop:
        for (int i = 0; ; ) {
            // A sub-mode change appends its latch value and uses continue without advancing i, so
            // the same char is encoded again in the new sub-mode.
            int current = content.charAt(offset + i);
            switch (sub) {
                case 0: // alpha
                    if (isUpperOrSpace((char) current)) {
                        if (current == ' ') {
                            sb.append((char) 26);
                        } else {
                            sb.append((char) (current - 65));
                        }
                    } else if (isLowerOrSpace((char) current)) {
                        sub = 1;
                        sb.append((char) 27);
                        continue;
                    } else if (isMixedValue((char) current)) {
                        sub = 2;
                        sb.append((char) 28);
                        continue;
                    } else {
                        sb.append((char) 29);
                        sb.append((char) PUNCTUATION_INDEX[current]);
                        break;
                    }
                    break;
                case 1: // lower
                    if (isLowerOrSpace((char) current)) {
                        if (current == ' ') {
                            sb.append((char) 26);
                        } else {
                            sb.append((char) (current - 97));
                        }
                    } else if (isUpperOrSpace((char) current)) {
                        // An upper-case char in lower mode emits 27 and then the upper value, but
                        // sub stays 1, so only this char is affected.
                        sb.append((char) 27);
                        sb.append((char) (current - 65));
                    } else if (isMixedValue((char) current)) {
                        sub = 2;
                        sb.append((char) 28);
                        continue;
                    } else {
                        sb.append((char) 29);
                        sb.append((char) PUNCTUATION_INDEX[current]);
                        break;
                    }
                    break;
                case 2: // mixed
                    if (isMixedValue((char) current)) {
                        sb.append((char) MIXED_INDEX[current]);
                    } else if (isUpperOrSpace((char) current)) {
                        sub = 0;
                        sb.append((char) 28);
                        continue;
                    } else if (isLowerOrSpace((char) current)) {
                        sub = 1;
                        sb.append((char) 27);
                        continue;
                    } else if (offset + i + 1 < length
                            && PUNCTUATION_INDEX[content.charAt(offset + i + 1)] != (byte) -1) {
                        sub = 3;
                        sb.append((char) 25); // PL
                        continue;
                    } else {
                        sb.append((char) 29); // PS
                        sb.append((char) PUNCTUATION_INDEX[current]);
                    }
                    break;
                case 3: // punctuation
                    // Any char without a punctuation index returns to alpha with 29 and is encoded
                    // again there.
                    if (PUNCTUATION_INDEX[current] != (byte) -1) {
                        sb.append((char) PUNCTUATION_INDEX[current]);
                    } else {
                        sub = 0;
                        sb.append((char) 29); // latch to alpha
                        continue;
                    }
                    break;
            }
            // After the last char, the values are packed in pairs as 30 × first + second. Example:
            // "Ab" from alpha gives 0, 27, 1; the pair packs to 27, and the odd 1 is padded with
            // 29 to give 59.
            if (++i >= length) {
                int th = 0;
                for (int j = 0, sbl = sb.length(); j < sbl; j++) {
                    if (j % 2 != 0) {
                        th = 30 * th + sb.charAt(j);
                        out.append((char) th);
                    } else {
                        th = sb.charAt(j);
                    }
                }
                if (sb.length() % 2 != 0) {
                    out.append((char) (30 * th + 29)); // PS
                }
                break loop;
            }
        }
        // Returns the sub-mode reached, not the starting one, for use in a caller's next call.
        return sub;
    }

    public static boolean isLowerOrSpace(char ch) {
        return ch == ' ' || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isUpperOrSpace(char ch) {
        return ch == ' ' || (ch >= 'A' && ch <= 'Z');
    }

    public static boolean isDigit(char ch) {
        return ch >= '0' && ch <= '9';
    }

    public static boolean isMixedValue(char ch) {
        return MIXED_INDEX[ch] != (byte) -1;
    }

}
