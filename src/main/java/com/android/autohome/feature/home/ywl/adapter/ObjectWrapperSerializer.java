/*
 * Writes a YwlUpdateParamsDTO as a JSON object with model, version and binList. binList is encoded
 * by a separate Gson and inserted as raw JSON, so it nests as a JSON value rather than as a quoted
 * string.
 */
package com.android.autohome.feature.home.ywl.adapter;

import com.android.autohome.feature.home.ywl.event.YwlUpdateParamsDTO;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ObjectWrapperSerializer<T> extends TypeAdapter<T> {

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        out.beginObject();
        out.name("model").value(((YwlUpdateParamsDTO) value).model);
        out.name("version").value(((YwlUpdateParamsDTO) value).version);
        out.name("binList").jsonValue(new Gson().toJson(((YwlUpdateParamsDTO) value).binList));
        out.endObject();
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        return null;
    }
}
