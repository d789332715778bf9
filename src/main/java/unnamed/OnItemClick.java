/*
 * Method annotation holding arrays of ids and resource names; CLASS retention keeps it out of
 * runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.CLASS)
public @interface OnItemClick {
    String[] resName() default {""};
    int[] value() default {-1};
}
