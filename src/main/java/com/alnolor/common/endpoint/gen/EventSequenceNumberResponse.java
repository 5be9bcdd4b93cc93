package com.alnolor.common.endpoint.gen;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.data.RecordBuilder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * Avro record holding one int sequence number. Its schema carries a "direction" property of "in".
 */
@AvroGenerated
public class EventSequenceNumberResponse extends SpecificRecordBase implements SpecificRecord {
    public static final org.apache.avro.Schema SCHEMA$ =
            new org.apache.avro.Schema.Parser().parse("{\"type\":\"record\",\"name\":\"EventSequenceNumberResponse\",\"namespace\":\"com.zyiot.common.endpoint.gen\",\"fields\":[{\"name\":\"seqNum\",\"type\":\"int\"" +
                    "}],\"direction\":\"in\"}");

    public static org.apache.avro.Schema getClassSchema() {
        return SCHEMA$;
    }
  
    /**
     * Primitive int, so getSeqNum never returns null. The Integer constructor, setSeqNum and put
     * throw NullPointerException when given null.
     */
    public int seqNum;

    /**
     * Default constructor.  Note that this does not initialize fields to their default values from the schema.  If that is desired then one should use <code>newBuilder()</code>.
     */
    public EventSequenceNumberResponse() {}

    /**
     * All-args constructor.
     * @param seqNum The new value for seqNum
     */
    public EventSequenceNumberResponse(Integer seqNum) {
        this.seqNum = seqNum;
    }

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    // Used by DatumWriter.  Applications should not call. 
    @Override
    public Object get(int field$) {
        // Only index 0 exists; any other index throws AvroRuntimeException.
        switch (field$) {
        case 0: return seqNum;
        default: throw new AvroRuntimeException("Bad index");
        }
    }

    // Used by DatumReader.  Applications should not call. 
    @SuppressWarnings(value = "unchecked")
    @Override
    public void put(int field$, Object value$) {
        switch (field$) {
        case 0:
            seqNum = (Integer) value$;
            break;

        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * Gets the value of the 'seqNum' field.
     * @return The value of the 'seqNum' field.
     */
    public Integer getSeqNum() {
        return seqNum;
    }

    /**
     * Sets the value of the 'seqNum' field.
     * @param value the value to set.
     */
    public void setSeqNum(Integer value) {
        this.seqNum = value;
    }

    /** Creates a new EventSequenceNumberResponse RecordBuilder */
    public static com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder newBuilder() {
        return new com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder();
    }
  
    /** Creates a new EventSequenceNumberResponse RecordBuilder by copying an existing Builder */
    public static com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder newBuilder(
            com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder other) {

        return new com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder(other);
    }
  
    /** Creates a new EventSequenceNumberResponse RecordBuilder by copying an existing EventSequenceNumberResponse instance */
    public static com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder newBuilder(
            com.alnolor.common.endpoint.gen.EventSequenceNumberResponse other) {

        return new com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder(other);
    }

    /**
     * RecordBuilder for EventSequenceNumberResponse instances.
     */
    public static class Builder extends SpecificRecordBuilderBase<EventSequenceNumberResponse>
        implements RecordBuilder<EventSequenceNumberResponse> {

      public int seqNum;

      /** Creates a new Builder */
      private Builder() {
        super(com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.SCHEMA$);
      }
    
      /** Creates a Builder by copying an existing Builder */
      private Builder(com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder other) {
        super(other);
        // An int always passes isValidValue, so the copy always marks seqNum set, even if other
        // had cleared it.
        if (isValidValue(fields()[0], other.seqNum)) {
          this.seqNum = data().deepCopy(fields()[0].schema(), other.seqNum);
          fieldSetFlags()[0] = true;
        }
      }
    
      /** Creates a Builder by copying an existing EventSequenceNumberResponse instance */
      private Builder(com.alnolor.common.endpoint.gen.EventSequenceNumberResponse other) {
        super(com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.SCHEMA$);
        if (isValidValue(fields()[0], other.seqNum)) {
          this.seqNum = data().deepCopy(fields()[0].schema(), other.seqNum);
          fieldSetFlags()[0] = true;
        }
      }

      /** Gets the value of the 'seqNum' field */
      public Integer getSeqNum() {
        return seqNum;
      }
      
      /** Sets the value of the 'seqNum' field */
      public com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder setSeqNum(int value) {
        validate(fields()[0], value);
        this.seqNum = value;
        fieldSetFlags()[0] = true; 
        return this; 
      }
      
      /** Checks whether the 'seqNum' field has been set */
      public boolean hasSeqNum() {
        return fieldSetFlags()[0];
      }
  
      /** Clears the value of the 'seqNum' field */
      public com.alnolor.common.endpoint.gen.EventSequenceNumberResponse.Builder clearSeqNum() {
        // Only the flag controls build. seqNum keeps its old value, which build ignores.
        fieldSetFlags()[0] = false;
      
        return this;
      }

      @Override
        public com.alnolor.common.endpoint.gen.EventSequenceNumberResponse build() {
          try {
            EventSequenceNumberResponse record = new EventSequenceNumberResponse();
            // seqNum has no default in SCHEMA$, so building without setting it throws
            // AvroRuntimeException.
            record.seqNum = fieldSetFlags()[0] ? this.seqNum : (Integer) defaultValue(fields()[0]);
            return record;
          } catch (Exception e) {
            throw new AvroRuntimeException(e);
          }
        }
    }
}
