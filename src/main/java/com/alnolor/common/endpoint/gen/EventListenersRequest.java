package com.alnolor.common.endpoint.gen;

import java.util.List;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.data.RecordBuilder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * Avro record holding a request id and a list of event class names. SCHEMA$ also carries a
 * "direction" property of "out", which nothing here reads.
 */
@AvroGenerated
public class EventListenersRequest extends SpecificRecordBase implements SpecificRecord {
    /**
     * The field order fixes the indexes: 0 is requestId and 1 is eventClassFQNs. Array items are
     * read as java.lang.String because of "avro.java.string". Neither field is nullable or has a
     * default.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser()
            .parse("{\"type\":\"record\",\"name\":\"EventListenersRequest\",\"namespace\":\"com.zyiot.common.endpoint.gen\",\"fields\":[{\"name\":\"requestId\",\"type\":\"int\"},{\"name\":\"eventClassFQNs\",\"type\":{" +
                    "\"type\":\"array\",\"items\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}}],\"direction\":\"out\"}");
 
    public static org.apache.avro.Schema getClassSchema() {
        return SCHEMA$;
    }
  
    public int requestId;
    public List<String> eventClassFQNs;

    /**
     * Default constructor.  Note that this does not initialize fields to their default values from the schema.  If that is desired then one should use <code>newBuilder()</code>.
     */
    public EventListenersRequest() {}

    /**
     * All-args constructor.
     * @param requestId The new value for requestId
     * @param eventClassFQNs The new value for eventClassFQNs
     */
    public EventListenersRequest(Integer requestId, List<String> eventClassFQNs) {
        // Unboxing means a null requestId throws NullPointerException.
        this.requestId = requestId;
        // The list is stored as given, not copied, so later changes by the caller show in the
        // record.
        this.eventClassFQNs = eventClassFQNs;
    }

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    // Used by DatumWriter.  Applications should not call. 
    @Override
    public Object get(int field$) {
        switch (field$) {
        case 0: return requestId;
        case 1: return eventClassFQNs;
        default: throw new AvroRuntimeException("Bad index");
        }
    }

    // Used by DatumReader.  Applications should not call. 
    @SuppressWarnings(value = "unchecked")
    @Override
    public void put(int field$, Object value$) {
        switch (field$) {
        case 0:
            requestId = (Integer) value$;
            break;

        case 1:
            // The unchecked cast does not check element types, so a list holding non-String items
            // fails only when an element is read as a String.
            eventClassFQNs = (List<String>) value$;
            break;

        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    /**
     * Gets the value of the 'requestId' field.
     * @return The value of the 'requestId' field.
     */
    public Integer getRequestId() {
        return requestId;
    }

    /**
     * Sets the value of the 'requestId' field.
     * @param value the value to set.
     */
    public void setRequestId(Integer value) {
        this.requestId = value;
    }

    /**
     * Gets the value of the 'eventClassFQNs' field.
     * @return The value of the 'eventClassFQNs' field.
     */
    public List<String> getEventClassFQNs() {
        return eventClassFQNs;
    }

    /**
     * Sets the value of the 'eventClassFQNs' field.
     * @param value the value to set.
     */
    public void setEventClassFQNs(List<String> value) {
        this.eventClassFQNs = value;
    }

    /** Creates a new EventListenersRequest RecordBuilder */
    public static com.alnolor.common.endpoint.gen.EventListenersRequest.Builder newBuilder() {
        return new com.alnolor.common.endpoint.gen.EventListenersRequest.Builder();
    }
  
    /** Creates a new EventListenersRequest RecordBuilder by copying an existing Builder */
    public static com.alnolor.common.endpoint.gen.EventListenersRequest.Builder newBuilder(
            com.alnolor.common.endpoint.gen.EventListenersRequest.Builder other) {

        return new com.alnolor.common.endpoint.gen.EventListenersRequest.Builder(other);
    }
  
    /** Creates a new EventListenersRequest RecordBuilder by copying an existing EventListenersRequest instance */
    public static com.alnolor.common.endpoint.gen.EventListenersRequest.Builder newBuilder(
            com.alnolor.common.endpoint.gen.EventListenersRequest other) {

        return new com.alnolor.common.endpoint.gen.EventListenersRequest.Builder(other);
    }

    /**
     * RecordBuilder for EventListenersRequest instances.
     */
    public static class Builder extends SpecificRecordBuilderBase<EventListenersRequest>
        implements RecordBuilder<EventListenersRequest> {

      public int requestId;
      public List<String> eventClassFQNs;

      /** Creates a new Builder */
      private Builder() {
        super(com.alnolor.common.endpoint.gen.EventListenersRequest.SCHEMA$);
      }
    
      /** Creates a Builder by copying an existing Builder */
      private Builder(com.alnolor.common.endpoint.gen.EventListenersRequest.Builder other) {
        super(other);
        if (isValidValue(fields()[0], other.requestId)) {
          this.requestId = data().deepCopy(fields()[0].schema(), other.requestId);
          fieldSetFlags()[0] = true;
        }
        // deepCopy builds a new list, so this builder's list is independent of other's. A null
        // list fails isValidValue and stays unset.
        if (isValidValue(fields()[1], other.eventClassFQNs)) {
          this.eventClassFQNs = data().deepCopy(fields()[1].schema(), other.eventClassFQNs);
          fieldSetFlags()[1] = true;
        }
      }
    
      /** Creates a Builder by copying an existing EventListenersRequest instance */
      private Builder(com.alnolor.common.endpoint.gen.EventListenersRequest other) {
        super(com.alnolor.common.endpoint.gen.EventListenersRequest.SCHEMA$);
        if (isValidValue(fields()[0], other.requestId)) {
          this.requestId = this.data().deepCopy(fields()[0].schema(), other.requestId);
          fieldSetFlags()[0] = true;
        }
        if (isValidValue(fields()[1], other.eventClassFQNs)) {
          this.eventClassFQNs = this.data().deepCopy(fields()[1].schema(), other.eventClassFQNs);
          fieldSetFlags()[1] = true;
        }
      }

      /** Gets the value of the 'requestId' field */
      public Integer getRequestId() {
        return requestId;
      }
      
      /** Sets the value of the 'requestId' field */
      public com.alnolor.common.endpoint.gen.EventListenersRequest.Builder setRequestId(int value) {
        validate(fields()[0], value);
        this.requestId = value;
        fieldSetFlags()[0] = true; 
        return this; 
      }
      
      /** Checks whether the 'requestId' field has been set */
      public boolean hasRequestId() {
        return fieldSetFlags()[0];
      }
  
      /** Clears the value of the 'requestId' field */
      public com.alnolor.common.endpoint.gen.EventListenersRequest.Builder clearRequestId() {
        // Only the flag is reset. requestId keeps its old value, which build ignores.
        fieldSetFlags()[0] = false;
        return this;
      }

      /** Gets the value of the 'eventClassFQNs' field */
      public List<String> getEventClassFQNs() {
        return eventClassFQNs;
      }
      
      /** Sets the value of the 'eventClassFQNs' field */
      public com.alnolor.common.endpoint.gen.EventListenersRequest.Builder setEventClassFQNs(List<String> value) {
        // A null list throws AvroRuntimeException because the field is not nullable. A non-null
        // list is kept by reference, not copied.
        validate(fields()[1], value);
        this.eventClassFQNs = value;
        fieldSetFlags()[1] = true;
        return this; 
      }
      
      /** Checks whether the 'eventClassFQNs' field has been set */
      public boolean hasEventClassFQNs() {
        return fieldSetFlags()[1];
      }
  
      /** Clears the value of the 'eventClassFQNs' field */
      public com.alnolor.common.endpoint.gen.EventListenersRequest.Builder clearEventClassFQNs() {
        eventClassFQNs = null;
        fieldSetFlags()[1] = false;
        return this;
      }

      @Override
      public com.alnolor.common.endpoint.gen.EventListenersRequest build() {
        try {
            EventListenersRequest record = new EventListenersRequest();

          // Neither field has a default, so build throws AvroRuntimeException unless both were
          // set.
          record.requestId = fieldSetFlags()[0] ? this.requestId : (Integer) defaultValue(fields()[0]);
          record.eventClassFQNs = fieldSetFlags()[1] ? this.eventClassFQNs : (List<String>) defaultValue(fields()[1]);
          return record;
        } catch (Exception e) {
          throw new AvroRuntimeException(e);
        }
      }
    }
}
