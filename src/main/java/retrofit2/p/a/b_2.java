/*
 * Serializes a value to a request body. The TypeAdapter writes through a JsonWriter, configured by
 * the Gson, into an in-memory Buffer, and the buffered bytes become the body with the fixed media
 * type c.
 */
package retrofit2.p.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import n.MediaType;
import n.RequestBody;

import o.Buffer;

import retrofit2.Converter;

final class b_2<T> implements Converter<T, RequestBody> {
  private static final MediaType c = MediaType.b("application/json; charset=UTF-8");
  private static final Charset d = Charset.forName("UTF-8");
  
  private final Gson a;
  private final TypeAdapter<T> b;

  b_2(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), d);
    JsonWriter jsonWriter = a.newJsonWriter(writer);
    b.write(jsonWriter, value);
    // Closing the JsonWriter flushes the UTF-8 writer into the buffer. Taking the bytes before
    // this could miss characters still held by the writer.
    jsonWriter.close();
    return RequestBody.create(c, buffer.i());
  }
}
