package testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.apps.HumanCloudz.Login;
import com.apps.HumanCloudz.Services.NotifServices;
import com.apps.HumanCloudz.SplashScreen;
import com.humancloudz.hci.R;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import hrserver.HrServer;
import io.realm.Realm;

/**
 * Runs the app as Android starts it, against the HR server stand-in on a loopback port.
 * Server answers arrive on OkHttp's threads and are posted to the main looper, so waits idle it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HrAppTestBase {

    public static final String PASSWORD = "secret123";
    protected HrServer server;

    @Before
    public void startServer() throws Exception {
        server = HrServer.start(0);
        System.setProperty("hr.baseUrl", server.baseUrl());
        // a fresh install: the in-memory Realm starts empty
        Field tables = Realm.class.getDeclaredField("tables");
        tables.setAccessible(true);
        ((Map<?, ?>) tables.get(null)).clear();
        Field openCounts = Realm.class.getDeclaredField("openCounts");
        openCounts.setAccessible(true);
        ((Map<?, ?>) openCounts.get(null)).clear();
        // each test's app has its own folders, so the FileProvider's roots are read afresh
        Field fileProviderRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileProviderRoots.setAccessible(true);
        ((Map<?, ?>) fileProviderRoots.get(null)).clear();
        // a device reports mock locations off ("0"), which the homes check on start
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "mock_location", "0");
        // bound services hand over their binder as Android does
        NotifServices notifServices = Robolectric.setupService(NotifServices.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), NotifServices.class), notifServices.onBind(null));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds. */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Waits until the app has no request to the server in flight and the answers have been handled (with the requests they start). */
    protected void awaitNetworkIdle() {
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) network.RetrofitBuilder.build(server.baseUrl()).callFactory();
        await(() -> {
            if (client.dispatcher().runningCallsCount() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return client.dispatcher().runningCallsCount() == 0;
        });
    }

    /** Waits until the server has answered every request in flight, without running the main looper: the answers have not
     *  reached the screens yet, which still show them loading. */
    protected void awaitAnswersNotYetHandled() {
        okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) network.RetrofitBuilder.build(server.baseUrl()).callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 20000;
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The user leaves the screen while its list loads (the server has answered, the screen has not taken it yet) and
     *  comes back; returns once every request the return started has been answered. */
    protected void leaveWhileLoadingAndReturn(org.robolectric.android.controller.ActivityController<?> screen) {
        awaitAnswersNotYetHandled();
        screen.pause().resume();
        awaitNetworkIdle();
    }

    /** Adds a record to the HR server stand-in's store. */
    protected void insert(String table, String json) throws Exception {
        Field db = hrserver.HrServer.class.getDeclaredField("db");
        db.setAccessible(true);
        java.lang.reflect.Method insert = db.getType().getDeclaredMethod("insert", String.class, com.google.gson.JsonObject.class);
        insert.setAccessible(true);
        insert.invoke(db.get(server), table, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    /** The HR server stand-in's signed-in sessions, by token: clearing them stands for sessions that expired. */
    protected Map<String, Object> serverTokens() throws Exception {
        return serverStore("tokens");
    }

    /** The HR server stand-in's tables, by name: what its lookups answer from. */
    protected Map<String, List<com.google.gson.JsonObject>> serverTables() throws Exception {
        return serverStore("tables");
    }

    @SuppressWarnings("unchecked")
    private <T> T serverStore(String name) throws Exception {
        Field db = hrserver.HrServer.class.getDeclaredField("db");
        db.setAccessible(true);
        Object store = db.get(server);
        Field field = store.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(store);
    }

    /** Ten read notifications for Andi, newer than the two seeded: a page and two rows of the next. */
    protected void tenMoreNotificationsForAndi() throws Exception {
        for (int i = 10; i < 20; i++)
            insert("notification", "{id_user: 1, subject: 'claim " + i + " approved by Budi Santoso', route_name: 'human-resource',"
                    + " route_params: '[\"#claim\"]', route_param: 'human-resource/claim/" + i + "', id_user_info_route_params: 2, is_read: 1,"
                    + " created_at: '2026-12-" + i + " 08:00:00'}");
    }

    /** The first record of the table comes with an earlier step in its approval trail: the employee approved it on the date. */
    protected void approvedEarlier(String table, int employee, String date) throws Exception {
        serverTables().get(table).get(0).add("document_approvals", com.google.gson.JsonParser.parseString(
                "[{id: 1, id_employee: " + employee + ", id_approve_status: 2, comment: 'Checked', approve_date: '" + date + "'}]"));
    }

    /** The server refuses the session while the list scrolls to its end and asks for the next page, then knows it again. */
    protected void scrollToTheEndWhileTheServerRefuses(androidx.recyclerview.widget.RecyclerView rows) throws Exception {
        Map<String, Object> tokens = serverTokens(), known = new java.util.HashMap<>(tokens);
        tokens.clear();
        rows.scrollBy(0, 10000);
        awaitNetworkIdle();
        tokens.putAll(known);
    }

    /** Types the older search and then the newer one, and waits for the newer one's rows while the server holds back the
     *  older one's answer; returns the latch that lets that answer go. */
    protected java.util.concurrent.CountDownLatch olderSearchHeldBackOnceTheNewerIsShown(java.util.function.Consumer<String> type,
            String older, String newer, java.util.function.IntSupplier rows, int newerRows) throws Exception {
        java.util.concurrent.CountDownLatch newerShown = holdBackAnswersTo("where_value=" + older + "&");
        type.accept(older);
        type.accept(newer);
        await(() -> rows.getAsInt() == newerRows);
        return newerShown;
    }

    /** Types the older search and then the newer one while the server holds back the older one's answer until the newer
     *  one's rows are shown; returns the row count once the older answer has arrived too. */
    protected int rowsOnceTheOlderSearchAnswersLast(java.util.function.Consumer<String> type, String older, String newer,
                                                    java.util.function.IntSupplier rows, int newerRows) throws Exception {
        olderSearchHeldBackOnceTheNewerIsShown(type, older, newer, rows, newerRows).countDown();
        awaitNetworkIdle();
        return rows.getAsInt();
    }

    /** The server holds back its answer to each request whose path, query or body holds the text until the latch is counted down. */
    protected java.util.concurrent.CountDownLatch holdBackAnswersTo(String text) throws Exception {
        Field http = HrServer.class.getDeclaredField("http");
        http.setAccessible(true);
        com.sun.net.httpserver.HttpServer httpServer = (com.sun.net.httpserver.HttpServer) http.get(server);
        java.lang.reflect.Method handle = HrServer.class.getDeclaredMethod("handle", com.sun.net.httpserver.HttpExchange.class);
        handle.setAccessible(true);
        java.util.concurrent.CountDownLatch release = new java.util.concurrent.CountDownLatch(1);
        httpServer.removeContext("/");
        httpServer.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            ex.setStreams(new java.io.ByteArrayInputStream(body), null);
            try {
                if ((ex.getRequestURI() + new String(body, java.nio.charset.StandardCharsets.UTF_8)).contains(text)) release.await();
                handle.invoke(server, ex);
            } catch (Exception e) { throw new java.io.IOException(e); }
        });
        return release;
    }

    /** The user pulls the list down: the layout's refresh listener runs, as a swipe runs it. */
    protected void pullDown(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) throws Exception {
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Opens the screen's search dialog (its search icon), types the text and taps Search. */
    protected void search(Activity screen, String text) {
        screen.findViewById(R.id.main_item_ic).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtsearch)).setText(text);
        dialog.findViewById(R.id.btnSearch).performClick();
    }

    /** The labels the app stored (its CloudRecords) are gone, as after a wiped database. */
    protected void forgetStoredLabels() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(com.apps.HumanCloudz.model.CloudRecord.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /** The server's answer to a GET of the path with the logged-in user's token: what the server holds for the app. */
    protected String ask(String path) throws java.io.IOException {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("HCIPref", 0).getString("api_token", "");
        return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + path + (path.contains("?") ? "&" : "?") + "api_token=" + token).build())
                .execute().body().string();
    }

    /** The next screen of the app that was started, waiting for it (system screens such as permission requests pass). */
    protected Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        return next[0];
    }

    protected <T extends Activity> T show(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(activity);
        return activity;
    }

    /** SplashScreen as the launcher starts it; returns the screen it routes to. */
    protected Intent launch() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // screens started before (a log out's Login) are not what the splash opens
        show(SplashScreen.class, new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return nextStarted();
    }

    /** Logs in through the Login screen the splash opens; returns the home it opens. */
    protected Intent login(String email) {
        Login login = show(Login.class, launch());
        ((EditText) login.findViewById(R.id.txtUserName)).setText(email);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        return nextStarted();
    }

    /** Ticks select-all in the export dialog shown, taps its download button, and reads the saved Excel file: one entry a row, cells joined by "|". */
    protected List<String> exportAll(int selectAll, int download, File saved) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(selectAll).performClick();
        dialog.findViewById(download).performClick();
        await(() -> saved.length() > 0);
        List<String> rows = new ArrayList<>();
        try (Workbook book = WorkbookFactory.create(saved)) {
            for (Row row : book.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                for (Cell cell : row) cells.add(new DataFormatter().formatCellValue(cell));
                rows.add(String.join("|", cells));
            }
        }
        assertTrue(saved.delete());
        return rows;
    }

    /** With -Dscreens=DIR, saves a PNG of each screen shown, named by its class below com.apps.HumanCloudz (two classes share a simple name). */
    protected void screenshot(Activity activity) {
        String dir = System.getProperty("screens");
        if (dir == null) return;
        awaitNetworkIdle(); // the screen as the user sees it once the server's answers have arrived
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getName().replace("com.apps.HumanCloudz.", "") + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
