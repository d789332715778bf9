/*
 * Has the same members as BindView, for fields, methods and parameters.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface BoundView
{
    // The defaults of the empty string and -1 let either member be given alone.
    String resName() default "";
    int value() default -1;
}
