/*
 * Displays the signed-in employee's profile from the local Realm database and previews a newly
 * picked or captured photo. onCreate sets the default Realm configuration and loads two records
 * with id 1: a CloudRecord that supplies field labels and an EmployeeProfile that supplies the
 * values. onActivityCreated runs after that and after onCreateView. It applies the labels as hints
 * and then calls populateViews, which binds the values and loads the photo through a Picasso
 * instance kept for the fragment's lifetime. onActivityResult scales a returned image and keeps
 * its JPEG bytes. onDestroy closes the Realm and shuts Picasso down.
 */
package app.hr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;

public class MyProfileFragment extends Fragment {
    /**
     * Opened in onCreate and closed in onDestroy; fieldLabels and profileData are read from it, so
     * they are used only while it is open.
     */
    Realm realm;
    EmployeeProfile profileData;

    /**
     * Request codes that onActivityResult compares against to tell a gallery pick from a camera
     * capture.
     */
    private static final int RESULT_LOAD_IMAGE = 200;
    private static final int CAMERA_REQUEST = 300;

    /**
     * Parsed in the camera branch as the location of the captured image, so it must hold a URI
     * string before a CAMERA_REQUEST result arrives.
     */
    private String imageUri;
    /**
     * JPEG bytes of the most recently picked or captured image after scaling; replaced on each
     * successful result.
     */
    byte[] imageBytes;

    ImageView photo;
    EditText name, nik, gender, department, position, email, address, tax, employeeStatus,
            grade, level, religion, bloodType, phoneNumber, mobileNumber,
            bank, joinDate, resignDate, division, subDivision, birthPlace, birthDate,
            officeLocation,
            bankAccountNumber, bankAccountName, bankParamName;

    SharedPreferences preferences;

    /**
     * Null when no label record with id 1 exists, in which case the hints keep their layout
     * defaults.
     */
    CloudRecord fieldLabels;

    Picasso picasso;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All lookups go through the activity because the fragment's inflated layout is attached
        // to it by this point in the lifecycle.
        TextInputLayout l_prof_nik = getActivity().findViewById(R.id.lang_nik);
        TextInputLayout l_prof_name = getActivity().findViewById(R.id.lang_employe_name);
        TextInputLayout l_prof_gender = getActivity().findViewById(R.id.lang_gender);
        TextInputLayout l_prof_join_date = getActivity().findViewById(R.id.lang_join_date);
        TextInputLayout l_prof_resign_date = getActivity().findViewById(R.id.lang_resign_date);
        TextInputLayout l_prof_tax_status = getActivity().findViewById(R.id.lang_tax_status);
        TextInputLayout l_prof_bank = getActivity().findViewById(R.id.lang_bank);
        TextInputLayout l_prof_employee_status = getActivity().findViewById(R.id.lang_employee_status);
        TextInputLayout l_prof_department = getActivity().findViewById(R.id.lang_departementTL);
        TextInputLayout l_prof_position = getActivity().findViewById(R.id.lang_employe_pos);
        TextInputLayout l_prof_grade = getActivity().findViewById(R.id.lang_employee_grade);
        TextInputLayout l_prof_level = getActivity().findViewById(R.id.lang_employee_level);
        TextInputLayout l_prof_division = getActivity().findViewById(R.id.lang_divisi);
        TextInputLayout l_prof_birth_place = getActivity().findViewById(R.id.lang_birrt_place);
        TextInputLayout l_prof_birth_date = getActivity().findViewById(R.id.lang_birth_date);
        TextInputLayout l_prof_religion = getActivity().findViewById(R.id.lang_religion);
        TextInputLayout l_prof_blood_type = getActivity().findViewById(R.id.lang_blood_type);
        TextInputLayout l_prof_phone = getActivity().findViewById(R.id.lang_phone_number);
        TextInputLayout l_prof_mobile = getActivity().findViewById(R.id.lang_mobile_number);
        TextInputLayout l_prof_email = getActivity().findViewById(R.id.lang_email);
        TextInputLayout l_prof_office_address = getActivity().findViewById(R.id.lang_official_addrees);
        TextInputLayout l_prof_address = getActivity().findViewById(R.id.lang_address);
        TextInputLayout l_prof_bankAccNum = getActivity().findViewById(R.id.lang_bank_account_number);
        TextInputLayout l_prof_bankAccName = getActivity().findViewById(R.id.lang_bank_account_name);
        TextInputLayout l_prof_bankParam = getActivity().findViewById(R.id.lang_bank_param_name);

        // Each hint uses the stored label when present and otherwise an English default, so a
        // partially filled label record still shows readable hints.
        if (fieldLabels != null) {
        l_prof_gender.setHint(fieldLabels.getGenderLabel() == null ? "Gender" : fieldLabels.getGenderLabel());
        l_prof_resign_date.setHint(fieldLabels.getResignDateLabel() == null ? "Resign Date" : fieldLabels.getResignDateLabel());
        l_prof_employee_status.setHint(fieldLabels.getEmployeeStatusLabel() == null ? "Employee Status" : fieldLabels.getEmployeeStatusLabel());
        l_prof_department.setHint(fieldLabels.getDepartmentLabel() == null ? "Department" : fieldLabels.getDepartmentLabel());
        l_prof_birth_place.setHint(fieldLabels.getBirthPlaceLabel() == null ? "Birth Place" : fieldLabels.getBirthPlaceLabel());
        l_prof_birth_date.setHint(fieldLabels.getBirthDateLabel() == null ? "Birth Date" : fieldLabels.getBirthDateLabel());
        l_prof_religion.setHint(fieldLabels.getReligionLabel() == null ? "Religion" : fieldLabels.getReligionLabel());
        l_prof_phone.setHint(fieldLabels.getPhoneLabel() == null ? "Phone Number" : fieldLabels.getPhoneLabel());
        l_prof_mobile.setHint(fieldLabels.getMobileLabel() == null ? "Mobile Number" : fieldLabels.getMobileLabel());
        l_prof_email.setHint(fieldLabels.getEmailLabel() == null ? "Email" : fieldLabels.getEmailLabel());
        l_prof_address.setHint(fieldLabels.getAddressLabel() == null ? "Address" : fieldLabels.getAddressLabel());
        l_prof_join_date.setHint(fieldLabels.getJoinDateLabel() == null ? "Join Date" : fieldLabels.getJoinDateLabel());
        l_prof_name.setHint(fieldLabels.getEmployeeNameLabel() == null ? "Employee Name" : fieldLabels.getEmployeeNameLabel());
        l_prof_position.setHint(fieldLabels.getEmployeePositionLabel() == null ? "Employee Position" : fieldLabels.getEmployeePositionLabel());
        l_prof_grade.setHint(fieldLabels.getEmployeeGradeLabel() == null ? "Employee Grade" : fieldLabels.getEmployeeGradeLabel());
        l_prof_level.setHint(fieldLabels.getEmployeeLevelLabel() == null ? "Employee Level" : fieldLabels.getEmployeeLevelLabel());
        l_prof_division.setHint(fieldLabels.getDivisionLabel() == null ? "Division" : fieldLabels.getDivisionLabel());
        l_prof_blood_type.setHint(fieldLabels.getBloodTypeLabel() == null ? "Blood Type" : fieldLabels.getBloodTypeLabel());
        l_prof_office_address.setHint(fieldLabels.getOfficeAddressLabel() == null ? "Office Address" : fieldLabels.getOfficeAddressLabel());
        }

        // Called after the hints so the labels are in place before the values are bound.
        populateViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        return view;

    }

    void populateViews() {
        // The view references are assigned on every call, so populateViews depends on the layout
        // being attached.
        photo = getActivity().findViewById(R.id.foto);

        name = getActivity().findViewById(R.id.et_myProfile_name);
        nik = getActivity().findViewById(R.id.et_myProfile_nik);
        department = getActivity().findViewById(R.id.et_myProfile_departement);
        gender = getActivity().findViewById(R.id.et_myprofile_gender);
        position = getActivity().findViewById(R.id.et_myProfile_position);
        email = getActivity().findViewById(R.id.et_myProfile_email);
        address = getActivity().findViewById(R.id.et_myProfile_address);
        bloodType = getActivity().findViewById(R.id.et_myProfile_blood_type);
        tax = getActivity().findViewById(R.id.et_myProfile_tax);
        employeeStatus = getActivity().findViewById(R.id.et_myProfile_employee_status);
        grade = getActivity().findViewById(R.id.et_myProfile_grade);
        level = getActivity().findViewById(R.id.et_myProfile_level);
        religion = getActivity().findViewById(R.id.et_myProfile_religion);
        bank = getActivity().findViewById(R.id.et_myProfile_bank);
        joinDate = getActivity().findViewById(R.id.et_join_date);
        resignDate = getActivity().findViewById(R.id.et_resign_date);
        division = getActivity().findViewById(R.id.et_division);
        subDivision = getActivity().findViewById(R.id.et_sub_devision);
        birthDate = getActivity().findViewById(R.id.et_myProfile_birth_date);
        birthPlace = getActivity().findViewById(R.id.et_myProfile_birth_place);
        phoneNumber = getActivity().findViewById(R.id.et_myProfile_phone_number);
        mobileNumber = getActivity().findViewById(R.id.et_myProfile_mobile_number);
        officeLocation = getActivity().findViewById(R.id.et_myProfile_office_loc);
        bankAccountNumber = getActivity().findViewById(R.id.et_bank_account_number);
        bankAccountName = getActivity().findViewById(R.id.et_bank_account_name);
        bankParamName = getActivity().findViewById(R.id.et_bank_param_name);

        preferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        // The login id is read as a string; when it is missing or not a number, parseInt throws
        // NumberFormatException before any field is filled.
        int listPosition = Integer.parseInt(preferences.getString("login_id", ""));
        // Without a profile record the fields stay empty and no photo is requested.
        if (profileData == null) return;
        bankAccountNumber.setText(profileData.getBankAccountNumber());
        bankAccountName.setText(profileData.getBankAccountName());
        bankParamName.setText(profileData.getBankParamName());


        nik.setText(profileData.getNik());
        name.setText(profileData.getName());
        department.setText(profileData.getDepartment());
        position.setText(profileData.getPosition());
        email.setText(profileData.getEmail());
        address.setText(profileData.getAddress());
        bloodType.setText(profileData.getBloodType());
        tax.setText(profileData.getTax());
        employeeStatus.setText(profileData.getEmployeeStatus());
        grade.setText(profileData.getGrade());
        level.setText(profileData.getLevel());
        religion.setText(profileData.getReligion());
        // The raw gender value is shown first and replaced further down for the known codes.
        gender.setText(profileData.getGender());
        bank.setText(profileData.getBank());
        joinDate.setText(profileData.getJoinDate());
        resignDate.setText(profileData.getResignDate());
        String divisionName = profileData.getDivision();
        // When no division is stored, the department is shown in its place.
        if(divisionName == null || divisionName.equals("")){
            division.setText(profileData.getDepartment());

        }else{
            division.setText(divisionName);
        }

        // The sub-division field always receives the raw division value, even when it is null or
        // empty.
        subDivision.setText(divisionName);

        birthPlace.setText(profileData.getBirthPlace());
        birthDate.setText(profileData.getBirthDate());
        phoneNumber.setText(profileData.getPhoneNumber());
        mobileNumber.setText(profileData.getMobileNumber());
        officeLocation.setText(profileData.getOfficeLocation());

        // Maps "M" to "Male" and "F" to "Female"; any other code keeps the raw text. Calling
        // equals on the literal also covers a null gender.
        if ("M".equals(profileData.getGender())) {
            gender.setText("Male");
        } else if ("F".equals(profileData.getGender())) {
            gender.setText("Female");
        }

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int date = cal.get(Calendar.DATE);

        //set foto

        String url = profileData.getPhoto();

        // One Picasso per fragment, built on the first populate and shut down at onDestroy.
        if (picasso == null) {
            picasso = new Picasso.Builder(getContext()).build();
        }

        // The placeholder avatar is shown while the image loads.
        RequestCreator requestCreator = picasso.load(url);
        requestCreator.placeholder(R.drawable.noavatar);
        // Only failures are logged; success needs no extra handling because Picasso already set
        // the bitmap on photo.
        requestCreator.into(photo, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                Log.v("Picasso", "Could not fetch image");
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // One buffer per result, so bytes from an earlier image never mix into imageBytes.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Cancelled or failed picks fall through without changing imageBytes or the preview.
        if (resultCode == Activity.RESULT_OK) {
            Log.d("image", "success");
            if (requestCode == RESULT_LOAD_IMAGE) {
                // The gallery returns the chosen image's URI in the result intent's data.
                Uri selectedImage = data.getData();

                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    Log.d("Image URI ", selectedImage.toString());
                    // scale the picture to fit within 800x800
                    float ratio = Math.min(
                            (float) 800 / bitmap.getWidth(),
                            (float) 800 / bitmap.getHeight());

                    // Worked example: a 1600x1200 image gives ratio min(0.5, 0.667) = 0.5, so
                    // 800x600. A 400x300 image gives ratio 2, so it is enlarged to 800x600 as
                    // well; the longer side always ends at 800.
                    int width = Math.round((float) ratio * bitmap.getWidth());
                    int height = Math.round((float) ratio * bitmap.getHeight());

                    // The false filter flag selects unfiltered, nearest-neighbour scaling.
                    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width,
                            height, false);

                    bitmap = newBitmap;

                    // Quality 100 keeps the most detail, which means the largest JPEG.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    imageBytes = byteArrayOutputStream.toByteArray();

                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                    Log.d("image blob ", Arrays.toString(imageBytes));

                    // The preview shows the scaled bitmap, the same image whose bytes were stored.
                    photo.setImageBitmap(bitmap);

                } catch (IOException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == CAMERA_REQUEST) {

                // Unlike the gallery branch, the image location comes from the imageUri field
                // rather than the result intent.
                Uri selectedImage = Uri.parse(imageUri);

                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    Log.d("Image URI ", selectedImage.toString());

                    // Same fit-within-800x800 scaling as the gallery branch.
                    float ratio = Math.min(
                            (float) 800 / bitmap.getWidth(),
                            (float) 800 / bitmap.getHeight());

                    int width = Math.round((float) ratio * bitmap.getWidth());
                    int height = Math.round((float) ratio * bitmap.getHeight());

                    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width,
                            height, false);

                    bitmap = newBitmap;

                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    imageBytes = byteArrayOutputStream.toByteArray();

                    String encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT);

                    photo.setImageBitmap(bitmap);

                } catch (IOException e) {
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Realm must be initialised with a context before any configuration is built.
        Realm.init(getActivity());
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        // A schema change wipes the local database instead of migrating it, so cached profile data
        // is lost and must be fetched again.
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        RealmConfiguration realmConfiguration = realmConfigurationBuilder.build();
        // This sets the process-wide default, so it also affects every other getDefaultInstance
        // caller.
        Realm.setDefaultConfiguration(realmConfiguration);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query1 = realm.where(CloudRecord.class);
        // Only the record with id 1 is read; the label and profile records are each expected to be
        // stored under that single id.
        query1.equalTo("id", 1);
        fieldLabels = query1.findFirst();

        RealmQuery<EmployeeProfile> query = realm.where(EmployeeProfile.class);
        query.equalTo("id", 1);
        profileData = query.findFirst();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After close, fieldLabels and profileData must not be read again.
        realm.close();
        if (picasso != null) {
            // Shuts down the instance built in populateViews; it stays null when populateViews
            // returned before building it.
            picasso.shutdown();
        }
    }


}
