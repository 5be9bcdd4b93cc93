package com.alnolor.common.endpoint.gen;

import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;

@AvroGenerated
public class ProfileSyncRequest extends SpecificRecordBase implements SpecificRecord {
  /**
   * Field order fixes the indices: 0 is endpointPublicKey, 1 is profileBody and 2 is
   * endpointAccessToken. endpointPublicKey and endpointAccessToken are unions with null, so they
   * admit null; profileBody does not. avro.java.string makes the token decode as java.lang.String,
   * which the cast in put relies on.
   */
  public static final Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"ProfileSyncRequest\",\"namespace\":\"com.zyiot.common.endpoint.gen\",\"fields\":[{\"name\":\"endpointPublicKey\",\"type\":[\"bytes\",\"null\"]},{\"name\":\"profileBody\",\"type\":\"bytes\"},{\"name\":\"endpointAccessToken\",\"type\":[{\"type\":\"string\",\"avro.java.string\":\"String\"},\"null\"]}],\"direction\":\"out\"}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  public ByteBuffer endpointPublicKey;
  public ByteBuffer profileBody;
  public String endpointAccessToken;
  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public ProfileSyncRequest() {}
  /**
   * All-args constructor.
   */
  public ProfileSyncRequest(ByteBuffer endpointPublicKey, ByteBuffer profileBody, String endpointAccessToken) {
    this.endpointPublicKey = endpointPublicKey;
    this.profileBody = profileBody;
    this.endpointAccessToken = endpointAccessToken;
  }
  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Returns the value of the field at the given schema position.
  public Object get(int field$) {
    switch (field$) {
    case 0: return endpointPublicKey;
    case 1: return profileBody;
    case 2: return endpointAccessToken;
    default: throw new AvroRuntimeException("Bad index");
    }
  }
  // Sets the value of the field at the given schema position.
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    switch (field$) {
    // These casts are unchecked, so a value of the wrong type throws ClassCastException. null is
    // stored as is at every position, including profileBody.
    case 0: endpointPublicKey = (ByteBuffer)value$; break;
    case 1: profileBody = (ByteBuffer)value$; break;
    case 2: endpointAccessToken = (String)value$; break;
    default: throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'endpointPublicKey' field.
   */
  public ByteBuffer getEndpointPublicKey() {
    // The stored buffer itself is returned, so a caller's relative reads move its position for
    // every later reader.
    return endpointPublicKey;
  }

  /**
   * Sets the value of the 'endpointPublicKey' field.
   * @param value the value to set.
   */
  public void setEndpointPublicKey(ByteBuffer value) {
    // Record setters do no schema checks, and the buffer is shared with the caller rather than
    // copied.
    this.endpointPublicKey = value;
  }

  /**
   * Gets the value of the 'profileBody' field.
   */
  public ByteBuffer getProfileBody() {
    return profileBody;
  }

  /**
   * Sets the value of the 'profileBody' field.
   * @param value the value to set.
   */
  public void setProfileBody(ByteBuffer value) {
    this.profileBody = value;
  }

  /**
   * Gets the value of the 'endpointAccessToken' field.
   */
  public String getEndpointAccessToken() {
    return endpointAccessToken;
  }

  /**
   * Sets the value of the 'endpointAccessToken' field.
   * @param value the value to set.
   */
  public void setEndpointAccessToken(String value) {
    this.endpointAccessToken = value;
  }

  /**
   * Creates a new ProfileSyncRequest RecordBuilder.
   * @return A new ProfileSyncRequest RecordBuilder
   */
  public static com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder newBuilder() {
    return new com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder();
  }

  /**
   * Creates a new ProfileSyncRequest RecordBuilder by copying an existing Builder.
   * @param other The existing builder to copy.
   * @return A new ProfileSyncRequest RecordBuilder
   */
  public static com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder newBuilder(com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder other) {
    return new com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder(other);
  }

  /**
   * Creates a new ProfileSyncRequest RecordBuilder by copying an existing ProfileSyncRequest instance.
   * @param other The existing instance to copy.
   * @return A new ProfileSyncRequest RecordBuilder
   */
  public static com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder newBuilder(com.alnolor.common.endpoint.gen.ProfileSyncRequest other) {
    return new com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder(other);
  }

  /**
   * RecordBuilder for ProfileSyncRequest instances.
   */
  @SuppressWarnings("all")
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<ProfileSyncRequest>
    implements org.apache.avro.data.RecordBuilder<ProfileSyncRequest> {

    public ByteBuffer endpointPublicKey;
    public ByteBuffer profileBody;
    public String endpointAccessToken;

    /** Creates a new Builder */
    private Builder() {
      super(com.alnolor.common.endpoint.gen.ProfileSyncRequest.SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     * @param other The existing Builder to copy.
     */
    private Builder(com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder other) {
      super(other);
      // isValidValue accepts null for the two nullable fields, so those are copied and flagged
      // even when null. A null profileBody is skipped and stays unset.
      if (isValidValue(fields()[0], other.endpointPublicKey)) {
        // deepCopy gives this builder its own buffer contents, independent of the source buffer.
        this.endpointPublicKey = data().deepCopy(fields()[0].schema(), other.endpointPublicKey);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.profileBody)) {
        this.profileBody = data().deepCopy(fields()[1].schema(), other.profileBody);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.endpointAccessToken)) {
        this.endpointAccessToken = data().deepCopy(fields()[2].schema(), other.endpointAccessToken);
        fieldSetFlags()[2] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing ProfileSyncRequest instance
     * @param other The existing instance to copy.
     */
    private Builder(com.alnolor.common.endpoint.gen.ProfileSyncRequest other) {
            super(com.alnolor.common.endpoint.gen.ProfileSyncRequest.SCHEMA$);
      if (isValidValue(fields()[0], other.endpointPublicKey)) {
        this.endpointPublicKey = data().deepCopy(fields()[0].schema(), other.endpointPublicKey);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.profileBody)) {
        this.profileBody = data().deepCopy(fields()[1].schema(), other.profileBody);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.endpointAccessToken)) {
        this.endpointAccessToken = data().deepCopy(fields()[2].schema(), other.endpointAccessToken);
        fieldSetFlags()[2] = true;
      }
    }

    /**
      * Gets the value of the 'endpointPublicKey' field.
      * @return The value.
      */
    public ByteBuffer getEndpointPublicKey() {
      return endpointPublicKey;
    }

    /**
      * Sets the value of the 'endpointPublicKey' field.
      * @param value The value of 'endpointPublicKey'.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder setEndpointPublicKey(ByteBuffer value) {
      // null passes validate here because the schema admits it, and it still marks the field as
      // set.
      validate(fields()[0], value);
      this.endpointPublicKey = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
      * Checks whether the 'endpointPublicKey' field has been set.
      * @return True if the 'endpointPublicKey' field has been set, false otherwise.
      */
    public boolean hasEndpointPublicKey() {
      return fieldSetFlags()[0];
    }


    /**
      * Clears the value of the 'endpointPublicKey' field.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder clearEndpointPublicKey() {
      endpointPublicKey = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
      * Gets the value of the 'profileBody' field.
      * @return The value.
      */
    public ByteBuffer getProfileBody() {
      return profileBody;
    }

    /**
      * Sets the value of the 'profileBody' field.
      * @param value The value of 'profileBody'.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder setProfileBody(ByteBuffer value) {
      // validate throws AvroRuntimeException for null, because profileBody is not nullable.
      validate(fields()[1], value);
      this.profileBody = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
      * Checks whether the 'profileBody' field has been set.
      * @return True if the 'profileBody' field has been set, false otherwise.
      */
    public boolean hasProfileBody() {
      return fieldSetFlags()[1];
    }


    /**
      * Clears the value of the 'profileBody' field.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder clearProfileBody() {
      profileBody = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
      * Gets the value of the 'endpointAccessToken' field.
      * @return The value.
      */
    public String getEndpointAccessToken() {
      return endpointAccessToken;
    }

    /**
      * Sets the value of the 'endpointAccessToken' field.
      * @param value The value of 'endpointAccessToken'.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder setEndpointAccessToken(String value) {
      validate(fields()[2], value);
      this.endpointAccessToken = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
      * Checks whether the 'endpointAccessToken' field has been set.
      * @return True if the 'endpointAccessToken' field has been set, false otherwise.
      */
    public boolean hasEndpointAccessToken() {
      return fieldSetFlags()[2];
    }


    /**
      * Clears the value of the 'endpointAccessToken' field.
      * @return This builder.
      */
    public com.alnolor.common.endpoint.gen.ProfileSyncRequest.Builder clearEndpointAccessToken() {
      endpointAccessToken = null;
      fieldSetFlags()[2] = false;
      return this;
    }

    @Override
    public ProfileSyncRequest build() {
      try {
        ProfileSyncRequest record = new ProfileSyncRequest();
        // No field declares a default, so build() fails unless all three were set, the nullable
        // ones included. To send null, set those fields to null explicitly. The catch rewraps such
        // a failure as AvroRuntimeException.
        record.endpointPublicKey = fieldSetFlags()[0] ? this.endpointPublicKey : (ByteBuffer) defaultValue(fields()[0]);
        record.profileBody = fieldSetFlags()[1] ? this.profileBody : (ByteBuffer) defaultValue(fields()[1]);
        record.endpointAccessToken = fieldSetFlags()[2] ? this.endpointAccessToken : (String) defaultValue(fields()[2]);
        return record;
      } catch (Exception e) {
        throw new AvroRuntimeException(e);
      }
    }
  }
}
