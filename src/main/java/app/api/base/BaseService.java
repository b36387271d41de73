package app.api.base;

/**
 * Interface BaseService is a Retrofit service without any endpoint.
 */
public interface BaseService {

}
