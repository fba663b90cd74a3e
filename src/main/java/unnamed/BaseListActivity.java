package unnamed;

import android.app.ListActivity;
import android.os.Bundle;

/**
 * A list activity whose content is the layout its {@link LayoutBinding} names.
 */
public class BaseListActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutBinding binding = getClass().getAnnotation(LayoutBinding.class);
        if (binding != null) {
            setContentView(ResourceUtils.resolve(this, binding.layout()));
        }
    }
}
