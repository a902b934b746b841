package app.nordevio.setting.settings.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.jallenia.setting.bean.Advertising;

import java.util.List;

/**
 * What the settings screen shows: the recommended apps and the app's version.
 */
public class SettingState {

    public final MutableLiveData<List<Advertising>> advertisingLiveData = new MutableLiveData<>();

    public String versionName;

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
