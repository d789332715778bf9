/*
 * Like a single resource binding but with arrays of names and ids, defaulting to one empty name
 * and one -1. It is kept in class files only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ResourceIds {
    String[] resName() default "";

    int[] value() default -1;
}
