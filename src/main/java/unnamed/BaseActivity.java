package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;

/**
 * An activity whose layout and views its annotations name.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            ActivityLayout layout = c.getAnnotation(ActivityLayout.class);
            if (layout != null) {
                setContentView(layout.id());
                break;
            }
        }
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewField bind = field.getAnnotation(ViewField.class);
                if (bind != null) {
                    View view = findViewById(bind.id());
                    field.setAccessible(true);
                    try {
                        field.set(this, view);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    if (bind.clickable() && view != null) {
                        view.setOnClickListener(this);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A boolean extra of the intent that started the activity.
     */
    protected final boolean getFlag(String name) {
        return getIntent() != null && getIntent().getBooleanExtra(name, false);
    }
}
