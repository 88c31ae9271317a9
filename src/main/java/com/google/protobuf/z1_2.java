/*
 * Static helpers over UTF-8 data. b measures a string's encoded length. a packs the bytes left at
 * the end of a buffer into one int, or -1 if they fail the checks in c and d. e delegates a
 * byte-range check. The static block picks one of two x1_2 processors for field a from w1_2 and
 * d_2 flags.
 */
package com.google.protobuf;

public abstract class z1_2 {

    public static final h_2 a;

    public static int a(int index, byte[] bytes, int limit) {
        // The byte just before index is the first byte, and limit - index gives how many follow
        // it, 0 to 2; any other count is an assertion failure.
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            return b > -12 ? -1 : b;
        }
        if (remaining == 1) {
            return c(b, bytes[index]);
        }
        if (remaining == 2) {
            return d(b, bytes[index], bytes[index + 1]);
        }
        throw new AssertionError();
    }

    public static int b(String str) {
        int result;
        int length = str.length();
        int index = 0;
        while (index < length && str.charAt(index) < 128) {
            index++;
        }
        int utf8Length = length;
        while (true) {
            if (index >= length) {
                break;
            }
            char charAt = str.charAt(index);
            if (charAt >= 2048) {
                int length2 = str.length();
                int extra = 0;
                while (index < length2) {
                    char charAt2 = str.charAt(index);
                    if (charAt2 < 2048) {
                        // (127 - c) >>> 31 is 1 exactly when c is above 127, adding one byte.
                        // Example "aé€": 'é' adds 1 and '€' adds 2, so 3 + 3 = 6.
                        extra += (127 - charAt2) >>> 31;
                    } else {
                        extra += 2;
                        // surrogate pairs must form a valid supplementary code point
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            // A surrogate must start a valid pair. The pair then counts 4 bytes in
                            // total, 2 extra here, and its low half is skipped.
                            if (Character.codePointAt(str, index) < 65536) {
                                throw new y1_2(index, length2);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                utf8Length += extra;
                break;
            } else {
                utf8Length += (127 - charAt) >>> 31;
                index++;
            }
        }
        result = utf8Length;
        // A sum smaller than the char count can only mean the int wrapped, so the message adds
        // 2^32 back to report the true length.
        if (result >= length) {
            return result;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (result + 4294967296L));
    }

    public static int c(int byte1, int byte2) {
        if (byte1 > -12 || byte2 > -65) {
            return -1;
        }
        return byte1 ^ (byte2 << 8);
    }

    public static int d(int byte1, int byte2, int byte3) {
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
            return -1;
        }
        return (byte2 << 8) ^ byte1 ^ (byte3 << 16);
    }

    public static boolean e(int index, byte[] bytes, int limit) {
        return app.ui2.X(index, bytes, limit) == 0;
    }

    static {
        h_2 processor;
        if (w1_2.e && w1_2.d && !d_2.a()) {
            processor = new x1_2(1);
        } else {
            processor = new x1_2(0);
        }
        a = processor;
    }
}
