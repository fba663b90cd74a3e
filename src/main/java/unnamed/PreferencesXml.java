package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The preferences of a settings screen: the XML named as "R.xml.name", kept in the
 * SharedPreferences file prefsName.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PreferencesXml {
    String xml();

    String prefsName();
}
