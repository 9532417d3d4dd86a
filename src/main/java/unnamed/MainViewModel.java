package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** State of the main screen that outlives a recreation: whether a load is in progress. */
public final class MainViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public MainViewModel() {
    }

    public void setLoading(boolean value) {
        loading.setValue(value);
    }
}
