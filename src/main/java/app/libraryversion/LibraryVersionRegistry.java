/*
 * Holds a mutable HashSet of LibraryVersion entries, which LibraryInfo reads under the set's own
 * lock. A static volatile field can hold one shared instance.
 */
package app.libraryversion;

import java.util.HashSet;

public final class LibraryVersionRegistry {
    public static volatile LibraryVersionRegistry instance;
    public final HashSet<LibraryVersion> libraries;

    public LibraryVersionRegistry(int variant) {
        // Both branches start with an empty HashSet, so variant changes nothing else.
        switch (variant) {
            case 1:
                {
                    HashSet<LibraryVersion> set = new HashSet<>();
                    this.libraries = set;
                    return;
                }
            default:
                this.libraries = new HashSet<>();
                return;
        }
    }
}
