package com.quamevia.mclauttv.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Runtime-retained scope: one instance per component that carries this annotation.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {  // we will use this annotation to define the scope of an activity
}
