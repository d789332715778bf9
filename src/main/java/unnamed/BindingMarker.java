/*
 * Member-less marker for type declarations, itself carrying KeepMarker; class retention only.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@KeepMarker
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface BindingMarker {
}
