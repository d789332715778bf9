package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type with the scope its instances belong to.
 *
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@Keep
public @interface Scoped
{
    /**
     * Level at which instances should be scoped.
     *
     * @return Level
     */
    ScopeLevel scope() default ScopeLevel.Default;
}
