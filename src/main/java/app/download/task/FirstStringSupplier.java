/*
 * Kotlin zero-argument function that returns the first element of its array; super(0) declares
 * that arity. An empty array makes invoke throw ArrayIndexOutOfBoundsException.
 */
package app.download.task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirstStringSupplier extends Lambda<String> implements Function0<String> {
    public final String[] strings;

    @Override
    public String invoke() {
        return this.strings[0];
    }

    public FirstStringSupplier(String[] strings) {
        super(0);
        this.strings = strings;
    }
}
