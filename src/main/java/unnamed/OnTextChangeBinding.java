/*
 * Method annotation holding arrays of resource ids or names; CLASS retention hides it from runtime
 * reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface OnTextChangeBinding {
    String[] resName() default {""};

    int[] value() default {-1};
}
