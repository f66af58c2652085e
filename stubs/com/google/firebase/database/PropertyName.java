// Stand-in for the Realtime Database's PropertyName annotation: names the stored key of a model
// field, getter or setter for the value mapping (CustomClassMapper). Keeps nothing in memory.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface PropertyName {
    String value();
}
