// Stand-in for the interface the data-binding compiler generates per app; this app declares no
// binding adapters that need an instance, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
