package androidx.databinding;

/**
 * What the data-binding compiler writes for an app whose layouts use no instance binding adapters:
 * an empty component. FragmentHome2BindingImpl and the other bindings take one, and null is passed.
 */
public interface DataBindingComponent {
}
