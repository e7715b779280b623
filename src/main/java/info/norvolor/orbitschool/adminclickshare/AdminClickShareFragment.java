/*
 * Extends the notice form, reusing its class pickers and upload flow, and adds an image chosen
 * from the system picker. The constructor sets the inherited layout, title and success text.
 * onActivityResult turns the picked image into a JPEG Base64 string in Image and gives it a
 * time-based name. The overridden validate, send and clear hooks check the title and that an image
 * was picked, upload them with Shareimage, and reset the form so the next share needs a new pick.
 */
package info.norvolor.orbitschool.adminclickshare;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.adminnotice.AdminNoticeFragment;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.io.ByteArrayOutputStream;

/**
 * Shares an image picked with the system picker, with a title and the class it is for
 * (Shareimage, the image as Base64); the student gallery shows it. The class pickers, branch
 * argument, uploader and replies are those of the notice form.
 */
public class AdminClickShareFragment extends AdminNoticeFragment {

    private static final int PICK_IMAGE = 1;
    ImageView imageView;
    String Image, Imagename;

    public AdminClickShareFragment() {
        // Set in the constructor, so these inherited fields are filled before any lifecycle method
        // runs.
        layout = R.layout.admin_fragment_clickshare;
        screenTitle = "Click & Share";
        done = "Image Shared Successfully";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        imageView = (ImageView) v.findViewById(R.id.shareimage);
        v.findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request code is checked when the result comes back, so results from other
                // requests are ignored.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // A file that cannot be opened, or one that does not decode (null bitmap, so
                // compress throws), ends in the catch and its toast.
                Bitmap bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(data.getData()));
                imageView.setImageBitmap(bitmap);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Every picked image is re-encoded as JPEG at quality 80, whatever its source
                // format, which is why the name always ends in .jpg.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                // NO_WRAP keeps the Base64 text on one line without inserted line breaks.
                Image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
                // The name is the pick time in milliseconds followed by .jpg.
                Imagename = System.currentTimeMillis() + ".jpg";
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Could not read the image", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected boolean validate() {
        // The title is checked first, so a missing title shows its field error before the
        // missing-image toast.
        Title = edttitle.getText().toString();
        if (Title.isEmpty()) {
            edttitle.setError("Enter Title");
            return false;
        }
        // Image is set only by a successful pick in onActivityResult and is reset by clear, so a
        // share always needs a fresh pick.
        if (Image == null) {
            Toast.makeText(getActivity(), "Select Image", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    protected String send() {
        // B_Code, the selected class ids, Admin_name, Admin_ID and Role come from the inherited
        // notice form.
        return new ServiceSetAdmin().JSONSHAREIMAGE(B_Code, Selected_Std_ID, Selected_Batch_ID, Title, Image, Imagename,
                Admin_name, Admin_ID, Role, "Shareimage");
    }

    @Override
    protected void clear() {
        edttitle.setText("");
        imageView.setImageResource(R.drawable.placeholder);
        Image = null;
    }
}
