/*
 * Robolectric tests of start-up routing and login. They read the private "HCIPref" shared
 * preferences and the default Realm to see what a launch or a login left behind, and check which
 * screen the returned intents name. Inherited helpers launch the splash, log in against the test
 * server and wait for asynchronous work. The server's seeded employee rows can be edited before
 * logging in to vary the account.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import testsupport.HrAppTestBase;

/** The splash routes by the stored session; logging in stores the session and labels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndLoginTest extends HrAppTestBase {

    /**
     * Each read sees what the app last wrote there, so calling this after a launch or a login
     * shows what that step stored.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
    }

    @Test
    public void splashOpensLoginWithoutSessionAndHomeWithOne() {
        // With nothing stored yet, the splash's intent names the login screen; commit() writes
        // before returning, so the second launch already sees the token and login id and routes to
        // the home.
        assertEquals(Login.class.getName(), launch().getComponent().getClassName());
        prefs().edit().putString("api_token", "t").putString("login_id", "1").commit();
        assertEquals(SelectionNewActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void loginStoresSessionAndLabelsThenOpensHome() {
        Intent home = login("andi@example.com");
        assertEquals(SelectionActivity.class.getName(), home.getComponent().getClassName());
        assertNotNull(prefs().getString("api_token", null));
        // The labels live in one CloudRecord with id 1; null here means login did not store them.
        CloudRecord labels = Realm.getDefaultInstance().where(CloudRecord.class).equalTo("id", 1).findFirst();
        assertNotNull(labels);
        // labels are the server's texts, saved under the key each screen reads
        assertEquals("Approve", labels.getApproveLabel());
        assertEquals("Office location", labels.getOfficeLocationLabel());
        // Starting the home from the login's own intent checks that it opens with exactly what
        // login passed it.
        show(SelectionActivity.class, home);
    }

    @Test
    public void employeeWithoutPositionLogsIn() throws Exception {
        // The first employee row on the server loses its position field, so the login answer lacks
        // it; login must still reach the home.
        serverTables().get("employee").get(0).remove("id_position"); // Andi holds no position
        assertEquals(SelectionActivity.class.getName(), login("andi@example.com").getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        // No session exists yet, so the splash's intent opens the login screen.
        Login login = show(Login.class, launch());
        ((EditText) login.findViewById(R.id.txtUserName)).setText("andi@example.com");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The server's refusal arrives asynchronously, so the test first waits for any toast and
        // then compares its text.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("These credentials do not match our records.", ShadowToast.getTextOfLatestToast());
        // A refused login must store no token.
        assertNull(prefs().getString("api_token", null));
    }
}
