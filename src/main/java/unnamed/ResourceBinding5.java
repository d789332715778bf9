/*
 * Marks fields, methods or parameters with an int value and a resource name; it is kept in class
 * files but not at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ResourceBinding5 {

    int value() default -1;

    String resName() default "";
}
