/*
 * Stand-in for the data binding library's mapper: turns an inflated layout into its binding.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding of a layout inflated from layoutId, or null when this mapper doesn't know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers to ask next. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
