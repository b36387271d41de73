/*
 * Plugs Gson into Retrofit as the converter for both request and response bodies. For each type
 * Retrofit asks about, it looks up Gson's TypeAdapter and pairs it with the shared Gson, in b_2
 * for writing or c_2 for reading.
 */
package retrofit2.p.a;

import com.google.gson.Gson;
import com.google.gson.w.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import n.RequestBody;
import n.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson for JSON.
 */
public final class a_2 extends Converter.Factory {
  /**
   * Uses a Gson with default settings.
   */
  public static a_2 a() {
    return a(new Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion.
   */
  public static a_2 a(Gson gson) {
    // Fails when the factory is created rather than at the first conversion.
    if (gson == null) throw new NullPointerException("gson == null");
    return new a_2(gson);
  }

  private final Gson a;

  private a_2(Gson gson) {
    this.a = gson;
  }

  @Override 
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
    // Accepts every type and ignores annotations. Retrofit takes the first factory that returns a
    // converter, so any factory registered after this one is never asked.
    return new c_2<>(a, a.getAdapter(TypeToken.get(type)));
  }

  @Override 
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    return new b_2<>(a, a.getAdapter(TypeToken.get(type)));
  }
}
