// Stand-in for the android.databinding runtime (the version the generated classes were made for
// is not served): the per-app component interface, empty as no layout uses binding adapters.
package android.databinding;

public interface DataBindingComponent {
}
