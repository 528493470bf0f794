package androidx.databinding;

/**
 * The data-binding plugin generates this interface; with no binding adapters it is empty.
 */
public interface DataBindingComponent {
}
