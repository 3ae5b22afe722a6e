package com.meldelio.google.gson;

/**
 * A JSON value: a primitive or null.
 */
public abstract class JsonElement {

  /**
   * Returns a copy that shares no mutable state with this element.
   */
  abstract JsonElement deepCopy();
}
