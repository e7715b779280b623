package info.norvolor.orbitschool;

import android.support.v7.app.AppCompatActivity;

/**
 * One published image, full screen: extras "name" (title) and "full_image_url".
 * Placeholder until this screen is written.
 */
public class FullImage extends AppCompatActivity {
}
