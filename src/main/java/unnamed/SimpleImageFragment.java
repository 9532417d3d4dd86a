package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dorvetor.smartlockscreen.passcode.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.Arrays;

/**
 * Image viewer shown by SimpleImageActivity: the background picture at FRAGMENT_INDEX among the
 * app's offline backgrounds (assets/imagebackground), loaded through Universal Image Loader.
 */
public final class SimpleImageFragment extends Fragment {
    public static final String FRAGMENT_INDEX = "com.smart.app.lockscreen.gallery.FRAGMENT_INDEX";
    public static final String IMAGE_FOLDER = "imagebackground";

    public SimpleImageFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_simple_image, container, false);
        ImageView imageView = view.findViewById(R.id.image);
        Bundle args = getArguments();
        // If there are no arguments, or no index in them, the first picture is shown.
        int index = args != null ? args.getInt(FRAGMENT_INDEX, 0) : 0;
        String[] names;
        try {
            names = requireContext().getAssets().list(IMAGE_FOLDER);
        } catch (IOException e) {
            names = null;
        }
        if (names != null && index >= 0 && index < names.length) {
            // Sorting fixes which file an index means: of c.jpg, a.jpg and b.jpg, index 0 is
            // a.jpg.
            Arrays.sort(names);
            ImageLoader.getInstance().displayImage("assets://" + IMAGE_FOLDER + "/" + names[index], imageView);
        }
        return view;
    }
}
