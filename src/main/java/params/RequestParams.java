package params;

import java.util.Locale;

/**
 * Request parameters sent with the list API.
 */
public enum RequestParams {
    current;

    /**
     * The language sent as "lang": the device's, since the language screen stores no choice.
     */
    public String value() {
        // Language code only, e.g. "en" for both US and UK English. No region is sent.
        return Locale.getDefault().getLanguage();
    }
}
