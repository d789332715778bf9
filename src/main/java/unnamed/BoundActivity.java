/*
 * Type annotation carrying BindingMarker, taking either a resource name or an int value.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingMarker
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface BoundActivity {
    String resName() default "";

    // Both members have defaults, the empty string and -1.
    int value() default -1;
}
