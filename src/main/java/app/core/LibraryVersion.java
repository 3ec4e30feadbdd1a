/*
 * Value object for a library name and version, both required to be non-null at construction.
 * Equality accepts any LibraryInfo whose getters return an equal name and version, and hashCode
 * combines the same two strings, so equal objects hash alike.
 */
package app.core;

final class LibraryVersion extends LibraryInfo {
    private final String libraryName;
    private final String version;

    LibraryVersion(String libraryName, String version) {
        // Null checks run here so equals, hashCode and toString can use both fields without
        // guarding.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryInfo) {
            final LibraryInfo other = (LibraryInfo) o;
            // Compared through the getters, so another LibraryInfo subtype with the same values is
            // equal too.
            if (!this.libraryName.equals(other.getLibraryName()) || !this.version.equals(other.getVersion())) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (this.libraryName.hashCode() ^ 0xF4243) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }
}
