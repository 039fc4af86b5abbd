/*
 * Runtime-retained marker annotation that may be placed only on methods and has no members.
 */
package com.fenvolix.subtilerecruitment.ui.login;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UIThread {
}
