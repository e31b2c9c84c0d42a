// Stand-in for the androidx data-binding runtime: the (empty) component passed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
