/*
 * An annotation for a field, method or parameter giving a resource name or id. It defaults to an
 * empty name and -1 and is kept in class files only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ResourceBinding {
    String resName() default "";

    int value() default -1;
}
