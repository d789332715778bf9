/*
 * Annotation for fields, methods and parameters holding one id and one resource name, kept only in
 * class files.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER })
@Retention(RetentionPolicy.CLASS)
public @interface ViewById {
    String resName() default "";
    int value() default -1;
}
