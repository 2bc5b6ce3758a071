// Stand-in for the androidx data-binding runtime, which no registry serves: hands lookups to the app's mapper.
package androidx.databinding;

import android.view.View;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper mAppMapper = new com.zalnolin.mayca.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return mAppMapper.getDataBinder(bindingComponent, view, layoutId);
    }
}
