/*
 * Marker for fields, methods and parameters, kept in class files but not at runtime; value
 * defaults to Constants.none.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ResourceMember {

    String resName() default "";

    int value() default Constants.none;
}
