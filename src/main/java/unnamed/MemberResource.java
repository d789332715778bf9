/*
 * Marks fields, methods or parameters with a resource name and number, defaulting to empty and -1.
 * It is kept in class files but not at runtime.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.CLASS)
public @interface MemberResource {
    String resName() default "";
    int value() default -1;
}
