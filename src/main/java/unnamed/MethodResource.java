/*
 * Marks methods with arrays of resource names and numbers, each defaulting to a single empty or -1
 * entry. It is kept in class files only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface MethodResource {
    String[] resName() default {""};
    int[] value() default {-1};
}
