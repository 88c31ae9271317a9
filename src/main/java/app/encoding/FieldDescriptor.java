/*
 * Value object that pairs a field name with a map of properties; equality and hashing use both
 * fields, and of() builds a descriptor whose property map is empty and unmodifiable.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

  public final String name;
  public final Map properties;

  /**
   * Neither argument is checked, but equals and hashCode dereference both, so both must be
   * non-null.
   */
  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public String toString() {
    // Only the property values are printed, not their keys.
    return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    // Combines the two hashes as 31 times the name hash plus the map hash, matching the fields
    // that equals compares.
    return 31 * name.hashCode() + properties.hashCode();
  }
}
