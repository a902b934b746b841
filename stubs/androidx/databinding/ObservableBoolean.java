// Stand-in for the data-binding runtime's ObservableBoolean (databinding-runtime is not served).
package androidx.databinding;

public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
