// Stand-in for the data binding runtime (androidx.databinding), which Maven Central does not serve.
package androidx.databinding;

/** Holds binding adapters in the real runtime; nothing here needs any. */
public interface DataBindingComponent {
}
