/*
 * Handles the choice made in ProfileInfoFragment's photo source dialog. Choice 0 asks the fragment
 * for a new image file and launches a camera app that writes its picture there, using request code
 * 300. Choice 1 opens a picker for any image type with request code 200. Both results return to
 * the fragment's onActivityResult with those codes, and any other index does nothing.
 */
package app.hr;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

class ImagePickerListener implements DialogInterface.OnClickListener {
    final ProfileInfoFragment fragment;

    ImagePickerListener(ProfileInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int item) {
        if (item == 0) {
            Log.d("Action", "Camera");
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Ensure that there's a camera activity to handle the intent
            if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = fragment.createImageFile();
                } catch (IOException ex) {
                    Log.i("LOG", "IOException");
                    Toast.makeText(fragment.getActivity(), "Unable to create image file",
                            Toast.LENGTH_SHORT).show();
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                    fragment.startActivityForResult(takePictureIntent, 300);
                }
            }
        } else if (item == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            fragment.startActivityForResult(intent, 200);
        }
    }
}
