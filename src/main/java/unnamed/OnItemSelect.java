/*
 * Method annotation holding arrays of ids and resource names, kept only in class files.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnItemSelect {

    int[] value() default {-1};

    /**
     * A single default string is shorthand for the array {""}.
     */
    String[] resName() default "";

}
