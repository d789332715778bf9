/*
 * Marks fields, methods or parameters with a resource id or resName; CLASS retention keeps it out
 * of runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.CLASS)
public @interface MemberResourceBinding {
    String resName() default "";

    int value() default -1;
}
