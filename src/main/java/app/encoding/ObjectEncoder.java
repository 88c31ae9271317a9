/*
 * Adds no members of its own and only gives the ObjectWriter contract a separate type.
 */
package app.encoding;

public interface ObjectEncoder extends ObjectWriter {
}
