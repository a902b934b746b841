package app.smoking.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.app.common.version.model.VersionInfo;

import app.base.viewmodel.DisposableViewModel;
import app.nordevio.util.SmokeDataHelper;

/**
 * The plan set-up's values, shared by NordeVioActivity and its four steps (activity scoped).
 * The rulers start on these values.
 */
public class CigaretteViewModel extends DisposableViewModel {
    // 烟龄（年）与每日抽烟量（支）
    public final ObservableInt age = new ObservableInt(5);
    public final ObservableInt num = new ObservableInt(10);
    // 每盒价格（元）、每盒支数、每支焦油量（mg）
    public final ObservableInt price = new ObservableInt(20);
    public final ObservableInt packs = new ObservableInt(20);
    public final ObservableInt tar = new ObservableInt(10);
    // true once "no limit" is tapped: the tar ruler replaces the tags
    public final ObservableBoolean isCustomTar = new ObservableBoolean();
    // true once a quit date has been picked: the finish button shows
    public final ObservableBoolean selected = new ObservableBoolean();
    public final ObservableBoolean isRefreshing = new ObservableBoolean();
    public final ObservableBoolean isEditMode = new ObservableBoolean();

    // Counters NordeVioActivity fills; no screen of the set-up shows them.
    public final ObservableInt giftCount = new ObservableInt();
    public final ObservableInt achievementCount = new ObservableInt();
    public final ObservableInt ranking = new ObservableInt();
    public final ObservableInt quitDays = new ObservableInt();
    public final ObservableInt savedMoney = new ObservableInt();
    public final VersionInfo versionInfo = new VersionInfo();

    /**
     * Stores the smoking data and the mode. The control path has stored its start time before
     * this runs; without one the plan is the quit plan whose date was picked.
     */
    public void completePlan() {
        SmokeDataHelper.saveSmokeData(age.get(), num.get(), price.get(), tar.get(), packs.get());
        SmokeDataHelper.setNordeVio(SmokeDataHelper.getControlStartDate() == null);
    }
}
