/*
 * Method annotation with an optional string, retained in class files only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface AfterViewsBound {
    // Defaults to the empty string, so the annotation can be used bare.
    String value() default "";
}
