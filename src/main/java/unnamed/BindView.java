/*
 * Annotation for fields, methods and parameters, naming a target by resource name or int.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface BindView {

    // Both members have defaults, the empty string and -1, so either may be omitted.
    String resName() default "";

    int value() default -1;
}
