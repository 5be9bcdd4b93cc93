package com.alnolor.common.endpoint.gen;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.data.RecordBuilder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * Avro record for one event: a sequence number, an event class name, a ZyEventData payload and an
 * optional source and target. The field order in SCHEMA$ fixes the indexes used by get, put and
 * the Builder.
 */
@AvroGenerated
public class Event extends SpecificRecordBase implements SpecificRecord {
    /**
     * Parsed once, when the class loads. The field order here must match the index switches below,
     * so reordering fields without updating get, put and fields()[i] mixes values up. The
     * "avro.java.string" property makes readers produce java.lang.String, which the String casts
     * in put rely on. Only source, target and attrValue3 are unions with null, and no field
     * declares a default.
     */
    public static final org.apache.avro.Schema SCHEMA$ = new org.apache.avro.Schema.Parser()
            .parse("{\"type\":\"record\",\"name\":\"Event\",\"namespace\":\"com.zyiot.common.endpoint.gen\",\"fields\":[{\"name\":\"seqNum\",\"type\":\"int\"},{\"name\":\"eventClassFQN\",\"type\":{\"type\":"
                    + "\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"eventData\",\"type\":{\"type\":\"record\",\"name\":\"ZyEventData\",\"fields\":[{\"name\":\"eventId\",\"type\":\"int\"},"
                    + "{\"name\":\"attrName\",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"eventFlag\",\"type\":\"int\"},{\"name\":\"attrType\",\"type\":\"int\"},{\"name\":\"attrValue1\",\"type\":"
                    + "{\"type\":\"string\",\"avro.java.string\":\"String\"}},{\"name\":\"attrValue2\",\"type\":\"int\"},{\"name\":\"totalFrames\",\"type\":\"int\"},{\"name\":\"currentFrame\",\"type\":\"int\"},{\"name\":\"attrValue3\","
                    + "\"type\":[\"bytes\",\"null\"]}],\"version\":1,\"displayName\":\"ZyEventData\"}},{\"name\":\"source\",\"type\":[{\"type\":\"string\",\"avro.java.string\":\"String\"},\"null\"]},{\"name\":\"target\",\"type\":[{\"type\":\"string\","
                    + "\"avro.java.string\":\"String\"},\"null\"]}]}");

    public static org.apache.avro.Schema getClassSchema() {
        return SCHEMA$;
    }
  
    /**
     * Primitive int, so getSeqNum never returns null.
     */
    public int seqNum;
    public String eventClassFQN;
    public ZyEventData eventData;
    public String source;
    public String target;

    /**
     * Default constructor.  Note that this does not initialize fields to their default values from the schema.  If that is desired then one should use <code>newBuilder()</code>.
     */
    public Event() {}

    /**
     * All-args constructor.
     * @param seqNum The new value for seqNum
     * @param eventClassFQN The new value for eventClassFQN
     * @param eventData The new value for eventData
     * @param source The new value for source
     * @param target The new value for target
     */
    public Event(Integer seqNum, String eventClassFQN, ZyEventData eventData, String source, String target) {
        // Auto-unboxing means a null seqNum throws NullPointerException here, as it does in
        // setSeqNum and put.
        this.seqNum = seqNum;
        this.eventClassFQN = eventClassFQN;
        this.eventData = eventData;
        this.source = source;
        this.target = target;
    }

    @Override
    public org.apache.avro.Schema getSchema() {
        return SCHEMA$;
    }

    // Used by DatumWriter.  Applications should not call. 
    @Override
    public Object get(int field$) {
        // Index i is the i-th field of SCHEMA$, and seqNum comes back boxed.
        switch (field$) {
        case 0: return seqNum;
        case 1: return eventClassFQN;
        case 2: return eventData;
        case 3: return source;
        case 4: return target;
        default: throw new AvroRuntimeException("Bad index");
        }
    }

    // Used by DatumReader.  Applications should not call. 
    @SuppressWarnings(value = "unchecked")
    @Override
    public void put(int field$, Object value$) {
        // The casts expect values that match the schema: a wrong type throws ClassCastException,
        // and a null for index 0 throws NullPointerException.
        switch (field$) {
        case 0:
            seqNum = (Integer) value$;
            break;

        case 1:
            eventClassFQN = (String) value$;
            break;

        case 2:
            eventData = (ZyEventData) value$;
            break;

        case 3:
            source = (String) value$;
            break;
        case 4:
            target = (String) value$;
            break;
        default:
            throw new AvroRuntimeException("Bad index");
        }
    }

    public Integer getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(Integer value) {
        this.seqNum = value;
    }

    public String getEventClassFQN() {
        return eventClassFQN;
    }
    
    public void setEventClassFQN(String value) {
        this.eventClassFQN = value;
    }

    public ZyEventData getEventData() {
        return eventData;
    }
    
    public void setEventData(ZyEventData value) {
        this.eventData = value;
    }
  
    public String getSource() {
        return source;
    }
    
    public void setSource(String value) {
        this.source = value;
    }
  
    public String getTarget() {
        return target;
    }
    
    public void setTarget(String value) {
        this.target = value;
    }

    /** Creates a new Event RecordBuilder */
    public static com.alnolor.common.endpoint.gen.Event.Builder newBuilder() {
        return new com.alnolor.common.endpoint.gen.Event.Builder();
    }
  
    /** Creates a new Event RecordBuilder by copying an existing Builder */
    public static com.alnolor.common.endpoint.gen.Event.Builder newBuilder(com.alnolor.common.endpoint.gen.Event.Builder other) {
        return new com.alnolor.common.endpoint.gen.Event.Builder(other);
    }
  
    /** Creates a new Event RecordBuilder by copying an existing Event instance */
    public static com.alnolor.common.endpoint.gen.Event.Builder newBuilder(com.alnolor.common.endpoint.gen.Event other) {
        return new com.alnolor.common.endpoint.gen.Event.Builder(other);
    }

    /**
     * RecordBuilder for Event instances.
     */
    public static class Builder extends SpecificRecordBuilderBase<Event>
        implements RecordBuilder<Event> {

        /**
         * Builder-side values. fieldSetFlags() records which ones were set, and build uses a value
         * only when its flag is set.
         */
        public int seqNum;
        public String eventClassFQN;
        public ZyEventData eventData;
        public String source;
        public String target;

        /** Creates a new Builder */
        private Builder() {
            super(com.alnolor.common.endpoint.gen.Event.SCHEMA$);
        }
    
        /** Creates a Builder by copying an existing Builder */
        private Builder(com.alnolor.common.endpoint.gen.Event.Builder other) {
            // Copies each value that passes isValidValue and marks it set. An int always passes,
            // so seqNum is marked set even if it was cleared in other. A null eventClassFQN or
            // eventData fails and stays unset, while a null source or target passes because those
            // fields allow null.
            super(other);
            if (isValidValue(fields()[0], other.seqNum)) {
                // deepCopy gives this builder its own copy, so later changes to other's nested
                // eventData do not show here.
                this.seqNum = data().deepCopy(fields()[0].schema(), other.seqNum);
                fieldSetFlags()[0] = true;
            }
            if (isValidValue(fields()[1], other.eventClassFQN)) {
                this.eventClassFQN = data().deepCopy(fields()[1].schema(), other.eventClassFQN);
                fieldSetFlags()[1] = true;
            }
            if (isValidValue(fields()[2], other.eventData)) {
                this.eventData = data().deepCopy(fields()[2].schema(), other.eventData);
                fieldSetFlags()[2] = true;
            }
            if (isValidValue(fields()[3], other.source)) {
                this.source = data().deepCopy(fields()[3].schema(), other.source);
                fieldSetFlags()[3] = true;
            }
            if (isValidValue(fields()[4], other.target)) {
                this.target = data().deepCopy(fields()[4].schema(), other.target);
                fieldSetFlags()[4] = true;
            }
        }
    
        /** Creates a Builder by copying an existing Event instance */
        private Builder(com.alnolor.common.endpoint.gen.Event other) {
            // Same copy rules as above, starting from a fresh set of flags instead of other's.
            super(com.alnolor.common.endpoint.gen.Event.SCHEMA$);
            if (isValidValue(fields()[0], other.seqNum)) {
                this.seqNum = data().deepCopy(fields()[0].schema(), other.seqNum);
                fieldSetFlags()[0] = true;
            }
            if (isValidValue(fields()[1], other.eventClassFQN)) {
                this.eventClassFQN = data().deepCopy(fields()[1].schema(), other.eventClassFQN);
                fieldSetFlags()[1] = true;
            }
            if (isValidValue(fields()[2], other.eventData)) {
                this.eventData = data().deepCopy(fields()[2].schema(), other.eventData);
                fieldSetFlags()[2] = true;
            }
            if (isValidValue(fields()[3], other.source)) {
                this.source = data().deepCopy(fields()[3].schema(), other.source);
                fieldSetFlags()[3] = true;
            }
            if (isValidValue(fields()[4], other.target)) {
                this.target = data().deepCopy(fields()[4].schema(), other.target);
                fieldSetFlags()[4] = true;
            }
        }

        /** Gets the value of the 'seqNum' field */
        public Integer getSeqNum() {
            return seqNum;
        }
      
        /** Sets the value of the 'seqNum' field */
        public com.alnolor.common.endpoint.gen.Event.Builder setSeqNum(int value) {
            // validate rejects a value the field schema does not accept; for an int it never
            // fails.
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
        public com.alnolor.common.endpoint.gen.Event.Builder clearSeqNum() {
            // Only the flag is reset. The old value stays in the field, but build ignores it.
            fieldSetFlags()[0] = false;
            return this;
        }
  
        /** Gets the value of the 'eventClassFQN' field */
        public String getEventClassFQN() {
            return eventClassFQN;
        }
      
        /** Sets the value of the 'eventClassFQN' field */
        public com.alnolor.common.endpoint.gen.Event.Builder setEventClassFQN(String value) {
            // A null is rejected with AvroRuntimeException because eventClassFQN is not nullable
            // in SCHEMA$.
            validate(fields()[1], value);
            this.eventClassFQN = value;
            fieldSetFlags()[1] = true; 
            return this; 
        }
      
        /** Checks whether the 'eventClassFQN' field has been set */
        public boolean hasEventClassFQN() {
            return fieldSetFlags()[1];
        }
  
        /** Clears the value of the 'eventClassFQN' field */
        public com.alnolor.common.endpoint.gen.Event.Builder clearEventClassFQN() {
            eventClassFQN = null;
            fieldSetFlags()[1] = false;
            return this;
        }

        /** Gets the value of the 'eventData' field */
        public ZyEventData getEventData() {
            return eventData;
        }
      
        /** Sets the value of the 'eventData' field */
        public com.alnolor.common.endpoint.gen.Event.Builder setEventData(ZyEventData value) {
            validate(fields()[2], value);
            this.eventData = value;
            fieldSetFlags()[2] = true; 
            return this; 
        }

        /** Checks whether the 'eventData' field has been set */
        public boolean hasEventData() {
            return fieldSetFlags()[2];
        }

        /** Clears the value of the 'eventData' field */
        public com.alnolor.common.endpoint.gen.Event.Builder clearEventData() {
            eventData = null;
            fieldSetFlags()[2] = false;
            return this;
        }
  
        /** Gets the value of the 'source' field */
        public String getSource() {
            return source;
        }
      
        /** Sets the value of the 'source' field */
        public com.alnolor.common.endpoint.gen.Event.Builder setSource(String value) {
            // A null is accepted here because source is a union with null; the same holds for
            // target.
            validate(fields()[3], value);
            this.source = value;
            fieldSetFlags()[3] = true; 
            return this; 
        }
      
        /** Checks whether the 'source' field has been set */
        public boolean hasSource() {
            return fieldSetFlags()[3];
        }
  
        /** Clears the value of the 'source' field */
        public com.alnolor.common.endpoint.gen.Event.Builder clearSource() {
            source = null;
            fieldSetFlags()[3] = false;
            return this;
        }
  
        /** Gets the value of the 'target' field */
        public String getTarget() {
            return target;
        }
      
        /** Sets the value of the 'target' field */
        public com.alnolor.common.endpoint.gen.Event.Builder setTarget(String value) {
            validate(fields()[4], value);
            this.target = value;
            fieldSetFlags()[4] = true; 
            return this; 
        }
      
        /** Checks whether the 'target' field has been set */
        public boolean hasTarget() {
            return fieldSetFlags()[4];
        }
  
        /** Clears the value of the 'target' field */
        public com.alnolor.common.endpoint.gen.Event.Builder clearTarget() {
            target = null;
            fieldSetFlags()[4] = false;
            return this;
        }

        @Override
        public com.alnolor.common.endpoint.gen.Event build() {
            try {
                com.alnolor.common.endpoint.gen.Event record = new com.alnolor.common.endpoint.gen.Event();
                // No field in SCHEMA$ declares a default, so defaultValue fails for any unset
                // field and build throws. Every field, including source and target, must be set
                // first, even if only to null.
                record.seqNum = fieldSetFlags()[0] ? this.seqNum : (Integer) defaultValue(fields()[0]);
                record.eventClassFQN = fieldSetFlags()[1] ? this.eventClassFQN : (String) defaultValue(fields()[1]);
                record.eventData = fieldSetFlags()[2] ? this.eventData : (ZyEventData) defaultValue(fields()[2]);
                record.source = fieldSetFlags()[3] ? this.source : (String) defaultValue(fields()[3]);
                record.target = fieldSetFlags()[4] ? this.target : (String) defaultValue(fields()[4]);
                return record;
            } catch (Exception e) {
                // Wraps any failure, such as a missing default or a failed cast, so callers only
                // ever see AvroRuntimeException.
                throw new AvroRuntimeException(e);
            }
        }
    }
}
