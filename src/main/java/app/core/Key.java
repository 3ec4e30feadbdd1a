/*
 * Identity of a type paired with a qualifier annotation, fit for use as a map key because equality
 * and hashing cover both parts. Keys made through ofType get a private marker annotation, so on
 * that path neither field is null.
 */
package app.core;

import java.lang.annotation.Annotation;

/**
 * Wrapper for {@code type} and annotation {@code annotationType}.
 */
public final class Key<T> {
    private final Class<? extends Annotation> annotationType;
    private final Class<T> type;

    public Key(final Class<? extends Annotation> annotationType, final Class<T> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static <T> Key<T> of(final Class<? extends Annotation> annotationType, final Class<T> type) {
        return new Key<>(annotationType, type);
    }

    public static <T> Key<T> ofType(final Class<T> type) {
        return new Key<>(NoAnnotation.class, type);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Key.class == o.getClass()) {
            final Key other = (Key) o;

            return this.type.equals(other.type) && this.annotationType.equals(other.annotationType);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: a type hash of 10 and an annotation hash of 3 give 31*10+3 = 313, and swapping
        // the two hashes gives 96. Keys with the parts reversed therefore rarely collide.
        return 31 * this.type.hashCode() + this.annotationType.hashCode();
    }

    @Override
    public String toString() {
        // Unqualified keys print only the type's full name. Qualified keys print "@", the
        // annotation's full name, a space, and then the type's full name.
        return this.annotationType == NoAnnotation.class ? this.type.getName() : "@" + this.annotationType.getName() + " " + this.type.getName();
    }

    /**
     * A private marker gives an unqualified key a non-null annotationType that no outside code can
     * name or reuse.
     */
    private @interface NoAnnotation {}
}
