package com.meldelio.google.gson;

import com.meldelio.google.gson.internal.$Gson$Preconditions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;

/** 
 * Exposes some properties of the Field objects.
 */
public final class FieldAttributes {
  /** 
   * the key field
   */
  private final Field field;

  /**
   * Accepts the key field
   * 
   * @param f - the field to wrap, must not be null
   */
  public FieldAttributes(Field f) {
    // Fails at construction, so no accessor has to handle a missing field.
    $Gson$Preconditions.checkNotNull(f);
    this.field = f;
  }

  /**
   * Returns the enclosing class of the field
   * 
   * @return - the declaring class
   */
  public final Class<?> getDeclaringClass() {
    return this.field.getDeclaringClass();
  }

  /**
   * Returns the field name
   * 
   * @return - the field name
   */
  public final String getName() {
    return this.field.getName();
  }

  /**
   * Returns the field's generic type
   * 
   * @return - the field type
   */
  public final Type getDeclaredType() {
    // Keeps type arguments: for a List<String> field this is List<String>, while getDeclaredClass
    // gives List.
    return this.field.getGenericType();
  }

  /**
   * Returns the field assigned class
   * 
   * @return - the field class
   */
  public final Class<?> getDeclaredClass() {
    // The raw, erased class, with no type arguments.
    return this.field.getType();
  }

  /**
   * Returns the field's annotation for the specified type if present
   * 
   * @param annotation - the annotation type to look up
   *
   * @return - the field's annotation
   */
  public final <T extends Annotation> T getAnnotation(Class<T> annotation) {
    // Null when the field does not carry that annotation.
    return this.field.getAnnotation(annotation);
  }

  /**
   * Returns the field's annotations
   * 
   * @return the collection of annotations
   */
  public final Collection<Annotation> getAnnotations() {
    // The list is a fixed-size view over the array, so add or remove throws.
    return Arrays.asList(this.field.getAnnotations());
  }

  /**
   * Returns true if the field has the specified modifier
   * 
   * @param modifier - the modifier bits to test
   * @return - true if the modifier value is set
   */
  public final boolean hasModifier(int modifier) {
    // True if any bit of the mask is set, not all: testing STATIC | FINAL on a static, non-final
    // field returns true.
    return (this.field.getModifiers() & modifier) != 0;
  }

  /**
   * Gets the value of the field of the specified object
   * 
   * @param instance - the object to read the field from
   * @return - the field value
   * @throws IllegalAccessException
   */
  private Object get(Object instance) throws IllegalAccessException {
    return this.field.get(instance);
  }

  /**
   * Returns true if this field object represents a synthetic field
   * 
   * @return - true if the field is Synthetic
   */
  private boolean isSynthetic() {
    return this.field.isSynthetic();
  }
}
