// Stand-in for the androidx data-binding runtime: the component interface (the app declares no binding-adapter instances, so it is empty).
package androidx.databinding;

public interface DataBindingComponent {
}
