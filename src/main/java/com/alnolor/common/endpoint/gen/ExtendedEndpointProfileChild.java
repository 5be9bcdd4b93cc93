package com.alnolor.common.endpoint.gen;

import java.util.Map;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;

@AvroGenerated
public class ExtendedEndpointProfileChild extends SpecificRecordBase implements SpecificRecord {
  /**
   * The field order in this schema fixes the indices used by get, put and the builder: 0 is
   * otherSimpleField, 1 is stringField and 2 is otherMapSimpleField. The avro.java.string property
   * makes readers produce java.lang.String for the string field and the map keys, which the String
   * casts in put rely on.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"ExtendedEndpointProfileChild\",\"namespace\":\"com.zyiot.common.endpoint.gen\",\"fields\":[{\"name\":\"otherSimpleField\",\"type\":\"int\"},{\"name\":\"stringField\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"otherMapSimpleField\",\"type\":{\"type\":\"map\",\"values\":\"long\",\"avro.java.string\":\"String\"}}]}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  public int otherSimpleField;
  public String stringField;
  public Map<String,Long> otherMapSimpleField;
  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public ExtendedEndpointProfileChild() {}
  /**
   * All-args constructor.
   */
  public ExtendedEndpointProfileChild(Integer otherSimpleField, String stringField, Map<String,Long> otherMapSimpleField) {
    // otherSimpleField is a primitive int, so passing null here throws NullPointerException on
    // unboxing.
    this.otherSimpleField = otherSimpleField;
    this.stringField = stringField;
    this.otherMapSimpleField = otherMapSimpleField;
  }
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Returns the value of the field at the given schema position.
  public Object get(int field$) {
    switch (field$) {
    // The int is boxed on return, so this position never yields null.
    case 0: return otherSimpleField;
    case 1: return stringField;
    case 2: return otherMapSimpleField;
    default: throw new AvroRuntimeException("Bad index");
    }
  }
  // Sets the value of the field at the given schema position.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    // A null value throws NullPointerException when it is unboxed, and a non-Integer value throws
    // ClassCastException.
    case 0: otherSimpleField = (Integer)value$; break;
    case 1: stringField = (String)value$; break;
    case 2: otherMapSimpleField = (Map<String,Long>)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'otherMapSimpleField' field.
   */
  public Map<String,Long> getOtherMapSimpleField() {
    return otherMapSimpleField;
  }

  /**
   * Sets the value of the 'otherMapSimpleField' field.
   * @param value the value to set.
   */
  public void setOtherMapSimpleField(Map<String,Long> value) {
    // Record setters do no schema checks, and the caller's map is stored as given rather than
    // copied.
    this.otherMapSimpleField = value;
  }

  /**
   * Gets the value of the 'otherSimpleField' field.
   */
  public Integer getOtherSimpleField() {
    return otherSimpleField;
  }

  /**
   * Sets the value of the 'otherSimpleField' field.
   * @param value the value to set.
   */
  public void setOtherSimpleField(Integer value) {
    // This setter takes an Integer, unlike the builder's int setter, so null throws
    // NullPointerException here.
    this.otherSimpleField = value;
  }

  /**
   * Gets the value of the 'stringField' field.
   */
  public String getStringField() {
    return stringField;
  }

  /**
   * Sets the value of the 'stringField' field.
   * @param value the value to set.
   */
  public void setStringField(String value) {
    this.stringField = value;
  }

  /**
   * Creates a new ExtendedEndpointProfileChild RecordBuilder.
   * @return A new ExtendedEndpointProfileChild RecordBuilder
   */
  public static com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder newBuilder() {
    return new com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder();
  }

  /**
   * Creates a new ExtendedEndpointProfileChild RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new ExtendedEndpointProfileChild RecordBuilder
   */
  public static com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder newBuilder(com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder other) {
    return new com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder(other);
  }

  /**
   * Creates a new ExtendedEndpointProfileChild RecordBuilder by copying an existing ExtendedEndpointProfileChild instance.
   * @param other The existing instance to copy.
   * @return A new ExtendedEndpointProfileChild RecordBuilder
   */
  public static com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder newBuilder(com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild other) {
    return new com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder(other);
  }

  /**
   * RecordBuilder for ExtendedEndpointProfileChild instances.
   */
  @SuppressWarnings("all")
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<ExtendedEndpointProfileChild>
    implements org.apache.avro.data.RecordBuilder<ExtendedEndpointProfileChild> {

    public int otherSimpleField;
    public String stringField;
    public Map<String,Long> otherMapSimpleField;

    /** Creates a new Builder */
    private Builder() {
      super(com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder other) {
      super(other);
      // isValidValue accepts a non-null value, or a null that the field's schema admits. Only
      // fields that pass get their flag set, so a field unset in the source stays unset in the
      // copy.
      if (isValidValue(fields()[0], other.otherSimpleField)) {
        this.otherSimpleField = data().deepCopy(fields()[0].schema(), other.otherSimpleField);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.stringField)) {
        this.stringField = data().deepCopy(fields()[1].schema(), other.stringField);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.otherMapSimpleField)) {
        // deepCopy gives this builder its own map, so later changes to the source map do not reach
        // it.
        this.otherMapSimpleField = data().deepCopy(fields()[2].schema(), other.otherMapSimpleField);
        fieldSetFlags()[2] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing ExtendedEndpointProfileChild instance
     * @param other The existing instance to copy.
     */
    private Builder(com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild other) {
            super(com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.SCHEMA$);
      // The int is never null, so this field is always copied and flagged, even from a
      // default-constructed record holding 0.
      if (isValidValue(fields()[0], other.otherSimpleField)) {
        this.otherSimpleField = data().deepCopy(fields()[0].schema(), other.otherSimpleField);
        fieldSetFlags()[0] = true;
      }
      // None of these fields admits null, so a null string or map in the source record is skipped
      // and stays unset here.
      if (isValidValue(fields()[1], other.stringField)) {
        this.stringField = data().deepCopy(fields()[1].schema(), other.stringField);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.otherMapSimpleField)) {
        this.otherMapSimpleField = data().deepCopy(fields()[2].schema(), other.otherMapSimpleField);
        fieldSetFlags()[2] = true;
      }
    }

    /**
      * Gets the value of the 'otherMapSimpleField' field.
      * @return The value.
      */
    public Map<String,Long> getOtherMapSimpleField() {
      return otherMapSimpleField;
    }

    /**
      * Sets the value of the 'otherMapSimpleField' field.
      * @param value The value of 'otherMapSimpleField'.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder setOtherMapSimpleField(Map<String,Long> value) {
      // validate throws AvroRuntimeException for null, because this field's schema does not admit
      // it.
      validate(fields()[2], value);
      this.otherMapSimpleField = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'otherMapSimpleField' field has been set.
      * @return True if the 'otherMapSimpleField' field has been set, false otherwise.
      */
    public boolean hasOtherMapSimpleField() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'otherMapSimpleField' field.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder clearOtherMapSimpleField() {
      otherMapSimpleField = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
      * Gets the value of the 'otherSimpleField' field.
      * @return The value.
      */
    public Integer getOtherSimpleField() {
      return otherSimpleField;
    }

    /**
      * Sets the value of the 'otherSimpleField' field.
      * @param value The value of 'otherSimpleField'.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder setOtherSimpleField(int value) {
      validate(fields()[0], value);
      this.otherSimpleField = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'otherSimpleField' field has been set.
      * @return True if the 'otherSimpleField' field has been set, false otherwise.
      */
    public boolean hasOtherSimpleField() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'otherSimpleField' field.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder clearOtherSimpleField() {
      // The primitive keeps its last value. Only the cleared flag stops build() from using it, and
      // getOtherSimpleField still returns the old number.
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'stringField' field.
      * @return The value.
      */
    public String getStringField() {
      return stringField;
    }

    /**
      * Sets the value of the 'stringField' field.
      * @param value The value of 'stringField'.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder setStringField(String value) {
      validate(fields()[1], value);
      this.stringField = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'stringField' field has been set.
      * @return True if the 'stringField' field has been set, false otherwise.
      */
    public boolean hasStringField() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'stringField' field.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ExtendedEndpointProfileChild.Builder clearStringField() {
      stringField = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    @Override
    public ExtendedEndpointProfileChild build() {
      try {
        ExtendedEndpointProfileChild record = new ExtendedEndpointProfileChild();
        // No field in this schema declares a default, so build() fails unless all three fields
        // were set. The catch rewraps that failure, or a bad cast, as AvroRuntimeException.
        record.otherSimpleField = fieldSetFlags()[0] ? this.otherSimpleField : (Integer) defaultValue(fields()[0]);
        record.stringField = fieldSetFlags()[1] ? this.stringField : (String) defaultValue(fields()[1]);
        record.otherMapSimpleField = fieldSetFlags()[2] ? this.otherMapSimpleField : (Map<String,Long>) defaultValue(fields()[2]);
        return record;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
