/*
 * Checks three small parts of the bundled JSON library: field descriptions, the equality of JSON
 * nulls, and how longs serialize.
 */
package com.meldelio.google.gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Modifier;
import java.util.List;

import org.junit.Test;

public class GsonPartsTest {

	/**
	 * The field under test; its annotation gives getAnnotation something to find.
	 */
	@Deprecated
	static List<String> names;

	@Test
	public void fieldAttributesDescribeTheField() throws Exception {
		FieldAttributes field = new FieldAttributes(GsonPartsTest.class.getDeclaredField("names"));
		assertEquals("names", field.getName());
		assertEquals(GsonPartsTest.class, field.getDeclaringClass());
		assertEquals("java.util.List<java.lang.String>", field.getDeclaredType().getTypeName());
		assertEquals(List.class, field.getDeclaredClass());
		assertTrue(field.getAnnotation(Deprecated.class) != null);
		assertNull(field.getAnnotation(Test.class));
		// hasModifier is true when any bit of the mask is set: the field is static but not
		// transient.
		assertTrue(field.hasModifier(Modifier.STATIC | Modifier.TRANSIENT));
		assertFalse(field.hasModifier(Modifier.TRANSIENT));
		try {
			new FieldAttributes(null);
			throw new AssertionError("a null field was taken");
		} catch (NullPointerException expected) {
		}
	}

	@Test
	public void everyJsonNullIsEqual() {
		@SuppressWarnings("deprecation")
		JsonNull other = new JsonNull();
		assertEquals(JsonNull.INSTANCE, other);
		assertEquals(JsonNull.INSTANCE.hashCode(), other.hashCode());
		assertFalse(other.equals(null));
	}

	@Test
	public void longsSerializeAsNumbersOrStrings() {
		assertEquals("123", LongSerializationPolicy.DEFAULT.serialize(123L).toString());
		assertEquals("\"123\"", LongSerializationPolicy.STRING.serialize(123L).toString());
		// A null long under STRING becomes the quoted text null, not a JSON null.
		assertEquals("\"null\"", LongSerializationPolicy.STRING.serialize(null).toString());
	}
}
