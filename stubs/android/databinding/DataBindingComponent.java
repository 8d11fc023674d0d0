/*
 * Stand-in for the data binding library's DataBindingComponent: what a binding is handed besides
 * its views. The app declares no binding adapters, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
