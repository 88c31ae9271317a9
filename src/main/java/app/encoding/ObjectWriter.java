package app.encoding;

import java.io.IOException;

/**
 * Writes one value into a context.
 */
public interface ObjectWriter {
    void encode(Object value, ObjectEncoderContext context) throws IOException;
}
