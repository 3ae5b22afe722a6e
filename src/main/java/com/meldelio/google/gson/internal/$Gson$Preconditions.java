/*
 * Throws NullPointerException on null, else returns the argument so callers check and assign at
 * once.
 */
package com.meldelio.google.gson.internal;

/**
 * Argument checks.
 */
public final class $Gson$Preconditions {

  private $Gson$Preconditions() {
  }

  public static <T> T checkNotNull(T obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }
}
