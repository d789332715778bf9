package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type annotation kept in class files naming resources by names or int ids, defaulting to one
 * empty name and -1.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface ViewGroupLayout {
    String[] resName() default {""};
    int[] value() default {-1};
}
