package androidx.databinding;

/**
 * The component interface the data binding compiler generates for a project; the project binds no
 * adapters through instances, so it has no members.
 */
public interface DataBindingComponent {
}
