package com.alnolor.common.endpoint.gen;

import java.nio.ByteBuffer;

import org.apache.avro.AvroRuntimeException;
import org.apache.avro.Schema;
import org.apache.avro.data.RecordBuilder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificRecord;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 *   事件信息
 */
@AvroGenerated
public class ZyEventData extends SpecificRecordBase implements SpecificRecord {
  /**
   * Field order in this schema fixes the positions 0 to 8 used by get, put, fields() and
   * fieldSetFlags(). Reordering or inserting a field means renumbering every switch case and index
   * below. The "avro.java.string": "String" property makes readers produce java.lang.String, which
   * the String casts in put rely on. attrValue3 is the only nullable field. No field declares a
   * default, so Builder.build needs every field to be set. The version and displayName properties
   * are extra schema attributes that nothing here reads.
   */
  public static final Schema SCHEMA$ = new Schema.Parser().parse(
      "{\"type\":\"record\",\"name\":\"ZyEventData\",\"namespace\":\"com.zyiot.common.endpoint.gen\",\"fields\""
          + ":[{\"name\":\"eventId\",\"type\":\"int\"}" + ",{\"name\":\"attrName\","
          + "\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}" + ",{\"name\":\"eventFlag\","
          + "\"type\":\"int\"}" + ",{\"name\":\"attrType\",\"type\":\"int\"}" + ",{\"name\":\"attrValue1\""
          + ",\"type\":{\"type\":\"string\",\"avro.java.string\":\"String\"}}" + ",{\"name\":\"attrValue2\","
          + "\"type\":\"int\"}" + ",{\"name\":\"totalFrames\",\"type\":\"int\"}"
          + ",{\"name\":\"currentFrame\",\"type\":\"int\"}" + ",{\"name\":\"attrValue3\","
          + "\"type\":[\"bytes\",\"null\"]}]" + ",\"version\":1,\"displayName\":\"ZyEventData\"}");

  /**
   * Returns the same shared instance as getSchema().
   */
  public static Schema getClassSchema() {
    return SCHEMA$;
  }

  /**
   * The fields are public and are read and written directly by get, put and Builder.build. Int
   * fields start at 0 and reference fields start at null.
   */
  public int eventId;
  /**
   *   数据项名称
   */
  public String attrName;
  /**
   *   标志事件
   */
  public int eventFlag;
  /**
   *   数据项类型
   */
  public int attrType;
  /**
   *   数据项值
   */
  public String attrValue1;
  /**
   *   数据值2
   */
  public int attrValue2;
  /**
   *   总帧数
   */
  public int totalFrames;
  /**
   *   当前帧
   */
  public int currentFrame;
  /**
   *   数据值3
   */
  public ByteBuffer attrValue3;

  /**
   * build() creates the record through this constructor and then assigns every field.
   */
  public ZyEventData() {
  }

  /**
   * All-args constructor.
   *
   * @param eventId      事件Id
   * @param attrName     数据项名称
   * @param eventFlag    标志事件
   * @param attrType     数据项类型
   * @param attrValue1   数据项值
   * @param attrValue2   数据值2
   * @param totalFrames  总帧数
   * @param currentFrame 当前帧
   * @param attrValue3   数据值3
   */
  public ZyEventData(Integer eventId, String attrName, Integer eventFlag, Integer attrType, String attrValue1,
      Integer attrValue2, Integer totalFrames, Integer currentFrame, ByteBuffer attrValue3) {
    // Each Integer argument is unboxed into an int field, so passing null for any of them throws
    // NullPointerException. A null attrName or attrValue1 is stored as given, but only attrValue3
    // may be null under the schema, so writing such a record fails.
    this.eventId = eventId;
    this.attrName = attrName;
    this.eventFlag = eventFlag;
    this.attrType = attrType;
    this.attrValue1 = attrValue1;
    this.attrValue2 = attrValue2;
    this.totalFrames = totalFrames;
    this.currentFrame = currentFrame;
    this.attrValue3 = attrValue3;
  }

  @Override
  public Schema getSchema() {
    return SCHEMA$;
  }

  // Used by DatumWriter. Applications should not call.
  @Override
  public Object get(int field$) {
    // Cases follow the schema field order. Int fields come back boxed as Integer, never null.
    switch (field$) {
      case 0:
        return eventId;
      case 1:
        return attrName;
      case 2:
        return eventFlag;
      case 3:
        return attrType;
      case 4:
        return attrValue1;
      case 5:
        return attrValue2;
      case 6:
        return totalFrames;
      case 7:
        return currentFrame;
      case 8:
        return attrValue3;
      default:
        // Any index outside 0 to 8 lands here.
        throw new AvroRuntimeException("Bad index");
    }
  }

  public String getAttrName() {
    return attrName;
  }

  /**
   * Returns the primitive boxed, so the result is never null.
   */
  public Integer getAttrType() {
    return attrType;
  }

  public String getAttrValue1() {
    return attrValue1;
  }

  public Integer getAttrValue2() {
    return attrValue2;
  }

  public ByteBuffer getAttrValue3() {
    return attrValue3;
  }

  public Integer getCurrentFrame() {
    return currentFrame;
  }

  public Integer getEventFlag() {
    return eventFlag;
  }

  /**
   *
   * @return 事件Id
   */
  public Integer getEventId() {
    return eventId;
  }

  /**
   * A fresh builder with no field marked as set.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Copies the other builder's values and set flags.
   */
  public static Builder newBuilder(Builder other) {
    return new Builder(other);
  }

  public static Builder newBuilder(ZyEventData other) {
    return new Builder(other);
  }

  public Integer getTotalFrames() {
    return totalFrames;
  }

  // Used by DatumReader. Applications should not call.
  @SuppressWarnings(value = "unchecked")
  @Override
  public void put(int field$, Object value$) {
    // Each value is cast to the field's Java type. A null for an int field throws
    // NullPointerException on unboxing, and a value of another type throws ClassCastException.
    // Only case 8 takes null in line with the schema.
    switch (field$) {
      case 0:
        eventId = (Integer) value$;
        break;
      case 1:
        attrName = (String) value$;
        break;
      case 2:
        eventFlag = (Integer) value$;
        break;
      case 3:
        attrType = (Integer) value$;
        break;
      case 4:
        attrValue1 = (String) value$;
        break;
      case 5:
        attrValue2 = (Integer) value$;
        break;
      case 6:
        totalFrames = (Integer) value$;
        break;
      case 7:
        currentFrame = (Integer) value$;
        break;
      case 8:
        attrValue3 = (ByteBuffer) value$;
        break;
      default:
        throw new AvroRuntimeException("Bad index");
    }
  }

  /**
   * Sets the value of the 'attrName' field.
   *
   * @param value the value to set. 数据项名称
   */
  public void setAttrName(String value) {
    this.attrName = value;
  }

  /**
   * Sets the value of the 'attrType' field.
   *
   * @param value the value to set. 数据项类型
   */
  public void setAttrType(Integer value) {
    // The Integer argument is unboxed, so null throws NullPointerException. The same holds for
    // every Integer setter on the record.
    this.attrType = value;
  }

  /**
   * Sets the value of the 'attrValue1' field.
   *
   * @param value the value to set. 数据项值
   */
  public void setAttrValue1(String value) {
    this.attrValue1 = value;
  }

  /**
   * Sets the value of the 'attrValue2' field.
   *
   * @param value the value to set. 数据值2
   */
  public void setAttrValue2(Integer value) {
    this.attrValue2 = value;
  }

  /**
   * Sets the value of the 'attrValue3' field.
   *
   * @param value the value to set. 数据值3
   */
  public void setAttrValue3(ByteBuffer value) {
    this.attrValue3 = value;
  }

  /**
   * Sets the value of the 'currentFrame' field.
   *
   * @param value the value to set. 当前帧
   */
  public void setCurrentFrame(Integer value) {
    this.currentFrame = value;
  }

  /**
   * Sets the value of the 'eventFlag' field.
   *
   * @param value the value to set. 标志事件
   */
  public void setEventFlag(Integer value) {
    this.eventFlag = value;
  }

  /**
   * Sets the value of the 'eventId' field.
   *
   * @param value the value to set. 事件Id
   */
  public void setEventId(Integer value) {
    this.eventId = value;
  }

  /**
   * Sets the value of the 'totalFrames' field.
   *
   * @param value the value to set. 总帧数
   */
  public void setTotalFrames(Integer value) {
    this.totalFrames = value;
  }

  /**
   * The builder keeps values in its own fields and records in fieldSetFlags() which ones were set.
   * The flag indices match the schema order. A value counts for build only while its flag is true.
   */
  public static class Builder extends SpecificRecordBuilderBase<ZyEventData> implements RecordBuilder<ZyEventData> {

    public int eventId;
    public String attrName;
    public int eventFlag;
    public int attrType;
    public String attrValue1;
    public int attrValue2;
    public int totalFrames;
    public int currentFrame;
    public ByteBuffer attrValue3;

    /** Creates a new Builder */
    private Builder() {
      super(ZyEventData.SCHEMA$);
    }

    /**
     * Creates a Builder by copying an existing Builder.
     *
     * @param other The existing Builder to copy.
     */
    private Builder(Builder other) {
      super(other);
      // isValidValue tests the value against the field schema. An int field always holds a value,
      // so it always passes and is marked set, even if the other builder never set it (for example
      // an unset eventId is copied as 0). A null string fails and stays unset. A null attrValue3
      // passes because its union includes null.
      if (isValidValue(fields()[0], other.eventId)) {
        this.eventId = data().deepCopy(fields()[0].schema(), other.eventId);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.attrName)) {
        this.attrName = data().deepCopy(fields()[1].schema(), other.attrName);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.eventFlag)) {
        this.eventFlag = data().deepCopy(fields()[2].schema(), other.eventFlag);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.attrType)) {
        this.attrType = data().deepCopy(fields()[3].schema(), other.attrType);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.attrValue1)) {
        this.attrValue1 = data().deepCopy(fields()[4].schema(), other.attrValue1);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.attrValue2)) {
        this.attrValue2 = data().deepCopy(fields()[5].schema(), other.attrValue2);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.totalFrames)) {
        this.totalFrames = data().deepCopy(fields()[6].schema(), other.totalFrames);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.currentFrame)) {
        this.currentFrame = data().deepCopy(fields()[7].schema(), other.currentFrame);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.attrValue3)) {
        this.attrValue3 = data().deepCopy(fields()[8].schema(), other.attrValue3);
        fieldSetFlags()[8] = true;
      }
    }

    /**
     * Creates a Builder by copying an existing ZyEventData instance
     *
     * @param other The existing instance to copy.
     */
    private Builder(ZyEventData other) {
      // The same rules apply as for the builder copy. All six int fields end up marked set, so a
      // builder made from a record never needs defaults for them.
      super(ZyEventData.SCHEMA$);
      if (isValidValue(fields()[0], other.eventId)) {
        this.eventId = data().deepCopy(fields()[0].schema(), other.eventId);
        fieldSetFlags()[0] = true;
      }
      if (isValidValue(fields()[1], other.attrName)) {
        this.attrName = data().deepCopy(fields()[1].schema(), other.attrName);
        fieldSetFlags()[1] = true;
      }
      if (isValidValue(fields()[2], other.eventFlag)) {
        this.eventFlag = data().deepCopy(fields()[2].schema(), other.eventFlag);
        fieldSetFlags()[2] = true;
      }
      if (isValidValue(fields()[3], other.attrType)) {
        this.attrType = data().deepCopy(fields()[3].schema(), other.attrType);
        fieldSetFlags()[3] = true;
      }
      if (isValidValue(fields()[4], other.attrValue1)) {
        this.attrValue1 = data().deepCopy(fields()[4].schema(), other.attrValue1);
        fieldSetFlags()[4] = true;
      }
      if (isValidValue(fields()[5], other.attrValue2)) {
        this.attrValue2 = data().deepCopy(fields()[5].schema(), other.attrValue2);
        fieldSetFlags()[5] = true;
      }
      if (isValidValue(fields()[6], other.totalFrames)) {
        this.totalFrames = data().deepCopy(fields()[6].schema(), other.totalFrames);
        fieldSetFlags()[6] = true;
      }
      if (isValidValue(fields()[7], other.currentFrame)) {
        this.currentFrame = data().deepCopy(fields()[7].schema(), other.currentFrame);
        fieldSetFlags()[7] = true;
      }
      if (isValidValue(fields()[8], other.attrValue3)) {
        this.attrValue3 = data().deepCopy(fields()[8].schema(), other.attrValue3);
        fieldSetFlags()[8] = true;
      }
    }

    @Override
    public ZyEventData build() {
      try {
        ZyEventData record = new ZyEventData();
        // An unset field falls back on the schema default. No field here has one, so defaultValue
        // throws, and any unset field makes build fail. The Integer result is unboxed into an int
        // field.
        record.eventId = fieldSetFlags()[0] ? this.eventId : (Integer) defaultValue(fields()[0]);
        record.attrName = fieldSetFlags()[1] ? this.attrName : (String) defaultValue(fields()[1]);
        record.eventFlag = fieldSetFlags()[2] ? this.eventFlag : (Integer) defaultValue(fields()[2]);
        record.attrType = fieldSetFlags()[3] ? this.attrType : (Integer) defaultValue(fields()[3]);
        record.attrValue1 = fieldSetFlags()[4] ? this.attrValue1 : (String) defaultValue(fields()[4]);
        record.attrValue2 = fieldSetFlags()[5] ? this.attrValue2 : (Integer) defaultValue(fields()[5]);
        record.totalFrames = fieldSetFlags()[6] ? this.totalFrames : (Integer) defaultValue(fields()[6]);
        record.currentFrame = fieldSetFlags()[7] ? this.currentFrame : (Integer) defaultValue(fields()[7]);
        record.attrValue3 = fieldSetFlags()[8] ? this.attrValue3 : (ByteBuffer) defaultValue(fields()[8]);
        return record;
      } catch (Exception e) {
        // Every failure in build, including a missing default, leaves as AvroRuntimeException.
        throw new AvroRuntimeException(e);
      }
    }

    /**
     * Clears the value of the 'attrName' field
     */
    public Builder clearAttrName() {
      // Reference fields are both nulled and unflagged.
      attrName = null;
      fieldSetFlags()[1] = false;
      return this;
    }

    /**
     * Clears the value of the 'attrType' field
     */
    public Builder clearAttrType() {
      // For int fields only the flag is cleared. The old value stays in the field and getAttrType
      // still returns it, but build no longer uses it.
      fieldSetFlags()[3] = false;
      return this;
    }

    /**
     * Clears the value of the 'attrValue1' field
     */
    public Builder clearAttrValue1() {
      attrValue1 = null;
      fieldSetFlags()[4] = false;
      return this;
    }

    /**
     * Clears the value of the 'attrValue2' field
     */
    public Builder clearAttrValue2() {
      fieldSetFlags()[5] = false;
      return this;
    }

    /**
     * Clears the value of the 'attrValue3' field
     */
    public Builder clearAttrValue3() {
      attrValue3 = null;
      fieldSetFlags()[8] = false;
      return this;
    }

    /**
     * Clears the value of the 'currentFrame' field
     */
    public Builder clearCurrentFrame() {
      fieldSetFlags()[7] = false;
      return this;
    }

    /**
     * Clears the value of the 'eventFlag' field
     */
    public Builder clearEventFlag() {
      fieldSetFlags()[2] = false;
      return this;
    }

    /**
     * Clears the value of the 'eventId' field
     */
    public Builder clearEventId() {
      fieldSetFlags()[0] = false;
      return this;
    }

    /**
     * Clears the value of the 'totalFrames' field
     */
    public Builder clearTotalFrames() {
      fieldSetFlags()[6] = false;
      return this;
    }

    /**
     * Gets the value of the 'attrName' field.
     *
     * @return 数据项名称
     */
    public String getAttrName() {
      // Builder getters return the field whether or not it is set: 0 or null if it was never set,
      // or the old value after clearing an int. Use the matching has method to tell these apart.
      return attrName;
    }

    /**
     * Gets the value of the 'attrType' field.
     *
     * @return 数据项类型
     */
    public Integer getAttrType() {
      return attrType;
    }

    /**
     * Gets the value of the 'attrValue1' field.
     *
     * @return 数据项值
     */
    public String getAttrValue1() {
      return attrValue1;
    }

    /**
     * Gets the value of the 'attrValue2' field.
     *
     * @return 数据值2
     */
    public Integer getAttrValue2() {
      return attrValue2;
    }

    /**
     * Gets the value of the 'attrValue3' field.
     *
     * @return 数据值3
     */
    public ByteBuffer getAttrValue3() {
      return attrValue3;
    }

    /**
     * Gets the value of the 'currentFrame' field.
     *
     * @return 当前帧
     */
    public Integer getCurrentFrame() {
      return currentFrame;
    }

    /**
     * Gets the value of the 'eventFlag' field.
     *
     * @return 标志事件
     */
    public Integer getEventFlag() {
      return eventFlag;
    }

    /**
     * Gets the value of the 'eventId' field.
     *
     * @return 事件Id
     */
    public Integer getEventId() {
      return eventId;
    }

    /**
     * Gets the value of the 'totalFrames' field.
     *
     * @return 总帧数
     */
    public Integer getTotalFrames() {
      return totalFrames;
    }

    /**
     * Checks whether the 'attrName' field has been set.
     *
     * @return True if the 'attrName' field has been set, false otherwise.
     */
    public boolean hasAttrName() {
      // The index matches attrName's position in the schema. Each has method reads its own schema
      // position.
      return fieldSetFlags()[1];
    }

    /**
     * Checks whether the 'attrType' field has been set.
     *
     * @return True if the 'attrType' field has been set, false otherwise.
     */
    public boolean hasAttrType() {
      return fieldSetFlags()[3];
    }

    /**
     * Checks whether the 'attrValue1' field has been set.
     *
     * @return True if the 'attrValue1' field has been set, false otherwise.
     */
    public boolean hasAttrValue1() {
      return fieldSetFlags()[4];
    }

    /**
     * Checks whether the 'attrValue2' field has been set.
     *
     * @return True if the 'attrValue2' field has been set, false otherwise.
     */
    public boolean hasAttrValue2() {
      return fieldSetFlags()[5];
    }

    /**
     * Checks whether the 'attrValue3' field has been set.
     *
     * @return True if the 'attrValue3' field has been set, false otherwise.
     */
    public boolean hasAttrValue3() {
      return fieldSetFlags()[8];
    }

    /**
     * Checks whether the 'currentFrame' field has been set.
     *
     * @return True if the 'currentFrame' field has been set, false otherwise.
     */
    public boolean hasCurrentFrame() {
      return fieldSetFlags()[7];
    }

    /**
     * Checks whether the 'eventFlag' field has been set.
     *
     * @return True if the 'eventFlag' field has been set, false otherwise.
     */
    public boolean hasEventFlag() {
      return fieldSetFlags()[2];
    }

    /**
     * Checks whether the 'eventId' field has been set.
     *
     * @return True if the 'eventId' field has been set, false otherwise.
     */
    public boolean hasEventId() {
      return fieldSetFlags()[0];
    }

    /**
     * Checks whether the 'totalFrames' field has been set.
     *
     * @return True if the 'totalFrames' field has been set, false otherwise.
     */
    public boolean hasTotalFrames() {
      return fieldSetFlags()[6];
    }

    /**
     * Sets the value of the 'attrName' field.
     * 数据项名称
     *
     * @param value The value of 'attrName'.
     * @return This builder.
     */
    public Builder setAttrName(String value) {
      // attrName's schema is a plain string, so validate rejects null with AvroRuntimeException.
      // The builder is left unchanged.
      validate(fields()[1], value);
      this.attrName = value;
      fieldSetFlags()[1] = true;
      return this;
    }

    /**
     * Sets the value of the 'attrType' field.
     * 数据项类型
     *
     * @param value The value of 'attrType'.
     * @return This builder.
     */
    public Builder setAttrType(int value) {
      // A primitive int can never be null, so validate always passes here.
      validate(fields()[3], value);
      this.attrType = value;
      fieldSetFlags()[3] = true;
      return this;
    }

    /**
     * Sets the value of the 'attrValue1' field.
     * 数据项值
     *
     * @param value The value of 'attrValue1'.
     * @return This builder.
     */
    public Builder setAttrValue1(String value) {
      // attrValue1 is a non-nullable string, so null is rejected as for attrName.
      validate(fields()[4], value);
      this.attrValue1 = value;
      fieldSetFlags()[4] = true;
      return this;
    }

    /**
     * Sets the value of the 'attrValue2' field.
     * 数据值2
     *
     * @param value The value of 'attrValue2'.
     * @return This builder.
     */
    public Builder setAttrValue2(int value) {
      validate(fields()[5], value);
      this.attrValue2 = value;
      fieldSetFlags()[5] = true;
      return this;
    }

    /**
     * Sets the value of the 'attrValue3' field.
     * 数据值3
     *
     * @param value The value of 'attrValue3'.
     * @return This builder.
     */
    public Builder setAttrValue3(ByteBuffer value) {
      // null passes validate because the union includes null. The flag is still set, so build
      // stores null rather than failing.
      validate(fields()[8], value);
      this.attrValue3 = value;
      fieldSetFlags()[8] = true;
      return this;
    }

    /**
     * Sets the value of the 'currentFrame' field.
     * 当前帧
     *
     * @param value The value of 'currentFrame'.
     * @return This builder.
     */
    public Builder setCurrentFrame(int value) {
      validate(fields()[7], value);
      this.currentFrame = value;
      fieldSetFlags()[7] = true;
      return this;
    }

    /**
     * Sets the value of the 'eventFlag' field.
     * 标志事件
     *
     * @param value The value of 'eventFlag'.
     * @return This builder.
     */
    public Builder setEventFlag(int value) {
      validate(fields()[2], value);
      this.eventFlag = value;
      fieldSetFlags()[2] = true;
      return this;
    }

    /**
     * Sets the value of the 'eventId' field.
     * 事件Id
     *
     * @param value The value of 'eventId'.
     * @return This builder.
     */
    public Builder setEventId(int value) {
      validate(fields()[0], value);
      this.eventId = value;
      fieldSetFlags()[0] = true;
      return this;
    }

    /**
     * Sets the value of the 'totalFrames' field.
     * 总帧数
     *
     * @param value The value of 'totalFrames'.
     * @return This builder.
     */
    public Builder setTotalFrames(int value) {
      validate(fields()[6], value);
      this.totalFrames = value;
      fieldSetFlags()[6] = true;
      return this;
    }
  }
}
