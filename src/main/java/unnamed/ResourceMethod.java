/*
 * Method marker kept in class files only, holding parallel arrays that default to one empty name
 * and -1.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ResourceMethod {

    String[] resName() default {""};

    int[] value() default {-1};
}
