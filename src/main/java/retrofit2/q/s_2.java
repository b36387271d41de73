/*
 * Declares a runtime-retained parameter annotation with only an encoded flag, defaulting to false,
 * and no value.
 */
package retrofit2.q;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface s_2 {
  boolean encoded() default false;
}
