package unnamed;

import android.view.View;

/** A screen's view binding: the root view of its inflated layout. */
public interface ViewBinding {
    View getRoot();
}
