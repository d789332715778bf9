/*
 * Class-retained type annotation giving a LaunchMode, ACTIVITY by default, plus an integer mode
 * and a name; runtime reflection cannot read it.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ActivityLaunch {

    LaunchMode value() default LaunchMode.ACTIVITY;

    int mode() default 0;

    String name() default "";

}
