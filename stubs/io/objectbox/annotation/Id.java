/*
 * Stand-in for ObjectBox (io.objectbox): marks an entity's long id. An id of 0 gets the next free
 * one on put; assignable ids are the app's own.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
    boolean assignable() default false;
}
