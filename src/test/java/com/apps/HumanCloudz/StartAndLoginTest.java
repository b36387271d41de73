package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.model.CloudRecord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import io.realm.Realm;
import testsupport.HrAppTestBase;

/** Jobs 1 and 2: the splash routes by the stored session; logging in stores the session and labels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndLoginTest extends HrAppTestBase {

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
    }

    @Test
    public void splashOpensLoginWithoutSessionAndHomeWithOne() {
        assertEquals(Login.class.getName(), launch().getComponent().getClassName());
        prefs().edit().putString("api_token", "t").putString("login_id", "1").commit();
        assertEquals(SelectionNewActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void loginStoresSessionAndLabelsThenOpensHome() {
        Intent home = login("andi@example.com");
        assertEquals(SelectionActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(prefs().getString("api_token", null));
        CloudRecord labels = Realm.getDefaultInstance().where(CloudRecord.class).equalTo("id", 1).findFirst();
        assertNotNull(labels);
        show(SelectionActivity.class, home);
    }
}
