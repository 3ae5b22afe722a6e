package com.meldelio.google.gson;

/** 
 * Represents a JSON null value.
 */
public final class JsonNull extends JsonElement {
  
  /**
   * The JSON null object
   */
  public static final JsonNull INSTANCE = new JsonNull();

  /** 
   * Returns the singleton, as JsonNull is immutable
   */
  @Override
  final JsonElement deepCopy() {
    // A shared instance can be returned because JsonNull holds no state.
    return INSTANCE;
  }

  /** 
   * Deprecated in favour of the INSTANCE singleton
   */
  @Deprecated
  public JsonNull() { }

  /**
   * Returns the singleton instance of the JsonNull object
   * @return the JsonNull singleton
   */
  private static JsonNull getInstance() {
    return INSTANCE;
  }

  /**
   * Returns the hashcode of JsonNull objects
   */
  @Override
  public final int hashCode() {
    // Every instance hashes alike, consistent with equals treating all JsonNull objects as equal.
    return JsonNull.class.hashCode();
  }

  /**
   * Returns true if the object matches singleton instance of JsonNull
   * or if the value, which may be null, is an instance of JsonNull
   * 
   * @param other - the Object to check against
   *
   * @return - true if value is of type JsonNull
   */
  @Override
  public final boolean equals(Object other) {
	  // Compared by type, not identity, because the public constructor can create other instances;
	  // a null argument returns false.
	  return this == other || other instanceof JsonNull;
  }
  
}
