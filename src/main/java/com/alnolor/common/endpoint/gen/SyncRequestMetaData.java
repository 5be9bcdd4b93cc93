package com.alnolor.common.endpoint.gen;

@org.apache.avro.specific.AvroGenerated
public class SyncRequestMetaData extends org.apache.avro.specific.SpecificRecordBase implements org.apache.avro.specific.SpecificRecord {
  /**
   * Field order in this schema fixes the indices 0 to 4 used by get, put, fields() and
   * fieldSetFlags(). Reordering or inserting a field means updating every index in this class. No
   * field declares a default, so each must be set on a Builder before build().
   */
  public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"SyncRequestMetaData\",\"namespace\":\"com.zyiot.common.endpoint.gen\",\"fields\":[{\"name\":\"publicKey\",\"type\":[\"bytes\",\"null\"]},{\"name\":\"endpointPublicKeyHash\",\"type\":[\"bytes\",\"null\"]},{\"name\":\"zyMetaFlag\",\"type\":\"int\"},{\"name\":\"hexTypeSize\",\"type\":\"int\"},{\"name\":\"timeout\",\"type\":[\"long\",\"null\"]}],\"direction\":\"out\"}");
  public static org.apache.avro.Schema getClassSchema() { return SCHEMA$; }
  /**
   * The setters and constructor store the given buffer itself, not a copy. Later changes to that
   * buffer, including its position, show through this record.
   */
  public java.nio.ByteBuffer publicKey;
  public java.nio.ByteBuffer endpointPublicKeyHash;
  /**
   * Stored as a primitive because the schema type is a plain int, which cannot hold null. Passing
   * a null Integer to the constructor, setZyMetaFlag or put throws NullPointerException on
   * unboxing.
   */
  public int zyMetaFlag;
  public int hexTypeSize;
  public java.lang.Long timeout;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.  If that is desired then
   * one should use <code>newBuilder()</code>.
   */
  public SyncRequestMetaData() {}

  /**
   * All-args constructor.
   * @param publicKey the value of the 'publicKey' field
   * @param endpointPublicKeyHash the value of the 'endpointPublicKeyHash' field
   * @param zyMetaFlag the value of the 'zyMetaFlag' field
   * @param hexTypeSize the value of the 'hexTypeSize' field
   * @param timeout the value of the 'timeout' field
   */
  public SyncRequestMetaData(java.nio.ByteBuffer publicKey, java.nio.ByteBuffer endpointPublicKeyHash, java.lang.Integer zyMetaFlag, java.lang.Integer hexTypeSize, java.lang.Long timeout) {
    this.publicKey = publicKey;
    this.endpointPublicKeyHash = endpointPublicKeyHash;
    // Unboxes here, so a null zyMetaFlag or hexTypeSize fails with NullPointerException.
    this.zyMetaFlag = zyMetaFlag;
    this.hexTypeSize = hexTypeSize;
    this.timeout = timeout;
  }

  public org.apache.avro.Schema getSchema() { return SCHEMA$; }
  // Used by DatumWriter.  Applications should not call. 
  public java.lang.Object get(int field$) {
    switch (field$) {
    case 0: return publicKey;
    case 1: return endpointPublicKeyHash;
    case 2: return zyMetaFlag;
    case 3: return hexTypeSize;
    case 4: return timeout;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }
  // Used by DatumReader.  Applications should not call. 
  @SuppressWarnings(value="unchecked")
  public void put(int field$, java.lang.Object value$) {
    switch (field$) {
    case 0: publicKey = (java.nio.ByteBuffer)value$; break;
    case 1: endpointPublicKeyHash = (java.nio.ByteBuffer)value$; break;
    // Unboxing cast: a null value for either int field throws NullPointerException.
    case 2: zyMetaFlag = (java.lang.Integer)value$; break;
    case 3: hexTypeSize = (java.lang.Integer)value$; break;
    case 4: timeout = (java.lang.Long)value$; break;
    default: throw new org.apache.avro.AvroRuntimeException("Bad index");
    }
  }

  /**
   * Gets the value of the 'publicKey' field.
   * @return the value of the 'publicKey' field.
   */
  public java.nio.ByteBuffer getPublicKey() {
    return publicKey;
  }

  /**
   * Sets the value of the 'publicKey' field.
   * @param value the value to set.
   */
  public void setPublicKey(java.nio.ByteBuffer value) {
    this.publicKey = value;
  }

  /**
   * Gets the value of the 'endpointPublicKeyHash' field.
   * @return the value of the 'endpointPublicKeyHash' field.
   */
  public java.nio.ByteBuffer getEndpointPublicKeyHash() {
    return endpointPublicKeyHash;
  }

  /**
   * Sets the value of the 'endpointPublicKeyHash' field.
   * @param value the value to set.
   */
  public void setEndpointPublicKeyHash(java.nio.ByteBuffer value) {
    this.endpointPublicKeyHash = value;
  }

  /**
   * Gets the value of the 'zyMetaFlag' field.
   * @return the value of the 'zyMetaFlag' field.
   */
  public java.lang.Integer getZyMetaFlag() {
    return zyMetaFlag;
  }

  /**
   * Sets the value of the 'zyMetaFlag' field.
   * @param value the value to set.
   */
  public void setZyMetaFlag(java.lang.Integer value) {
    this.zyMetaFlag = value;
  }

  /**
   * Gets the value of the 'hexTypeSize' field.
   * @return the value of the 'hexTypeSize' field.
   */
  public java.lang.Integer getHexTypeSize() {
    return hexTypeSize;
  }

  /**
   * Sets the value of the 'hexTypeSize' field.
   * @param value the value to set.
   */
  public void setHexTypeSize(java.lang.Integer value) {
    this.hexTypeSize = value;
  }

  /**
   * Gets the value of the 'timeout' field.
   * @return the value of the 'timeout' field.
   */
  public java.lang.Long getTimeout() {
    return timeout;
  }

  /**
   * Sets the value of the 'timeout' field.
   * @param value the value to set.
   */
  public void setTimeout(java.lang.Long value) {
    this.timeout = value;
  }

  /** Creates a new SyncRequestMetaData RecordBuilder */
  public static com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder newBuilder() {
    return new com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder();
  }
  
  /** Creates a new SyncRequestMetaData RecordBuilder by copying an existing Builder */
  public static com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder newBuilder(com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder other) {
    return new com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder(other);
  }
  
  /** Creates a new SyncRequestMetaData RecordBuilder by copying an existing SyncRequestMetaData instance */
  public static com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder newBuilder(com.alnolor.common.endpoint.gen.SyncRequestMetaData other) {
    return new com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder(other);
  }
  
  /**
   * RecordBuilder for SyncRequestMetaData instances.
   */
  public static class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<SyncRequestMetaData>
    implements org.apache.avro.data.RecordBuilder<SyncRequestMetaData> {

    public java.nio.ByteBuffer publicKey;
    public java.nio.ByteBuffer endpointPublicKeyHash;
    public int zyMetaFlag;
    public int hexTypeSize;
    public java.lang.Long timeout;

    /** Creates a new Builder */
    private Builder() {
      super(com.alnolor.common.endpoint.gen.SyncRequestMetaData.SCHEMA$);
    }
    
    /** Creates a Builder by copying an existing Builder */
    private Builder(com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder other) {
      super(other);
      // isValidValue accepts null for the nullable union fields and any non-null int. So every
      // field ends up flagged as set in the copy, even one never set on the source, which then
      // builds as null or 0.
      if (isValidValue(fields()[0], other.publicKey)) {
        // Deep copy, so the new builder shares no buffers with the source.
        this.publicKey = data().deepCopy(fields()[0].schema(), other.publicKey);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.endpointPublicKeyHash)) {
        this.endpointPublicKeyHash = data().deepCopy(fields()[1].schema(), other.endpointPublicKeyHash);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.zyMetaFlag)) {
        this.zyMetaFlag = data().deepCopy(fields()[2].schema(), other.zyMetaFlag);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.hexTypeSize)) {
        this.hexTypeSize = data().deepCopy(fields()[3].schema(), other.hexTypeSize);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.timeout)) {
        this.timeout = data().deepCopy(fields()[4].schema(), other.timeout);
        fieldSetFlags()[4] = true;
      }
    }
    
    /** Creates a Builder by copying an existing SyncRequestMetaData instance */
    private Builder(com.alnolor.common.endpoint.gen.SyncRequestMetaData other) {
            super(com.alnolor.common.endpoint.gen.SyncRequestMetaData.SCHEMA$);
      // Same rule as the builder copy: all five fields end up flagged as set. Building from this
      // copy never needs schema defaults.
      if (isValidValue(fields()[0], other.publicKey)) {
        this.publicKey = data().deepCopy(fields()[0].schema(), other.publicKey);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.endpointPublicKeyHash)) {
        this.endpointPublicKeyHash = data().deepCopy(fields()[1].schema(), other.endpointPublicKeyHash);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.zyMetaFlag)) {
        this.zyMetaFlag = data().deepCopy(fields()[2].schema(), other.zyMetaFlag);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.hexTypeSize)) {
        this.hexTypeSize = data().deepCopy(fields()[3].schema(), other.hexTypeSize);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.timeout)) {
        this.timeout = data().deepCopy(fields()[4].schema(), other.timeout);
        fieldSetFlags()[4] = true;
      }
    }

    /** Gets the value of the 'publicKey' field */
    public java.nio.ByteBuffer getPublicKey() {
      return publicKey;
    }
    
    /** Sets the value of the 'publicKey' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder setPublicKey(java.nio.ByteBuffer value) {
      // Accepts null, because the field's union includes null.
      validate(fields()[0], value);
      this.publicKey = value;
      fieldSetFlags()[0] = true;
      return this; 
    }
    
    /** Checks whether the 'publicKey' field has been set */
    public boolean hasPublicKey() {
      return fieldSetFlags()[0];
    }
    
    /** Clears the value of the 'publicKey' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder clearPublicKey() {
      publicKey = null;
      fieldSetFlags()[0] = false;
      return this;
    }

    /** Gets the value of the 'endpointPublicKeyHash' field */
    public java.nio.ByteBuffer getEndpointPublicKeyHash() {
      return endpointPublicKeyHash;
    }
    
    /** Sets the value of the 'endpointPublicKeyHash' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder setEndpointPublicKeyHash(java.nio.ByteBuffer value) {
      validate(fields()[1], value);
      this.endpointPublicKeyHash = value;
      fieldSetFlags()[1] = true;
      return this; 
    }
    
    /** Checks whether the 'endpointPublicKeyHash' field has been set */
    public boolean hasEndpointPublicKeyHash() {
      return fieldSetFlags()[1];
    }
    
    /** Clears the value of the 'endpointPublicKeyHash' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder clearEndpointPublicKeyHash() {
      endpointPublicKeyHash = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /** Gets the value of the 'zyMetaFlag' field */
    public java.lang.Integer getZyMetaFlag() {
      return zyMetaFlag;
    }
    
    /** Sets the value of the 'zyMetaFlag' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder setZyMetaFlag(int value) {
      validate(fields()[2], value);
      this.zyMetaFlag = value;
      fieldSetFlags()[2] = true;
      return this; 
    }
    
    /** Checks whether the 'zyMetaFlag' field has been set */
    public boolean hasZyMetaFlag() {
      return fieldSetFlags()[2];
    }
    
    /** Clears the value of the 'zyMetaFlag' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder clearZyMetaFlag() {
      // Only the flag is reset; the old value stays in the field, and getZyMetaFlag still returns
      // it. build() then ignores it and asks the schema for a default, which this field lacks, so
      // build() fails until the field is set again.
      fieldSetFlags()[2] = false;
      return this;
    }

    /** Gets the value of the 'hexTypeSize' field */
    public java.lang.Integer getHexTypeSize() {
      return hexTypeSize;
    }
    
    /** Sets the value of the 'hexTypeSize' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder setHexTypeSize(int value) {
      validate(fields()[3], value);
      this.hexTypeSize = value;
      fieldSetFlags()[3] = true;
      return this; 
    }
    
    /** Checks whether the 'hexTypeSize' field has been set */
    public boolean hasHexTypeSize() {
      return fieldSetFlags()[3];
    }
    
    /** Clears the value of the 'hexTypeSize' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder clearHexTypeSize() {
      // As with clearZyMetaFlag, the stale value remains but is ignored by build(), which then
      // fails for lack of a default.
      fieldSetFlags()[3] = false;
      return this;
    }

    /** Gets the value of the 'timeout' field */
    public java.lang.Long getTimeout() {
      return timeout;
    }
    
    /** Sets the value of the 'timeout' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder setTimeout(java.lang.Long value) {
      validate(fields()[4], value);
      this.timeout = value;
      fieldSetFlags()[4] = true;
      return this; 
    }
    
    /** Checks whether the 'timeout' field has been set */
    public boolean hasTimeout() {
      return fieldSetFlags()[4];
    }
    
    /** Clears the value of the 'timeout' field */
    public com.alnolor.common.endpoint.gen.SyncRequestMetaData.Builder clearTimeout() {
      timeout = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    @Override
    public SyncRequestMetaData build() {
      try {
        SyncRequestMetaData record = new SyncRequestMetaData();
        // An unset field falls back to the schema default. No field here has one, so any unset
        // field makes build() throw.
        record.publicKey = fieldSetFlags()[0] ? this.publicKey : (java.nio.ByteBuffer) defaultValue(fields()[0]);
        record.endpointPublicKeyHash = fieldSetFlags()[1] ? this.endpointPublicKeyHash : (java.nio.ByteBuffer) defaultValue(fields()[1]);
        // The default is unboxed into a primitive, so a missing default cannot silently become 0.
        record.zyMetaFlag = fieldSetFlags()[2] ? this.zyMetaFlag : (java.lang.Integer) defaultValue(fields()[2]);
        record.hexTypeSize = fieldSetFlags()[3] ? this.hexTypeSize : (java.lang.Integer) defaultValue(fields()[3]);
        record.timeout = fieldSetFlags()[4] ? this.timeout : (java.lang.Long) defaultValue(fields()[4]);
        return record;
      } catch (Exception e) {
        // Every failure, including an unset field with no default or a failed cast, reaches the
        // caller as AvroRuntimeException wrapping the cause.
        throw new org.apache.avro.AvroRuntimeException(e);
      }
    }
  }
}
