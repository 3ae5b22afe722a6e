package com.meldelio.google.gson;

/** 
 * Defines the expected format for output of the LongSerializers
 */
public enum LongSerializationPolicy {

  DEFAULT {
    /**
     * This serializes as a JSON number
     * 
     * @param value - the long to be serialized
     * @return -  a container for the number
     */
    @Override
	public final JsonElement serialize(Long value) {
    	// Written as a JSON number, e.g. 123L gives 123.
    	return new JsonPrimitive(value);
    }
  },

  STRING {
    /**
     * This serializes as a JSON string
     * 
     * @param value - the long to be serialized
     * @return - a container for representing the number as a String
     */
    @Override
	public final JsonElement serialize(Long value) {
    	// Quotes the digits, e.g. 123L gives "123", so readers that parse numbers as doubles keep
    	// every digit; a null Long gives "null".
    	return new JsonPrimitive(String.valueOf(value));
    }
  };

  /**
   * Serializes value as instructed by the policy.
   * @param value - the long to be serialized
   * @return - a JsonElement representing the value
   */
  public abstract JsonElement serialize(Long value);

}
