/*
 * Stand-in for androidx.databinding (databinding-runtime, not served): the component a binding is
 * built with. This app sets no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
