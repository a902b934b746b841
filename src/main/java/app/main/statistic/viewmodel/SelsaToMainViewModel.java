/*
 * Tracks the user's smoking for today and turns it into the values shown on a quit-smoking
 * statistics screen: cigarette count, money saved, tar, a smoke-free health index, per-parameter
 * health values and the last smoke time. loadInitialData reads the user's settings and today's row
 * from the Room table, creating the row if the query fails, then calls recordSmoke(false).
 * recordSmoke and saveDailyData write the count to SharedPreferences and the database, then
 * recompute the index and parameters. The health figures are kept in static arrays and fields of
 * HealthValueUpdater and HealthValueEntity, which every method here reads and overwrites.
 */
package app.main.statistic.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.jallenia.base.db.AppDataBase;
import com.jallenia.base.db.entity.SelsaToDailyData;
import com.jallenia.main.R;
import com.jallenia.main.entity.HealthParamsEntity;
import com.jallenia.main.entity.HealthValueEntity;

import app.base.viewmodel.DisposableViewModel;
import app.main.health.HealthValueUpdater;
import app.nordevio.util.SmokeDataHelper;

import selsato.db.dao.InsertCallable;
import selsato.db.dao.QueryFirstCallable;
import selsato.db.dao.SelsaToDailyDao;
import selsato.db.dao.SelsaToDailyDaoImpl;
import selsato.db.dao.UpdateByDateCallable;
import selsato.db.dao.UpdateEntityCallable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelsaToMainViewModel extends DisposableViewModel {
    /**
     * Read once in loadInitialData and cast to SelsaToDailyDaoImpl wherever a callable or query
     * needs it.
     */
    public SelsaToDailyDao dao;

    /**
     * Today's day as "yyyy-MM-dd"; it is both the database row key and the SharedPreferences key
     * for smokedCount.
     */
    public String date;
    public int smokedCount;
    public SelsaToDailyData dailyData;

    /**
     * Defaults only; loadInitialData replaces all five with the user's settings before anything is
     * computed.
     */
    public int baselineCigarettes = 20;
    public int packPrice = 100; // 烟价
    public int cigarettesPerPack = 20; // 每盒支数
    public int tarPerCigarette = 100;
    public int smokeAge = 20;
    /**
     * Each LiveData is set with setValue, so these writes run on the main thread after
     * observeOnMainSingle.
     */
    public final MutableLiveData<SelsaToDailyData> dailyDataLive = new MutableLiveData<>();
    public final MutableLiveData<Integer> smokeFreeIndexLive = new MutableLiveData<>();
    public final MutableLiveData<Long> lastSmokeTimeLive = new MutableLiveData<>();
    public final MutableLiveData<List<HealthParamsEntity>> healthParamsLive = new MutableLiveData<>();
    public final MutableLiveData<List<SelsaToDailyData>> historyLive = new MutableLiveData<>();

    /**
     * Same index order as both text arrays and as HealthValueUpdater.healthValues, so
     * updateHealthParams can pair them by position.
     */
    public final int[] healthParamIcons = {
            R.mipmap.main_health_param1,
            R.mipmap.main_health_param4,
            R.mipmap.main_health_param2,
            R.mipmap.main_health_param5,
            R.mipmap.main_health_param3,
            R.mipmap.main_health_param6,
            R.mipmap.main_health_param7,
            R.mipmap.main_health_param8
    };

    public final String[] healthParamTextsGood = {
        "无烟一段时间了，测一测您的脉搏，心跳速率已经逐渐恢复",
        "坚持无烟，血液中一氧化碳浓度将降低，血氧饱和度逐渐恢复",
        "继续无烟，尼古丁正在排出，您的嗅觉和味觉正改善",
        "无烟过程中，是否发现呼吸更加顺畅，肺活量得到提升",
        "保持无烟，血液将被更好的泵送到全身，血液循环将得到改善",
        "持续无烟，冠状动脉疾病和心脏病风险降低",
        "继续无烟，造血系统逐渐恢复，患粒细胞性白血病概率下降",
        "继续无烟，身体各器官机能逐渐恢复，患肺癌、咽癌概率下降"
    };
    public final String[] healthParamTextsBad = {
        "尼古丁刺激肾上腺素分泌可能导致心率过快，引起不适",
        "吸烟摄入一氧化碳影可能响血氧结合，使身体处于缺氧状态",
        "吸烟可能使交感神经过度兴奋导致味觉与嗅觉灵敏度降低",
        "烟草中有害物质吸附喉粘膜及支气管，易引起咽炎与支气管炎",
        "吸烟可能导致各类激素分泌持续兴奋，可能伴随血压升高",
        "长期吸烟可能会增加患冠状动脉疾病和心脏病的风险",
        "造血系统失去平衡，可能增加患粒细胞性白血病风险",
        "香烟有害物质破坏身体各器官机能，可能增加患肺癌及咽癌风险"
    };
    /**
     * Must run before recordSmoke or saveDailyData, because dailyData stays null until one of the
     * callbacks below sets it.
     */
    public void loadInitialData() {
        baselineCigarettes = SmokeDataHelper.getAverageCigaretteNum();
        packPrice = SmokeDataHelper.getCigarettePrice();
        cigarettesPerPack = SmokeDataHelper.getNumPerBox();
        tarPerCigarette = SmokeDataHelper.getTarPerCigarette();
        smokeAge = SmokeDataHelper.getSmokeAge();
        date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        // Today's count survives restarts in SharedPreferences, and the stored row's count is then
        // overwritten from it by saveDailyData.
        smokedCount = SPUtils.getInstance().getInt(date, 0);
        dao = AppDataBase.getInstance().getSmokeDao();
        SelsaToDailyDaoImpl daoImpl = (SelsaToDailyDaoImpl) dao;
        // One bind argument, filled with today's date just below.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Quit_Smoke_Daily WHERE date = ?", 1);
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        ((SingleSubscribeProxy) RxRoom.createSingle(new QueryFirstCallable(daoImpl, query))
                .compose(SmokeDataHelper::observeOnMainSingle)
                .as(AutoDispose.autoDisposable(this)))
                .subscribe(new SingleObserver<SelsaToDailyData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SelsaToDailyData data) {
                        // The loaded row keeps its database id, so saveDailyData later updates it
                        // by entity.
                        dailyData = data;
                        recordSmoke(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the query lands here, and the day is treated as having no
                        // stored row: a fresh one is inserted on the io scheduler without waiting
                        // for the result.
                        dailyData = new SelsaToDailyData(date);
                        Single.fromCallable(new InsertCallable((SelsaToDailyDaoImpl) dao, dailyData)).subscribeOn(Schedulers.io()).subscribe();
                        recordSmoke(false);
                    }
                });
    }

    /**
     * On first use it seeds the per-parameter values minute by minute until their sum reaches a
     * target set by smoking history; later calls either decay the values (isCurrent, a cigarette
     * was just smoked) or defer to HealthValueUpdater.updateHealthValues.
     */
    public final int computeHealthValue(boolean isCurrent){

        if(!HealthValueEntity.getIsInit()){
            HealthValueEntity.setHasInit();
            String quitDate = SmokeDataHelper.getQuitStartDate();
            int averageCigaretteNum = baselineCigarettes;
            LogUtils.d("----------", isCurrent);
            // Target from cigarettes per day times smoking years: 5 × 6 = 30 gives 54 − 30 / 3 =
            // 44; a product of 100 or more gives 20, and 10 or less gives 50.
            if(averageCigaretteNum*smokeAge >= 100){
                HealthValueUpdater.totalHealth = 20.0F;
            }else if(averageCigaretteNum*smokeAge <= 10){
                HealthValueUpdater.totalHealth = 50.0F;
            }else {
                HealthValueUpdater.totalHealth = 54.0F - (averageCigaretteNum*smokeAge) / 3.0F;
            }
            // 按分钟累加各项健康值，直到总健康值达到目标值
            for (int i = 1; i <= 24*60; i++) {
                // Each pass i simulates minute i: every value is i × its growth rate, clamped to
                // between 0 and 100 × its limit.
                float totalHealth = 0.0F;
                for (int j = 0; j < HealthValueUpdater.healthValues.length; j++) {
                    float max = HealthValueUpdater.limits[j] * 100.0F;
                    HealthValueUpdater.healthValues[j] = i * HealthValueUpdater.growthRates[j];
                    HealthValueUpdater.healthValues[j] = Math.min(max, HealthValueUpdater.healthValues[j]);
                    HealthValueUpdater.healthValues[j] = Math.max(0.0F, HealthValueUpdater.healthValues[j]);
                    totalHealth += HealthValueUpdater.healthValues[j];
                }
                // 若新计算的总健康值 < 初始化的目标健康值 → 循环下一步；反之则停止
                if ((int) totalHealth >= (int) HealthValueUpdater.totalHealth) {
                    HealthValueUpdater.totalHealth = totalHealth; // 停止时更新目标总健康值
                    LogUtils.d("-----------", totalHealth, totalHealth, HealthValueUpdater.healthValues);
                    break; // 分值达标，跳出循环
                }
            }
            // Stored before any return so later calls find the seeded values.
            HealthValueEntity.setHealthValue(HealthValueUpdater.healthValues);
            if(isCurrent){
                return (int) HealthValueUpdater.totalHealth;
            }
            // With a quit date, the keep time starts at that date in seconds and
            // updateHealthValues grows the values from there; without one the seeded total is
            // returned.
            if(!TextUtils.isEmpty(quitDate)){
                HealthValueEntity.setLastKeepTime(TimeUtils.string2Millis(quitDate)/1000);
                return HealthValueUpdater.updateHealthValues();
            }
            return (int) HealthValueUpdater.totalHealth;
        }

        // Each value loses its weight's share: a weight of 0.1 turns 10 into 9, and the index is
        // the truncated sum.
        if(isCurrent){
            HealthValueUpdater.totalHealth = 0;
            // 各项健康值按权重衰减
            for (int i = 0; i < HealthValueUpdater.healthValues.length; i++) {
                HealthValueUpdater.healthValues[i] = (1 - HealthValueUpdater.weights[i]) * HealthValueUpdater.healthValues[i];
                HealthValueUpdater.healthValues[i] = Math.max(0, HealthValueUpdater.healthValues[i]);
                HealthValueUpdater.totalHealth += HealthValueUpdater.healthValues[i];
            }
            return (int) HealthValueUpdater.totalHealth;
        }
        return HealthValueUpdater.updateHealthValues();
    }
    /**
     * Shows each value as a multiple of its limit, rounded up to one decimal, with the warning
     * text when isCurrent and the encouraging text otherwise. HealthValueUpdater.healthValues must
     * have no more than eight entries, or the icon and text lookups go out of range.
     */
    public MutableLiveData<List<HealthParamsEntity>> updateHealthParams(boolean isCurrent) {
        float[] values = HealthValueUpdater.healthValues;
        List<HealthParamsEntity> data = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            float item = values[i];
            item = item/HealthValueUpdater.limits[i];
            // RoundingMode.UP on the float's exact value: 3.25 becomes "3.3".
            BigDecimal bd = new BigDecimal(item);
            bd = bd.setScale(1, RoundingMode.UP);
            LogUtils.d("---------", item, bd.doubleValue());
            String s = String.valueOf(bd.doubleValue());
            data.add(new HealthParamsEntity(healthParamIcons[i], s, isCurrent?healthParamTextsBad[i]:healthParamTextsGood[i]));
        }

        healthParamsLive.setValue(data);
        return healthParamsLive;
    }

    /**
     * Rebuilds the index from the whole history. A cigarette recorded on or after the quit-start
     * day means decay; a smoke-free stretch means recovery; no quit start means recovery too.
     */
    public final void refreshHealthValue() {

        ((SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao()).getAllDailyData()
                .compose(SmokeDataHelper::observeOnMainSingle)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new Consumer<List<SelsaToDailyData>>() {
                    @Override
                    public void accept(List<SelsaToDailyData> data) throws Exception {
                        int quitStartIndex = -1;
                        boolean isForward = true;

                        // The stored quit start includes a time; it is cut to its day so that
                        // dates in the history compare at day level.
                        String quit_cigarette_start_time = SmokeDataHelper.getQuitStartDate();
                        SimpleDateFormat sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
                        // in control mode no quit start is stored: then no day counts as on or after it
                        String quitStartDay = TextUtils.isEmpty(quit_cigarette_start_time) ? null : TimeUtils.millis2String(TimeUtils.string2Millis(quit_cigarette_start_time), sdf);

                        //查找对应的日期
                        for (int i = 0, size = quitStartDay == null ? 0 : data.size(); i < size; i++) {
                            SelsaToDailyData selsaToDailyData = data.get(i);
                            if(selsaToDailyData==null) continue;
                            String date = selsaToDailyData.getDate();

                            // The span of the entry's day minus the quit day, at one unit of
                            // precision; its last character (the unit) is cut off before parsing,
                            // so a day before the quit day gives a negative number.
                            String dayDiff = TimeUtils.getFitTimeSpan(date, quitStartDay, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 1);
                            int diff = Integer.parseInt(dayDiff.substring(0,dayDiff.length()-1));
                            if(diff >= 0){
                                quitStartIndex = i;
                                break;
                            }
                        }

                        //计算健康参数值
                        if(quitStartIndex != -1){
                            // Scans from the first day on or after the quit start; one day with a
                            // nonzero count ends the scan with isForward true.
                            for (int i = quitStartIndex, size=data.size(); i < size; i++) {
                                SelsaToDailyData selsaToDailyData = data.get(i);
                                if(selsaToDailyData==null) continue;
                                if(selsaToDailyData.getCigatetteNum() != 0) {
                                    isForward = true;
                                    break;
                                }else {
                                    isForward = false;
                                }
                            }
                        }else {
                            isForward = false;
                        }

                        // Clearing the flag makes computeHealthValue reseed from scratch instead
                        // of decaying the current values.
                        HealthValueEntity.setHasInit(false);
                        int health = computeHealthValue(isForward);
                        smokeFreeIndexLive.setValue(health);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Publishes the history from the control start day onward, and nothing when isNordeVio is set.
     */
    public void loadHistory() {
        if(SmokeDataHelper.isNordeVio()) return;
        ((SelsaToDailyDaoImpl) AppDataBase.getInstance().getSmokeDao()).getAllDailyData()
                .compose(SmokeDataHelper::observeOnMainSingle)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(new Consumer<List<SelsaToDailyData>>() {
                    @Override
                    public void accept(List<SelsaToDailyData> data) throws Exception {
                        if (data != null && data.size() != 0) {
                            DateFormat defaultDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
                            // The control start is stored as "yyyy-MM-dd HH:mm:ss" and reduced
                            // here to its day to match the rows' date strings.
                            String quit_cigarette_start_time_key = SmokeDataHelper.getControlStartDate();
                            String quit_cigarette_start_time_record = null;
                            if(!TextUtils.isEmpty(quit_cigarette_start_time_key)){
                                DateFormat sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = null;
                                try {
                                    date = sdf.parse(quit_cigarette_start_time_key);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                quit_cigarette_start_time_record = defaultDateFormat.format(date);
                            }
                            int position = -1;
                            //查找对应的日期
                            for (int i = 0, size=data.size(); i < size; i++) {
                                // Needs an exact day match; if no row has the control start day,
                                // position stays -1 and an empty list is published.
                                if(data.get(i).getDate().equals(quit_cigarette_start_time_record)){
                                    position = i;
                                    break;
                                }
                            }
                            List<SelsaToDailyData> toShowData = new ArrayList<>();
                            if(position != -1){
                                for (int i = position, size=data.size(); i < size; i++) {
                                    toShowData.add(data.get(i));
                                }
                            }
                            historyLive.setValue(toShowData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("---------", throwable.getMessage());
                    }
                });
    }

    /**
     * isCurrent true records one cigarette now; false only refreshes today's figures, as
     * loadInitialData does after loading.
     */
    public void recordSmoke(boolean isCurrent) {
        if (isCurrent) {
            smokedCount++;
        }
        saveDailyData();
        if (isCurrent) {
            loadHistory();
        }
        smokeFreeIndexLive.setValue(computeHealthValue(isCurrent));

        // Stored in seconds; 0 means never set, so it is first seeded from the quit start date, or
        // from now if there is none.
        long time = SPUtils.getInstance().getLong("LAST_SMOKE_TIME_KEY", 0L);
        if(time == 0){
            String quit_start_time = SmokeDataHelper.getQuitStartDate();
            time = TextUtils.isEmpty(quit_start_time) ? System.currentTimeMillis()/1000 : TimeUtils.string2Millis(quit_start_time)/1000;
            SPUtils.getInstance().put("LAST_SMOKE_TIME_KEY", time, false);
        }
        if (isCurrent) {
            // A recorded cigarette moves the last smoke time to now, in seconds.
            time = System.currentTimeMillis()/1000;
            SPUtils.getInstance().put("LAST_SMOKE_TIME_KEY", time, false);
        }
        lastSmokeTimeLive.setValue(time);
        // Runs after computeHealthValue so the parameters reflect the values it just changed.
        updateHealthParams(isCurrent);
    }

    /**
     * Requires dailyData to be set. Writes today's count to SharedPreferences and to the row,
     * derives money saved and tar, then persists and reloads the history.
     */
    public final void saveDailyData() {
        SPUtils.getInstance().put(date, smokedCount);
        dailyData.setCigatetteNum(smokedCount);
        int diff = baselineCigarettes - smokedCount;
        // Money saved is the price per cigarette times the cigarettes not smoked: price 100, 20
        // per pack, baseline 20 and 3 smoked give 5 × 17 = 85.0; it goes negative once smoked
        // exceeds the baseline.
        float savedMoney = ((packPrice * 1f / cigarettesPerPack) * diff);
        // Locale.US writes the decimal point that parseFloat reads, whatever the device's locale.
        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
        numberFormat.setGroupingUsed(false); // "1,234.5" would not parse back below
        // 小数保留1位
        numberFormat.setMaximumFractionDigits(1);
        // Rounds to one decimal with NumberFormat's default half-even rule: 3.75 becomes "3.8",
        // then is parsed back to 3.8f.
        savedMoney = Float.parseFloat(numberFormat.format(savedMoney));
        dailyData.setSaveMoney(savedMoney);
        dailyData.setSmokeTar(tarPerCigarette * smokedCount);
        dailyDataLive.setValue(dailyData);
        Single handle;
        // A row without an id, like the one built after a failed query, is updated by its date
        // instead.
        if(dailyData.getId()==0){
            handle = Single.fromCallable(new UpdateByDateCallable((SelsaToDailyDaoImpl) dao, dailyData.getCigatetteNum(), dailyData.getSaveMoney(), dailyData.getSmokeTar(), dailyData.getDate()));
        }else {
            handle = Single.fromCallable(new UpdateEntityCallable((SelsaToDailyDaoImpl) dao, dailyData));
        }
        ((SingleSubscribeProxy) handle.compose(SmokeDataHelper::observeOnMainSingle)
                .as(AutoDispose.autoDisposable(this)))
                .subscribe();
        // The history list is rebuilt after every save so it shows the new count.
        loadHistory();
    }

}
