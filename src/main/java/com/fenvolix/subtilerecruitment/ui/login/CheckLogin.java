/*
 * Annotation read at runtime by LoginInterceptor; type is passed on to LoginActivity when no user
 * is logged in.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckLogin {
    String type() default "";
}
