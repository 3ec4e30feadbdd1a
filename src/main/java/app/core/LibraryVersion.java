package app.core;

final class LibraryVersion extends LibraryInfo {
    private final String libraryName;
    private final String version;

    /**
     * Both values are required. A null for either throws NullPointerException naming the field.
     */
    LibraryVersion(String s, String s2) {
        if (s == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = s;
        if (s2 != null) {
            this.version = s2;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        // Accepts any LibraryInfo and compares only name and version through the getters.
        if (o instanceof LibraryInfo) {
            final LibraryInfo q = (LibraryInfo) o;
            if (!this.libraryName.equals(q.getLibraryName()) || !this.version.equals(q.getVersion())) {
                b = false;
            }
            return b;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0xF4243 equals 1000003, the same multiplier used between the two field hashes.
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
