/*
 * Lets the signed-in user write a post with an optional single image or video and send it as a
 * multipart request. onCreate reads the profile row with id 1 from Realm, the API token from
 * HCIPref and role names from RoleProverences, then builds a sharing spinner whose choice sets
 * companyFlag and publicFlag. The attach dialog starts the camera (request 300) or a gallery
 * picker (request 200), and onActivityResult turns the returned file into imagePart, which the
 * post button sends with the text, flags and group id, and the remove button clears. parseErrors
 * flattens a JSON error body into one message string.
 */
package com.apps.HumanCloudz;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ButtonBarLayout;

import app.postadd.PostAddApi;
import app.postadd.PostAddApiFactory;

import com.apps.HumanCloudz.adapter.IconSpinnerAdapter;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.NetworkPolicy;

import config.ApiConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

public class PostActivity extends AppCompatActivity {

    TextView nameText,videoTitle;
    ImageView profileImage,uploadImage;
    ButtonBarLayout postButton,uploadButtonBar;
    EditText contentEdit;
    EmployeeProfile user;
    Realm realm;
    File photoFile;
    Spinner shareSpinner;
    RelativeLayout videoLayout;
    ImageButton removeButton;
    Uri mediaUri;
    MultipartBody.Part imagePart;
    SharedPreferences prefs;
    String apiToken;
    int companyFlag,publicFlag;
    String[] shareLabels;
    int[] shareIcons;
    JSONArray roleArray;
    ArrayList<String> roles;
    ProgressBar progressBar;
    Picasso picasso;
    private String photoUri;
    /**
     * Shared by every parseErrors call, including the recursive ones, and never reset in this
     * class, so text from earlier calls stays at the front.
     */
    StringBuilder errorMessages = new StringBuilder();
    /**
     * Both come from intent extras and are set to "" when absent, so the later equals check and
     * request body never see null.
     */
    String fromGroup = "",groupId = "";

    public PostActivity() {
        String manufacturer = Build.MANUFACTURER;
        String buildId = Build.ID;
    }

    /**
     * The name holds a yyyyMMdd_HHmmss stamp, and createTempFile inserts a generated part between
     * prefix and suffix, so two shots in the same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // onActivityResult reads this field when request 300 returns, so it must be set before the
        // camera app is started.
        photoUri = "file:" + image.getAbsolutePath();
        return image;
    }

    private boolean supportsRuntimePermissions() {
        // True from API 23 on, the first level that asks for permissions at run time.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    /**
     * Walks the top-level fields of a JSON object: a "message" value is appended as its JSON text
     * with quotes, an "errors" object is walked by a recursive call into the same builder, and any
     * value whose JSON text starts with "[" is appended on a new line with its brackets removed.
     * For a message of Bad and errors holding email with the array ["required"], the result is the
     * quoted Bad, a line break, then the quoted required.
     */
    public String parseErrors(String body) throws IOException {

        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        JsonNode rootNode = null;
        rootNode = mapper.readTree(body);

        Iterator<Map.Entry<String, JsonNode>> iter = rootNode.fields();

        while (iter.hasNext()){
            Map.Entry<String, JsonNode> entry = iter.next();

            Log.e("Value", "parse: "+"Key: " + entry.getKey() + "\tValue:" + entry.getValue());

            if (entry.getKey().equals("message")){
                errorMessages.append(entry.getValue().toString());
            }

            if (entry.getKey().equals("errors")){
                // The recursive call's return value is ignored; its text lands in errorMessages
                // directly.
                parseErrors(entry.getValue().toString());
            }

            // Only arrays have JSON text starting with "[", so an array under "message" or
            // "errors" is also appended by this branch.
            if (entry.getValue().toString().substring(0,1).equals("[")){
                errorMessages.append(System.getProperty("line.separator")).
                        append(entry.getValue().toString().replace("[","").replace("]",""));
            }
        }
        return errorMessages.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

         // Request 200 is the gallery picker; the file's media type decides whether it becomes an
         // image preview or a video title.
         if (requestCode == 200 && resultCode == RESULT_OK){
            try {
                mediaUri = data.getData();
                //convert back to file
                String realPath = getRealPathFromUri(mediaUri, PostActivity.this);
                // new File with a null path would throw NullPointerException, which the
                // IOException catch below does not handle, so the missing path is turned into an
                // IOException and shown as a toast.
                if (realPath == null) {
                    throw new IOException("Could not read the selected file");
                }
                File file = new File(realPath);
                URLConnection connection = file.toURL().openConnection();
                // The content type is guessed from the file name; "image/jpeg" splits to "image"
                // and "video/mp4" to "video", and any other type leaves the views and imagePart as
                // they were.
                String mimeType = connection.getContentType();
                String   type = mimeType.split("/")[0];
                 if (type.equals("image")) {
                    int rotation = getImageRotation(PostActivity.this, mediaUri, file);

                    Matrix mMatrix = new Matrix();
                    // The EXIF rotation only straightens the preview bitmap. The part sent to the
                    // server is built from the file returned by compressToFile(file), not from the rotated
                    // bitmap.
                    mMatrix.postRotate((float) rotation);

                    // The same source file is compressed once to a file for upload and again to a
                    // bitmap for the preview.
                    File compressedFile = new id.zelory.compressor.Compressor(PostActivity.this).compressToFile(file);

                    Bitmap mBitmap = new id.zelory.compressor.Compressor(PostActivity.this).compressToBitmap(file);
                    Bitmap bitMapRotate = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(),
                            mBitmap.getHeight(), mMatrix, true);

                    uploadImage.setVisibility(View.VISIBLE);
                    uploadImage.setImageBitmap(bitMapRotate);
                    videoLayout.setVisibility(View.GONE);
                    removeButton.setVisibility(View.VISIBLE);

                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/jpeg"),compressedFile);
                    // Replaces any earlier attachment, since only one part is kept and sent under
                    // the form field "filename".
                    imagePart = MultipartBody.Part.createFormData("filename",compressedFile.getName(),imageBody);
                }

                else if (type.equals("video")){
                    videoLayout.setVisibility(View.VISIBLE);
                    uploadImage.setVisibility(View.GONE);
                    removeButton.setVisibility(View.VISIBLE);
                    videoTitle.setText(file.getName());
                     // Videos are uploaded uncompressed, with their detected media type rather
                     // than image/jpeg.
                     RequestBody uri = RequestBody.create(MediaType.parse(mimeType), file);
                     imagePart = MultipartBody.Part.createFormData("filename", file.getName(), uri);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

        else if (requestCode == 300 && resultCode == RESULT_OK){
            // Request 300 is the camera; the photo was written to the file whose URI
            // createImageFile stored in photoUri, so the data intent is not read.
            Uri uri = Uri.parse(photoUri);
            try {
                 String realPath = getRealPathFromUri(uri, PostActivity.this);

                File file = new File(realPath);

                Matrix mMatrix = new Matrix();
                mMatrix.postRotate((float) getImageRotation(this,uri,file));

                Bitmap mBitmap = new id.zelory.compressor.Compressor(this).compressToBitmap(file);
                Bitmap bitMapRotate = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(),
                        mMatrix, true);
                File compressedFile = new id.zelory.compressor.Compressor(this).compressToFile(file);

                uploadImage.setVisibility(View.VISIBLE);
                videoLayout.setVisibility(View.GONE);
                removeButton.setVisibility(View.VISIBLE);
                uploadImage.setImageBitmap(bitMapRotate);

                 RequestBody image = RequestBody.create(MediaType.parse("image/jpeg"), compressedFile);
                 imagePart = MultipartBody.Part.createFormData("filename", compressedFile.getName(), image);
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            } catch (RuntimeException r) {
                // Runtime failures, such as new File getting a null path, end in a generic toast
                // instead of crashing the screen.
                Toast.makeText(this, "Something Wrong, Try Again", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        Realm.init(this);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // A schema mismatch deletes and recreates the local database instead of migrating it.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<EmployeeProfile> query = realm.where(EmployeeProfile.class);
        query.equalTo("id",1);
        user = query.findFirst();

        Intent intent = getIntent();
        fromGroup = intent.getStringExtra("from_group");
        groupId = intent.getStringExtra("id_group");

        if (groupId == null)
            groupId = "";

        if (fromGroup == null)
            fromGroup = "";

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Post");
        prefs = getSharedPreferences("HCIPref",MODE_PRIVATE);
        prefs.getString("login_id","");
        apiToken = prefs.getString("api_token","");

        // Camera and storage permissions are requested with code 300 on API 23 and above; onCreate
        // carries on without waiting for the answer.
        if (supportsRuntimePermissions()){
            String[] permissions = {Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};

            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(
                        permissions, 300
                );
            }
        }
        
        shareSpinner = (Spinner) findViewById(R.id.spinn_shared);
        uploadButtonBar = (ButtonBarLayout) findViewById(R.id.btn_upload_image_bar);
        nameText = (TextView) findViewById(R.id.tv_name_post_write);
        profileImage = (ImageView) findViewById(R.id.img_profile_post_write);
        uploadImage = (ImageView) findViewById(R.id.img_upload);
        postButton = (ButtonBarLayout) findViewById(R.id.btn_post);
        contentEdit = (EditText) findViewById(R.id.et_post_write);
        progressBar = (ProgressBar) findViewById(R.id.post_progress_bar);
        videoTitle = (TextView) findViewById(R.id.tv_video_title);
        videoLayout = (RelativeLayout) findViewById(R.id.layout_video_upload);
        removeButton = (ImageButton) findViewById(R.id.btn_remove_attachment);

        // Attachment views and the progress bar start hidden and are shown only once media is
        // picked or a post is sent.
        removeButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        uploadImage.setVisibility(View.GONE);
        videoLayout.setVisibility(View.GONE);

        String roleString = getSharedPreferences("RoleProverences",MODE_PRIVATE).getString("roleAccess","");

        try {
            // An empty string throws JSONException here and leaves roleArray null, which is why
            // the loop below checks isEmpty first.
            roleArray = new JSONArray(roleString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        roles = new ArrayList<>();
        // For a stored value of ["admin-hr","staff"] the list becomes admin-hr and staff, each
        // element kept through toString.
        if (!roleString.isEmpty()) {
            for (int i = 0; i < roleArray.length(); i++) {
                try {
                    roles.add(roleArray.get(i).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Users of the "hci" company get all three choices; others get Company besides Friend only
        // with the admin-hr role. The spinner index maps straight to flags, so Company must stay
        // at index 1 and Public at index 2.
        if (!user.getCompanyCode().equals("hci")) {
            if (roles.contains("admin-hr")) {
                shareLabels = new String[]{"Friend", "Company"};
                shareIcons = new int[]{R.drawable.ic_people_grey_800_18dp, R.drawable.ic_business_grey_800_18dp};
            } else {
                shareLabels = new String[]{"Friend"};
                shareIcons = new int[]{R.drawable.ic_people_grey_800_18dp};
            }
        }

        else{
             shareLabels = new String[]{"Friend", "Company", "Public"};
             shareIcons = new int[]{R.drawable.ic_people_grey_800_18dp, R.drawable.ic_business_grey_800_18dp
                    ,R.drawable.ic_public_grey_800_18dp};
        }

        IconSpinnerAdapter iconSpinnerAdapter = new IconSpinnerAdapter(PostActivity.this,shareIcons,shareLabels);

        shareSpinner.setAdapter(iconSpinnerAdapter);

        shareSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Index 0 sends both flags as 0, 1 sets companyFlag and 2 sets publicFlag; the
                // fields start at 0, so a post sent before any selection callback goes with both
                // flags 0.
                switch (i){
                    case 0:
                        companyFlag = 0;
                        publicFlag = 0;
                        break;

                    case 1:
                        companyFlag = 1;
                        publicFlag = 0;
                        break;

                    case 2:
                        companyFlag = 0;
                        publicFlag = 1;
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        
        nameText.setText(user.getName());

        Picasso.Builder picassoBuilder = new Picasso.Builder(PostActivity.this);
        String profUrl = getIntent().getExtras().getString("photo_url");
        picasso = picassoBuilder.loggingEnabled(true).build();
        // The photo path from the "photo_url" extra is appended to the API base URL.
        final RequestCreator profilePhotoRequest = picasso.load(ApiConfig.getBaseUrl() + profUrl);
        profilePhotoRequest.placeholder(R.drawable.noavatar);
        // Memory and network caching are both turned off, so a changed profile photo is fetched
        // fresh each time the screen opens.
        profilePhotoRequest.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE);
        profilePhotoRequest.networkPolicy(NetworkPolicy.NO_CACHE);
        profilePhotoRequest.into(profileImage, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        postButton.setOnClickListener(v -> {
            // Posting is refused only when both the text and the attachment are empty; either one
            // alone is enough.
            if (TextUtils.isEmpty(contentEdit.getText().toString()) && imagePart == null){
                Toast.makeText(PostActivity.this, "Cant post empty content", Toast.LENGTH_SHORT).show();
            }
            
            else {

                postButton.setActivated(false);
                // Disabled before the request is built so repeated taps cannot enqueue the same
                // post twice.
                postButton.setEnabled(false);

                // Every multipart text field is sent as text/plain, and the flags go as the
                // strings "0" or "1".
                RequestBody ispublic = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(publicFlag));
                RequestBody company = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(companyFlag));
                RequestBody apiTokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                RequestBody group = RequestBody.create(MediaType.parse("text/plain"),groupId);
                RequestBody postContent = RequestBody.create(MediaType.parse("text/plain"), contentEdit.getText().toString());
                RequestBody postType = RequestBody.create(MediaType.parse("text/plain"), "POST");

                progressBar.setVisibility(View.VISIBLE);

                // When the screen was opened from a group ("yes"), addPost also sends the group
                // id; otherwise addPostNoPublic is called without it. imagePart is null when
                // nothing is attached, and AddPostCallback receives the response.
                PostAddApi api = PostAddApiFactory.create(PostActivity.this);

                (fromGroup.equals("yes")
                        ? api.addPost(apiTokenBody,postContent,postType,ispublic,company,group,imagePart)
                        : api.addPostNoPublic(apiTokenBody,postContent,postType,ispublic,company,imagePart))
                        .enqueue(new AddPostCallback(PostActivity.this));
            }
        });
        
        // In the choice list, Camera is index 0 and Gallery index 1.
        uploadButtonBar.setOnClickListener(v -> new AlertDialog.Builder(PostActivity.this,3)
                .setTitle("Choose Upload Method")
                .setNegativeButton("Cancel",null)
                .setItems(new String[]{"Camera","Gallery"}, (dialogInterface, i) -> {
                    
                    if (i == 0){
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Ensure that there's a camera activity to handle the intent
                        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                            // Create the File where the photo should go
                            photoFile = null;
                            try {
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                                // Error occurred while creating the File
                                ex.printStackTrace();
                            }
                            // Continue only if the File was successfully created
                            if (photoFile != null) {
                                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                                Uri photoURI = Uri.fromFile(photoFile);
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                // The camera writes the full-size photo to photoFile, and the
                                // result comes back with request code 300.
                                startActivityForResult(takePictureIntent, 300);
                            }
                        }
                    }
                    
                    else if (i == 1){
                        Intent gallery = new Intent(Intent.ACTION_PICK);
                        gallery.setType("*/*");
                        gallery.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                        startActivityForResult(gallery,200);
                    }
                }).create().show());

        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With imagePart cleared, the next post carries no attachment, and an empty text
                // box again blocks posting.
                imagePart = null;
                videoLayout.setVisibility(View.GONE);
                uploadImage.setVisibility(View.GONE);
                removeButton.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
        if (picasso != null) {
            // The Picasso instance was built for this activity alone, so it is shut down with it.
            picasso.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode){
            case 200:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED){
                    return;
                }
                return;
        }
    }

    /**
     * Reads the "_data" column of the first row, or gives null when there is no row or no such
     * column. When the resolver returns no cursor, the URI's own path is used instead, e.g.
     * file:/sdcard/a.jpg gives /sdcard/a.jpg.
     */
    private String getRealPathFromUri(Uri contentUri,Activity activity){
        Cursor cursor = activity.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null){
            return contentUri.getPath();
        }
        else{
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                int idx = cursor.getColumnIndex("_data");
                return idx < 0 ? null : cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Maps the file's EXIF orientation to degrees for Matrix.postRotate: ROTATE_90 gives 90,
     * ROTATE_180 gives 180 and ROTATE_270 gives 270, while normal, flipped or missing tags and any
     * read error give 0.
     */
    public static int getImageRotation(Context context, Uri imageUri, File file) {
        int rotate = 0;
        try {
            context.getContentResolver().notifyChange(imageUri, null);
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rotate;
    }
}
