package app.core;

/**
 * Field value types, each with its default value.
 */
public enum FieldType {
    INT(0),

    LONG(0L),

    FLOAT(0F),

    DOUBLE(0D),

    BOOLEAN(false),

    STRING(""),


    BYTE_STRING(com.google.android.gms.internal.measurement.c1.y),

    /**
     * ENUM and MESSAGE have no default value (null).
     */
    ENUM(null),

    MESSAGE(null);

    private final Object defaultValue;

    private FieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
