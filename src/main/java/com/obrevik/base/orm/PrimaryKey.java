/*
 * Runtime field annotation; its column element defaults to "primary_key" when not given.
 */
package com.obrevik.base.orm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PrimaryKey {
    String column() default "primary_key";
}
