package com.meldelio.google.gson;

import com.meldelio.google.gson.internal.$Gson$Preconditions;

import org.json.JSONObject;

/**
 * A JSON number or string.
 */
public final class JsonPrimitive extends JsonElement {

  private final Object value;

  public JsonPrimitive(Number number) {
    value = $Gson$Preconditions.checkNotNull(number);
  }

  public JsonPrimitive(String string) {
    value = $Gson$Preconditions.checkNotNull(string);
  }

  /**
   * Immutable, so it is its own copy.
   */
  @Override
  JsonPrimitive deepCopy() {
    return this;
  }

  /**
   * The JSON text: a number as its digits, a string quoted and escaped.
   */
  @Override
  public String toString() {
    return value instanceof String ? JSONObject.quote((String) value) : value.toString();
  }
}
