/*
 * Stand-in for the data binding library's component type under its short name; it is the same
 * thing as DataBindingComponent.
 */
package android.databinding;

public interface d extends DataBindingComponent {
}
