// Stand-in for Firebase Realtime Database's class marker (a server, not served here): stored fields
// the class lacks are ignored when it is read back, which the local replacement always does.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
