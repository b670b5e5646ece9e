package app.common;

/**
 * Remote endpoints used by the app's network requests.
 */
public class ApiUrls {

    public final static String paramConfUrl = "https://car-web-api.autohome.com.cn/car/param/getParamConf";
    public final static String specListUrl = "https://car.app.autohome.com.cn/carMiddle/getSpecListBySeriesId";


}
