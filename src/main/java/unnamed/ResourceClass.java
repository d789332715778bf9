/*
 * Marker for types, kept in class files but not visible by reflection at runtime, with defaults of
 * an empty name and -1.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Keep
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ResourceClass {
    String resName() default "";

    int value() default -1;
}
