package app.common;

/**
 * Remote endpoints used by the app's network requests.
 */
public class ApiUrls {

    public final static String paramConfUrl = "https://car-web-api.autohome.com.cn/car/param/getParamConf";
    public final static String specListUrl = "https://car.app.autohome.com.cn/carMiddle/getSpecListBySeriesId";

    /**
     * JVM system property with the scheme, host and port (e.g. "http://127.0.0.1:8181") that
     * replace those of the endpoints above; when it is not set the endpoints are used as they are.
     */
    public final static String BASE_PROPERTY = "api.base";

    /**
     * The endpoint with its scheme, host and port taken from BASE_PROPERTY, read on every call so
     * a change applies to the next request built.
     */
    public static String url(String endpoint) {
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) {
            return endpoint;
        }
        // The path starts at the first '/' after "scheme://".
        return base + endpoint.substring(endpoint.indexOf('/', endpoint.indexOf("://") + 3));
    }


}
