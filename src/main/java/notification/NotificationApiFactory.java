/*
 * Builds a NotificationApi through RetrofitBuilder from ApiConfig's base URL, with no Context.
 */
package notification;

import config.ApiConfig;
import network.RetrofitBuilder;

public class NotificationApiFactory {
    public static NotificationApi createNotificationApi() {
        return RetrofitBuilder.build(ApiConfig.getBaseUrl()).create(NotificationApi.class);
    }
}
