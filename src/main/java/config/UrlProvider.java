package config;

/**
 * Addresses of the two policy pages, shipped as plain pages in the assets.
 */
public class UrlProvider {

    public static String getAgreementUrl() {
        return "file:///android_asset/agreement.html";
    }

    public static String getPrivacyUrl() {
        return "file:///android_asset/privacy.html";
    }
}
