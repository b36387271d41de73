/*
 * Creates the NotificationApi proxy through the RetrofitBuilder.build overload that takes only
 * ApiConfig's config, without a Context.
 */
package api.notification;

import config.ApiConfig;
import network.RetrofitBuilder;

public class NotificationApiFactory {
	public static NotificationApi create() {
        return RetrofitBuilder.build(ApiConfig.getConfig()).create(NotificationApi.class);
    }
}
