/*
 * Method annotation, kept in class files only, listing intent actions plus data schemes that
 * default to none.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.CLASS)
public @interface IntentFilterSpec {

    String[] actions();

    String[] dataSchemes() default {};

}
