/*
 * Builds a space-separated name/version string. The set given at construction is formatted once
 * and cached. describe adds whatever the shared LibraryVersionRegistry holds at the moment it is
 * called.
 */
package app.libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryInfo {
    public final String formattedLibraries;
    public final LibraryVersionRegistry libraryVersionRegistry;

    public LibraryInfo(Set<LibraryVersion> libraries, LibraryVersionRegistry libraryVersionRegistry) {
        this.formattedLibraries = formatLibraries(libraries);
        this.libraryVersionRegistry = libraryVersionRegistry;
    }

    /**
     * Joins entries as name/version in the set's iteration order, with one space between entries
     * and none at the end. For example {core/1.0, ktx/2.1} gives "core/1.0 ktx/2.1", and an empty
     * set gives an empty string.
     */
    public static String formatLibraries(Set<LibraryVersion> set) {
        StringBuilder sb2 = new StringBuilder();
        Iterator<LibraryVersion> it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            sb2.append(libraryVersion.libraryName);
            sb2.append('/');
            sb2.append(libraryVersion.version);
            if (it.hasNext()) {
                sb2.append(' ');
            }
        }
        return sb2.toString();
    }

    public final String describe() {
        LibraryVersionRegistry libraryVersionRegistry = this.libraryVersionRegistry;
        Set<LibraryVersion> registered;
        // Reads under the set's own monitor, which only shuts out writers that lock the same set.
        synchronized (libraryVersionRegistry.libraries) {
            registered = Collections.unmodifiableSet(libraryVersionRegistry.libraries);
        }
        // With nothing registered, the result is just the cached string, with no trailing space.
        if (registered.isEmpty()) {
            return this.formattedLibraries;
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(this.formattedLibraries);
        sb2.append(' ');
        Set<LibraryVersion> snapshot;
        synchronized (libraryVersionRegistry.libraries) {
            // Copies the entries into a LinkedHashSet while holding the lock, so formatting can
            // iterate the copy after the lock is released.
            snapshot = Collections.unmodifiableSet(new LinkedHashSet<>(libraryVersionRegistry.libraries));
        }
        sb2.append(formatLibraries(snapshot));
        return sb2.toString();
    }
}
