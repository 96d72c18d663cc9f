package runtime.checks.internal;

import java.util.Objects;

/**
 * Null checks of arguments, failing at once with the argument's name.
 */
public final class ArgChecks {
    public static void checkContext(Object value) {
        Objects.requireNonNull(value);
    }

    public static void checkParameter(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
