package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** View lookups for the hand-written bindings. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view with this id below one of the root's children (null if none). */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** findChildViewById for a view the layout must hold: a missing one fails, naming its id. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findRequired(View rootView, int id) {
        View view = findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    public static View findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
