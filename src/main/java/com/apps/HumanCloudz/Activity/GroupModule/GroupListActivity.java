/*
 * Shows the groups returned for the stored API token in a three-column grid, loaded page by page
 * from SocialApi, and lets the user search, refresh and create a group with an optional picture.
 * refreshGroups resets paging and sends the page-one request, and GroupListCallback handles its
 * result. That callback attaches a GroupListScrollListener, which increments page and calls
 * loadGroups for later pages; all three share page, isLoading, isLastPage, groupCall and the
 * adapter through this activity's package-private fields. Creating a group runs from the add
 * dialog, through onActivityResult (which stores the picture in imagePart), to createGroup. Error
 * bodies become text through extractMessages, which appends to the shared errorBuilder, so every
 * caller resets that builder first.
 */
package com.apps.HumanCloudz.Activity.GroupModule;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.adapter.group.GroupListAdapter;
import com.apps.HumanCloudz.listener.CancelCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import app.social4.SocialApi;
import app.social4.SocialApiFactory;
import app.socialgroup.SocialGroup;
import app.socialgroup.SocialGroupResponse;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import id.zelory.compressor.Compressor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupListActivity extends AppCompatActivity implements RefreshListener, CancelCallback {

    SwipeRefreshLayout swipeRefresh;
    ImageView noDataImage;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    RecyclerView groupRecycler;
    ProgressDialog progressDialog;
    GroupListAdapter groupAdapter;
    ImageView backButton,searchButton,addButton,groupImage,closeButton;
    SearchView searchView;
    AlertDialog addGroupDialog;
    EditText nameEditText,descEditText;
    Button createButton;
    SharedPreferences prefs;
    /**
     * searchQuery and sortField are the filter and sort sent with each refresh; onCreate starts
     * them as an empty string and group_name, and GroupListCallback captures them for the later
     * pages of that refresh.
     */
    String apiToken,searchQuery,sortField;
    private SocialApi apiService;
    /**
     * Picture part for the next createGroup call. It is null until a picture is picked or taken,
     * it is set in onActivityResult, and it is cleared after a successful create.
     */
    MultipartBody.Part imagePart;
    /**
     * Body of the gallery picture; the camera branch of onActivityResult builds its own local body
     * instead.
     */
    RequestBody imageBody;
    /**
     * The most recent page-one request; GroupListCallback ignores a response while this call is
     * canceled.
     */
    Call groupCall;
    /**
     * Page number used by loadGroups; refreshGroups resets it to 1 and GroupListScrollListener
     * increments it before each next-page load.
     */
    int page = 1;
    /**
     * Set by the scroll listener when it asks for a page and cleared in loadGroups once a body
     * arrives; the listener reads it back through isLoading().
     */
    boolean isLoading = false;
    /**
     * Set once a response's current page equals its last page, and reset to false on every
     * refresh.
     */
    boolean isLastPage = false;
    /**
     * Path of the camera's output file with a file: prefix, set by createImageFile and parsed back
     * into a URI in onActivityResult for request 300.
     */
    private String photoPath;
    /**
     * Collects text across extractMessages and its recursive calls; each error handler replaces it
     * with a new builder before parsing, otherwise messages from an earlier error would be shown
     * again.
     */
    StringBuilder errorBuilder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);

        backButton = (ImageView) findViewById(R.id.back_button_socmed);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.SwipeRefreshLayout_group);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);
        groupRecycler = (RecyclerView) findViewById(R.id.rv_group);
        searchView = (SearchView) findViewById(R.id.sv_group);
        searchButton = (ImageView) findViewById(R.id.main_search_group);
        addButton = (ImageView) findViewById(R.id.main_add_group);

        backButton.setOnClickListener(v -> {
            finish();
        });

        apiService = SocialApiFactory.create(this);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The token is read once here, so every request from this activity uses the value stored
        // when it was created.
        apiToken = prefs.getString("api_token","");
        prefs.getString("login_id","");
        searchQuery = "";
        sortField = "group_name";

        // A pull-to-refresh reloads page 1 with the current filter; GroupListCallback stops the
        // spinner when the result arrives.
        swipeRefresh.setOnRefreshListener(() -> {
            refreshGroups(searchQuery,sortField);
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText)
            {
                // Typing alone sends no request. Only clearing the box resets the filter and
                // reloads the full list, while submitting applies the typed text.
                if (newText.equals("")) {
                    searchQuery = newText;
                    refreshGroups(searchQuery,sortField);
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query)
            {
                searchQuery = query;
                refreshGroups(searchQuery,sortField);
                return true;
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent i = new Intent(GroupListActivity.this, GroupSearchActivity.class);
                startActivity(i);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and points the view fields at its views, so
                // onActivityResult and createGroup work on the dialog that is currently open.
                AlertDialog.Builder builder = new AlertDialog.Builder(GroupListActivity.this);
                final LayoutInflater inflater = getLayoutInflater();
                View mView = inflater.inflate(R.layout.add_new_group, null);
                builder.setView(mView);
                builder.setCancelable(true);
                addGroupDialog = builder.create();
                Window window = addGroupDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);

                closeButton = (ImageView) mView.findViewById(R.id.close_todo);
                groupImage = (ImageView) mView.findViewById(R.id.iv_image_group);
                nameEditText = (EditText) mView.findViewById(R.id.et_name_group);
                descEditText = (EditText) mView.findViewById(R.id.et_desc_group);
                createButton = (Button) mView.findViewById(R.id.btn_create_group);

                groupImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(GroupListActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                                .setTitle("Choose Upload Method")
                                .setNegativeButton("Cancel", null)
                                .setItems(new String[] {"Camera", "Gallery"}, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Item 0 starts the camera with request code 300, writing
                                        // to a new file; item 1 opens the gallery with request
                                        // code 200. onActivityResult tells the two apart by these
                                        // codes.
                                        if (which == 0) {
                                            Log.d("Action", "Camera");
                                            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            // Проверяем, есть ли камера для выполнения действия
                                            if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                                                File photoFile = null;
                                                try {
                                                    photoFile = createImageFile();
                                                } catch (IOException ex) {
                                                    // Проблемы с созданием файла
                                                    Log.i("LOG", "IOException");
                                                }
                                                // If the file couldn't be created, the camera is not
                                                // started and the tap has no further effect.
                                                if (photoFile != null) {
                                                    // Default VM policy so a file:// URI can be handed to the camera app
                                                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                                                    StrictMode.setVmPolicy(builder.build());

                                                    takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                                                    startActivityForResult(takePhotoIntent, 300);
                                                }
                                            }
                                        } else if (which == 1){
                                            Intent i = new Intent(Intent.ACTION_PICK);
                                            i.setType("image/*");
                                            startActivityForResult(i, 200);
                                        }
                                    }
                                })
                                .create().show();

                    }
                });

                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addGroupDialog.dismiss();
                    }
                });

                createButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createGroup(nameEditText.getText().toString(),descEditText.getText().toString());
                    }
                });
                // This overrides the builder's setCancelable(true): back presses and outside taps
                // no longer close the dialog, so only the close button or a successful create
                // dismisses it.
                addGroupDialog.setCancelable(false);
                addGroupDialog.show();
            }
        });

    }

    /**
     * Fetches the page held in page for the given filter and appends it to the existing adapter;
     * in the shown code only the scroll listener calls it, for pages after the first. Example:
     * with page 2 and a payload reporting current page 2 of last page 3, the items are added and
     * the load-more row is shown again; with current page 3 of 3, isLastPage is set and no row is
     * shown. A response without a body shows the adapter's retry row, and isLoading stays true.
     */
    final void loadGroups(final String searchText, final String sortBy) {

        apiService.getGroupUserList(apiToken, String.valueOf(page), "group_name", searchText, sortBy, "asc")
                .enqueue(new retrofit2.Callback<SocialGroupResponse>() {
                    @Override
                    public void onResponse(Call<SocialGroupResponse> call, retrofit2.Response<SocialGroupResponse> response) {
                        if (response.body() == null) {
                            groupAdapter.setShowRetry(true, response.message());
                            return;
                        }
                        // Removes the load-more row shown for this request, then clears isLoading
                        // so the listener can ask for the next page.
                        groupAdapter.removeLoadMore();
                        groupAdapter.onRefresh();
                        isLoading = false;
                        List<SocialGroup> groups = response.body().getPayload().getData();
                        groupAdapter.addItems(groups);

                        if (response.body().getPayload().getCurrentPage() < response.body().getPayload().getLastPage())
                            groupAdapter.showLoadMore();
                        else if (response.body().getPayload().getCurrentPage().equals(response.body().getPayload().getLastPage()))
                            isLastPage = true;
                    }
                    @Override
                    public void onFailure(Call<SocialGroupResponse> call, Throwable t) {
                        t.printStackTrace();
                        groupAdapter.setShowRetry(true, t.getMessage());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so it is where the first page is loaded; returning
        // from the search screen or any other screen reloads page 1 with the current filter.
        refreshGroups(searchQuery,sortField);
    }

    /**
     * Resets paging and sends page 1. The result goes to GroupListCallback, which replaces the
     * adapter, attaches the paging scroll listener when more pages exist, and dismisses the
     * progress dialog shown here.
     */
    private void refreshGroups(String searchText,String sortField) {

        showProgress();

        // Both managers are recreated on each refresh. The grid one is attached to the list and
        // passed to the scroll listener.
        gridLayoutManager = new GridLayoutManager(this,3);
        linearLayoutManager = new LinearLayoutManager(this);

        groupRecycler.invalidate();
        groupRecycler.setLayoutManager(gridLayoutManager);
        // These resets must happen before the request, so that the callback's page < lastPage
        // check compares against 1 and a previous search's last-page flag doesn't block paging.
        page = 1;
        isLastPage = false;

        groupCall = apiService.getGroupUserList(apiToken, "1", "group_name", searchText, sortField, "asc");
        groupCall.enqueue(new GroupListCallback(this,searchText,sortField));

    }

    /**
     * Each call makes a new non-cancelable dialog and replaces the field, so callbacks dismiss
     * only the most recent one.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("\tLoading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Sends the form as multipart parts: the token, the literal method POST, an empty group id,
     * and the name and description as text/plain, plus imagePart, which is null when no picture
     * was chosen. On success it closes the add dialog, forgets the picture and reloads page 1. On
     * 404, 500 or 429 it shows a fixed toast; any other error status has its JSON body turned into
     * readable text by extractMessages and shown in a warning dialog. A network failure only
     * closes the progress dialog, so the add dialog stays open with its input.
     */
    void createGroup(String name,String desc) {
        showProgress();

        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(apiToken));
        RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "POST");
        RequestBody groupId = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody groupName = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody groupDesc = RequestBody.create(MediaType.parse("text/plain"), desc);

        apiService.addGroup(token,method,groupId,groupName,groupDesc,imagePart).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()){
                    addGroupDialog.dismiss();
                    imagePart = null;
                    Toast.makeText(GroupListActivity.this, "Data Has Been Added !", Toast.LENGTH_SHORT).show();
                    refreshGroups(searchQuery,sortField);
                }else {
                    switch (response.code()) {
                        case 404:
                            Toast.makeText(GroupListActivity.this, "Url Not Found", Toast.LENGTH_SHORT).show();
                            break;
                        case 500:
                            Toast.makeText(GroupListActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
                            break;
                        case 429:
                            Toast.makeText(GroupListActivity.this, "Too Many Attempts", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            try {
                                // Reset first, because extractMessages appends to this shared
                                // builder.
                                errorBuilder = new StringBuilder();
                                String errorMsg = null;
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                errorMsg = jObjError.toString();
                                errorMsg = extractMessages(errorMsg);
                                // extractMessages returns JSON-encoded values, so quotes and brace
                                // characters are stripped before display.
                                errorMsg = errorMsg.replace("{", "");
                                errorMsg = errorMsg.replace("}", "");
                                errorMsg = errorMsg.replace("\"", "");

                                AlertDialogs.showWarningDialog(GroupListActivity.this,errorMsg);
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(GroupListActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                            }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Creates an empty .jpg in the shared Pictures directory, named JPEG_ plus a yyyyMMdd_HHmmss
     * stamp and the random suffix that File.createTempFile adds. It stores the path in photoPath
     * with a file: prefix, so onActivityResult can find the photo after the camera returns.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
        );
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        photoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Only RESULT_OK is handled, so a canceled pick leaves any earlier imagePart in place. Request
     * 200 (gallery) resolves the picked URI to a path, and request 300 (camera) reads the file
     * named in photoPath. Both compress the file with Compressor, show a bitmap in the open
     * dialog's groupImage, and store the compressed file as the group_picture part for
     * createGroup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        if(resultCode == RESULT_OK){
            Log.d("image","success");
            if (requestCode == 200) {
                Uri imageUri = data.getData();
                try {
                    String picturePath = getFilePath(imageUri, this);
                    // getFilePath returns null when the row or the DATA column is missing; raising
                    // an IOException here sends that case to the toast below rather than into new
                    // File(null).
                    if (picturePath == null) {
                        throw new IOException("Image path not found");
                    }
                    File file = new File(picturePath);

                    File compressedImage = new Compressor(this).compressToFile(file);

                    Bitmap bm = new Compressor(this).compressToBitmap(file);

                    imageBody = RequestBody.create(MediaType.parse("image/jpg"), compressedImage);
                    imagePart = MultipartBody.Part.createFormData("group_picture",compressedImage.getName(),imageBody);

                    groupImage.setImageBitmap(bm);
                } catch (IOException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }else if (requestCode == 300) {
                Uri imageUri = Uri.parse(photoPath);
                try {
                    File file = new File(getFilePath(imageUri, this));

                    Bitmap bm = new Compressor(this).compressToBitmap(file);
                    ExifInterface exif = new ExifInterface(file.getAbsolutePath());

                    // The EXIF rotation is applied only to the preview bitmap; the uploaded part
                    // below is built from the compressed file.
                    Matrix matrix = new Matrix();
                    matrix.postRotate(getImageOrientation(this,imageUri,file));
                    bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);

                    File compressedImage = new Compressor(this).compressToFile(file);
                    groupImage.setImageBitmap(bm);

                    RequestBody pngBody = RequestBody.create(MediaType.parse("image/png"), compressedImage);
                    imagePart = MultipartBody.Part.createFormData("group_picture",compressedImage.getName(),pngBody);
                } catch (IOException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Resolves a URI to a filesystem path by reading the MediaStore DATA column of the first row.
     * When the resolver returns no cursor, the URI's own path is used as a fallback. Null means an
     * empty result or no DATA column. The finally block closes the cursor on every path that has
     * one.
     */
    private String getFilePath(Uri contentUri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (!cursor.moveToFirst() || index < 0) {
                    return null;
                }
                return cursor.getString(index);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Walks the top-level fields of an error object and appends to errorBuilder rather than to a
     * local string. Example: {"message":"Invalid","errors":{"name":["Required"]}} first appends
     * "Invalid" with its quotes, because toString keeps JSON encoding. The errors key is then
     * parsed recursively, where the name array adds a line separator and "Required" without
     * brackets. The errors object itself starts with a brace, so it adds nothing. The result is
     * "Invalid" followed by a line with "Required", and the caller strips the quotes.
     */
    public String extractMessages(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = rootNode.fields();
        for (; fieldsIterator.hasNext();) {
            Map.Entry<String,JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());
            if (field.getKey().equals("message"))
            {
                errorBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors"))
            {
                // The recursive call's return value is discarded because it appends to the same
                // errorBuilder.
                extractMessages(field.getValue().toString());
            }
            // Any field whose value is a JSON array adds its items on a new line with the brackets
            // removed; items stay comma-separated.
            if (field.getValue().toString().substring(0,1).equals("[")) {
                errorBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[","").replace("]",""));
            }
        }
        return errorBuilder.toString();
    }

    /**
     * Maps the file's EXIF orientation to an angle for Matrix.postRotate: ROTATE_90 gives 90 and
     * ROTATE_180 gives 180, while every other value, and any exception while reading, gives 0.
     */
    public static int getImageOrientation(Context context, Uri imageUri, File file){
        int rotate = 0;
        try {
            context.getContentResolver().notifyChange(imageUri, null);
            ExifInterface exif = null;
            exif = new ExifInterface(
                    file.getAbsolutePath());

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * CancelCallback hook: reloads page 1 with the current search and sort.
     */
    @Override
    public void onCancel() {
        refreshGroups(searchQuery,sortField);
    }
}
