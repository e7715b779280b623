/*
 * Opens one image full screen: the "name" extra becomes the title and Picasso loads
 * "full_image_url" into R.id.full_image.
 */
package info.norvolor.orbitschool;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One published image, full screen: extras "name" (the title) and "full_image_url".
 */
public class FullImage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        setTitle(getIntent().getStringExtra("name"));
        // Picasso fetches off the main thread and sets the bitmap when it arrives, so the screen
        // appears before the image does.
        Picasso.with(this).load(getIntent().getStringExtra("full_image_url")).into((ImageView) findViewById(R.id.full_image));
    }
}
