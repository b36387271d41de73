/*
 * Shows and edits an employee profile kept locally in Realm and sent to the server through HrApi.
 * onActivityCreated reads the API token from shared preferences, opens Realm, loads the label
 * record and profile with id 1, and fills the form and photo. It also wires the save button, the
 * language link and the photo picker. A picked or captured image comes back through
 * onActivityResult, which stores it in fileToUpload; the save button then passes that part with
 * the text fields to uploadProfile, which blocks touches until the server answers. Realm is opened
 * per fragment instance and closed in onDestroy.
 */
package app.hr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.hr5.HrApi;
import app.hr5.HrApiFactory;
import app.model2.LoginResponse;
import config.ApiConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInfoFragment
  extends Fragment
{
  /**
   * JPEG bytes of the last scaled camera photo, the same bytes written to f.
   */
  byte[] b;
  Button btnSave;
  File f;
  /**
   * Multipart photo part set by onActivityResult; it stays null until an image is picked and is
   * passed as it stands by the save button.
   */
  MultipartBody.Part fileToUpload;
  /**
   * file: URI of the camera target made by createImageFile, parsed again for request code 300.
   */
  private String imageUri;
  ImageView imageView;
  ProgressBar pb;
  String photoPath;
  HrApi service;
  SharedPreferences sharedPreferences;
  /**
   * API token read from HCIPref in onActivityCreated, or an empty string when none is saved.
   */
  String token;
  TextView tv_nim;
  EditText etName, etEmail, etAddress;
  String name, email, address;
  RequestBody photoBody;
  CloudRecord labels;
  EmployeeProfile profile;
  /**
   * Opened in onActivityCreated and closed and cleared in onDestroy; labels and profile are
   * objects read through this instance.
   */
  private Realm realm;

  /**
   * Creates an empty JPEG_<yyyyMMdd_HHmmss>_ temp file with a .jpg suffix in the public Pictures
   * directory and records its file: URI in imageUri, so it has to run before a camera result with
   * code 300 arrives, because that branch parses this URI.
   */
  final File createImageFile()
    throws IOException
  {
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    File localFile = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    imageUri = ("file:" + localFile.getAbsolutePath());
    return localFile;
  }

  /**
   * Finds the button in the activity, not in the fragment view, and labels it from labels, falling
   * back to Save. On click it trims the three fields and rejects an empty name or email with a
   * toast. Otherwise it wraps each value, the literal PUT and the token as text/plain bodies for
   * uploadProfile; address may be empty.
   */
  void setupSaveButton() {
    btnSave = (Button) getActivity().findViewById(R.id.btnSave);
    btnSave.setText(this.labels.getSaveLabel() == null ? "Save" : this.labels.getSaveLabel());
    btnSave.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {



        name = etName.getText().toString().trim();
        email = etEmail.getText().toString().trim();
        address = etAddress.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
          Toast.makeText(getActivity(), "Please Input your name", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(email)) {
          Toast.makeText(getActivity(), "Please input your email", Toast.LENGTH_SHORT).show();
        } else {
          // These locals shadow the fields, hence the ProfileInfoFragment.this qualifiers to read
          // the trimmed strings.
          RequestBody name = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ProfileInfoFragment.this.name));
          RequestBody email = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ProfileInfoFragment.this.email));
          RequestBody address = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ProfileInfoFragment.this.address));
          RequestBody putstring = RequestBody.create(MediaType.parse("text/plain"), "PUT");
          RequestBody token = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ProfileInfoFragment.this.token));
          ProfileInfoFragment.this.uploadProfile(name, email, address, token, putstring, ProfileInfoFragment.this.fileToUpload);

        }
      }
    });
  }

  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    this.imageView = ((ImageView) getActivity().findViewById(R.id.iv_profile));
    // HCIPref is the same preference file that uploadProfile reads again.
    this.sharedPreferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);




    this.token = this.sharedPreferences.getString("api_token", "");
    Log.i("API_TOKEN", TextUtils.isEmpty(this.token) ? "empty" : "set");

    this.etName = ((EditText) getActivity().findViewById(R.id.et_name_profile));
    this.etEmail = ((EditText) getActivity().findViewById(R.id.et_email_profile));
    this.etAddress = ((EditText) getActivity().findViewById(R.id.et_address_profile));

    this.tv_nim = ((TextView) getActivity().findViewById(R.id.tv_nim_profile));
    this.pb = ((ProgressBar) getActivity().findViewById(R.id.upload_progress));
    this.pb.setVisibility(View.GONE);

    this.sharedPreferences.getString("login_id", "");

    this.service = HrApiFactory.create(getContext());

    // Realm has to be initialised and the default configuration set before getDefaultInstance;
    // with deleteRealmIfMigrationNeeded a schema change wipes the stored records instead of
    // failing.
    Realm.init(getActivity());

    RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
    configBuilder.deleteRealmIfMigrationNeeded();

    Realm.setDefaultConfiguration(configBuilder.build());

    // Keeps an instance that is still open; onDestroy nulls the field so a later creation opens a
    // fresh one.
    if (realm == null) {
      realm = Realm.getDefaultInstance();
    }


    RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
    // Both labels and profile come from the record with id 1; the code below reads them without a
    // null check, so both records must already be stored.
    query.equalTo("id", 1);
    labels = query.findFirst();
    RealmQuery<EmployeeProfile> query2 = realm.where(EmployeeProfile.class);
    query2.equalTo("id", 1);
    profile = query2.findFirst();

    TextInputLayout nameLayout, emailLayout, addressLayout;
    nameLayout = (TextInputLayout) getActivity().findViewById(R.id.lang_nameTL);
    emailLayout = (TextInputLayout) getActivity().findViewById(R.id.lang_emailTL);
    addressLayout = (TextInputLayout) getActivity().findViewById(R.id.lang_addressTL);
    TextView changeLang;


    changeLang = (TextView) getActivity().findViewById(R.id.change_bahasa);


    // Each hint falls back to a fixed English word when the stored label is null.
    nameLayout.setHint(labels.getNameLabel() == null ? "Name" : labels.getNameLabel());
    emailLayout.setHint(labels.getEmailLabel() == null ? "Email" : labels.getEmailLabel());
    addressLayout.setHint(labels.getAddressLabel() == null ? "Address" :labels.getAddressLabel());
    changeLang.setText(labels.getChangeLanguageLabel() == null ? "Change Language" : labels.getChangeLanguageLabel());
    changeLang.setVisibility(View.VISIBLE);
    changeLang.setOnClickListener(new ChangeLanguageListener(this));

    // For example, company 7 with photo file a.jpg gives photo/comp_7/a.jpg, which is appended to
    // the configured base URL.
    String root = "photo/comp_" + profile.getCompanyId()+"/"+profile.getPhotoFile();

    // A new Picasso instance is built on each call; the noavatar drawable shows while loading, and
    // a failed load only writes a log line.
    Picasso picasso = new Picasso.Builder(getContext()).build();
    picasso.setLoggingEnabled(true);
    RequestCreator pic = picasso.load(ApiConfig.getBaseUrl() + root);
    pic.placeholder(R.drawable.noavatar);
    pic.into(this.imageView, new com.squareup.picasso.Callback()
    {
      public void onError(Exception e) {
        Log.v("Picasso", "Could not fetch image");
      }

      public void onSuccess() {}
    });


    etName.setText(profile.getName());
    // Name and address are displayed but not editable, while email stays editable, so on save name
    // and address go back as loaded.
    etName.setClickable(false);
    etName.setFocusable(false);
    etEmail.setText(profile.getEmail());
    etAddress.setText(profile.getAddress());
    etAddress.setClickable(false);
    etAddress.setFocusable(false);
    tv_nim.setText(profile.getNim());

    setupSaveButton();


    // The Camera or Gallery choice from this dialog is handled by ImagePickerListener with this
    // fragment.
    this.imageView.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {


        new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
            .setTitle("Choose Upload Method")
            .setNegativeButton("Cancel", null)
            .setItems(new String[]{"Camera", "Gallery"}, new ImagePickerListener(ProfileInfoFragment.this)).create().show();
      }
    });
  }

  /**
   * Gallery results resolve a file path, compress it with Compressor and send the compressed file.
   * Camera results load the captured file, scale it to fit 800 by 800 keeping the aspect ratio,
   * write it as JPEG quality 100 into the cache directory and send that file. Either branch
   * replaces fileToUpload and the preview.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // Cancelled or failed picks leave the previous photo selection in place.
    if (resultCode == Activity.RESULT_OK) {
      Log.d("image", "success");
      // 200: image picked from the gallery
      if (requestCode == 200) {
        Uri selectedUri = data.getData();
        try {
          // A null path, as from a provider without a _data column, becomes an IOException so the
          // catch below shows it in a toast.
          String strpict = getFilePath(selectedUri, getActivity());
          if (strpict == null) {
            throw new IOException("Could not read the selected image");
          }
          File selectedFile = new File(strpict);
          // Compressor runs twice on the same source: one result is the upload file, the other the
          // preview bitmap.
          File compressedFile = new id.zelory.compressor.Compressor(getContext()).compressToFile(selectedFile);
          Bitmap bitmap = new id.zelory.compressor.Compressor(getContext()).compressToBitmap(selectedFile);
          photoBody = RequestBody.create(MediaType.parse("image/jpg"), compressedFile);
          fileToUpload = MultipartBody.Part.createFormData("photo", compressedFile.getName(), photoBody);
          imageView.setImageBitmap(bitmap);
        }
        catch (IOException e) {
          Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
      // 300: photo taken with the camera into the file from createImageFile()
      else if (requestCode == 300) {
        Uri photoUri = Uri.parse(imageUri);
        try {
          Bitmap originalBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
          Log.d("Image URI ", photoUri.toString());
          // The larger side is fitted to 800: a 1600x1200 photo gives min(0.5, 0.667) = 0.5, so
          // 800x600; a 400x300 photo gives min(2.0, 2.667) = 2.0 and is enlarged to 800x600.
          float scale = Math.min(800.0F / originalBitmap.getWidth(), 800.0F / originalBitmap.getHeight());
          Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, Math.round(scale * originalBitmap.getWidth()), Math.round(scale * originalBitmap.getHeight()), false);
          scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          b = outputStream.toByteArray();
          Base64.encodeToString(b, Base64.DEFAULT);
          String timeStamp = new SimpleDateFormat("hhmmss").format(new Date());
          // hhmmss uses a 12-hour clock, so a name can come back; the stream below overwrites any
          // existing file of that name.
          f = new File(getActivity().getCacheDir(), "uploadFormMobile" + timeStamp);
          f.createNewFile();
          FileOutputStream fileOutputStream = new FileOutputStream(f);
          fileOutputStream.write(b);
          fileOutputStream.flush();
          fileOutputStream.close();
          photoBody = RequestBody.create(MediaType.parse("image/jpg"), f);
          fileToUpload = MultipartBody.Part.createFormData("photo", f.getName(), photoBody);
          imageView.setImageBitmap(scaledBitmap);
        }
        catch (IOException e) {
          Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_profil_info, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (realm != null && !realm.isClosed()) {
      realm.close();
    }
    realm = null;
  }

  /**
   * Blocks touches on the whole window and shows pb, then sends the multipart edit. Each failure
   * or error path clears the touch flag and hides pb, while success paths finish the activity
   * instead. On success the returned login email is written into the Realm profile; when the
   * server reports the default avatar path, a second editAccount call without the photo runs
   * before finishing.
   */
  public void uploadProfile(RequestBody name, RequestBody email, RequestBody address, RequestBody token, RequestBody method, MultipartBody.Part photo) {

    Log.d("send post", "starting");

    // block touches while the upload runs
    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    sharedPreferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
    sharedPreferences.getString("login_id", "");


    pb.setVisibility(View.VISIBLE);



    this.service.editAccountWithPhoto( token, method, name,email,address, photo).enqueue(new Callback<LoginResponse>()
    {
      public void onFailure(Call<LoginResponse> call, Throwable throwable)
      {
        Log.d("url",call.request().url().toString());
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        pb.setVisibility(View.GONE);

      }

      public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.isSuccessful()) {
          Log.d("status", "succes");
          Toast.makeText(getActivity(), "data has been update", Toast.LENGTH_SHORT).show();
          // the account screens show the email the account now signs in with
          realm.beginTransaction();
          profile.setEmail(response.body().getUserLogin().getEmail());
          realm.commitTransaction();

          photoPath = response.body().getUserInfo().getUserInfo().getPhotoPath();

          Log.d(getActivity().toString()+"success response", response.body().toString());
          // An exact string match: any other path, including an uploaded photo's path, skips the
          // second request and finishes at once.
          if(photoPath.equals("/images/noavatar.png")){
            service.editAccount(token, method, name,email,address).enqueue(new Callback<LoginResponse>()
            {
              public void onFailure(Call<LoginResponse> call, Throwable throwable)
              {
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                pb.setVisibility(View.GONE);

              }

              public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {

                  photoPath = response.body().getUserInfo().getUserInfo().getPhotoPath();

                  String timeStamp = new SimpleDateFormat("hhmmss").format(new Date());
                  Log.d("picasso", timeStamp);
                  pb.setVisibility(View.GONE);
                  // Finishing closes the screen, so the touch flag is not cleared on this path.
                  getActivity().finish();
                } else {
                  Toast.makeText(getActivity(), "Something Wrong", Toast.LENGTH_SHORT).show();
                  getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                  pb.setVisibility(View.GONE);

                }
              }
            });


          } else {
            String timeStamp = new SimpleDateFormat("hhmmss").format(new Date());
            Log.d("picasso", timeStamp);
            pb.setVisibility(View.GONE);
            getActivity().finish();

          }


        } else {
          // A non-successful HTTP response only logs, re-enables touches and hides the progress
          // bar; the user sees no message.
          Log.d("status", "error");
          getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
          pb.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * Queries the content resolver for the URI. With no cursor it falls back to the URI's own path;
   * otherwise it returns the _data column of the first row, or null when there is no row or no
   * such column. The finally block closes the cursor whenever one was returned.
   */
  private String getFilePath(Uri uri, Activity activity) {
    Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
    String path;
    if (cursor == null) {
      path = uri.getPath();
    } else {
      path = null;
      try {
        // An empty cursor leaves path null, which the gallery branch reports as an error.
        if (cursor.moveToFirst()) {
          int i = cursor.getColumnIndex("_data");
          if (i >= 0) {
            path = cursor.getString(i);
          }
        }
      } finally {
        cursor.close();
      }
    }
    return path;
  }

}
