package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Constructor;

/**
 * Holds the views of a list row; kept as the tag of its root view.
 */
public class ViewHolder {

    public final View root;

    public ViewHolder(View root) {
        this.root = root;
        root.setTag(this);
    }

    public final View findView(int id) {
        return root.findViewById(id);
    }

    public static ViewHolder fromView(View view) {
        return (ViewHolder) view.getTag();
    }

    /**
     * The holder of convertView when it is of this class, else a holder of a newly inflated
     * layout.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewHolder> T obtain(Class<T> cls, View convertView, Context context,
            ViewGroup parent, int layout) {
        if (convertView != null && cls.isInstance(convertView.getTag())) {
            return (T) convertView.getTag();
        }
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        try {
            Constructor<T> ctor = cls.getDeclaredConstructor(View.class);
            ctor.setAccessible(true);
            return ctor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("Can't create " + cls.getName(), e);
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
