/*
 * Annotation for fields, methods and parameters naming a resource by name or int id, kept in class
 * files only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.CLASS)
public @interface ResourceBinding2 {
    String resName() default "";
    int value() default -1;
}
