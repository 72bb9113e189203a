package androidx.databinding;

/**
 * The binding adapters that need an instance. The program's layouts use none, so it has no
 * members.
 */
public interface DataBindingComponent {
}
