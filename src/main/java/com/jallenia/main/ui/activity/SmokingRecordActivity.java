/*
 * Lists smoking records for one month. initData loads the current yyyy-MM month through the view
 * model and observes its records; setRecords then pushes each list into a MultiTypeAdapter, which
 * picks a delegate per RecordType. setRecords relies on recordAdapter, which initView creates.
 * initView also sets up the title bar, a year-month TimePickerView running from January 1970 to
 * now, and the recycler view. Tapping the date selector reopens the picker at the view model's
 * selected month. Picker selection, change, layout and dismiss are handled by listener classes
 * that receive this activity.
 */
package com.jallenia.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.main.databinding.SmokingRecordBinding;
import com.app.main.ui.listener.RecordPickerDismissListener;
import com.app.main.ui.listener.RecordPickerLayoutListener;
import com.app.main.ui.listener.RecordTimeChangeListener;
import com.app.main.ui.listener.RecordTimeSelectListener;
import com.app.main.viewmodel.SmokingRecordViewModel;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.drakeet.multitype.ItemViewDelegate;
import com.drakeet.multitype.JavaClassLinker;
import com.drakeet.multitype.MultiTypeAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jallenia.base.ui.activity.BaseModelActivity;
import com.jallenia.main.R;
import com.jallenia.main.adapter.ItemDecoration;
import com.jallenia.main.adapter.RecordBlankDelegate;
import com.jallenia.main.adapter.RecordHeaderDelegate;
import com.jallenia.main.adapter.RecordNoRecordDelegate;
import com.jallenia.main.adapter.RecordTimeDelegate;
import com.jallenia.main.entity.RecordEntity;

import java.util.Calendar;
import java.util.List;

/**
 * 吸烟记录
 */

public class SmokingRecordActivity extends BaseModelActivity<SmokingRecordViewModel, SmokingRecordBinding> {

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, SmokingRecordActivity.class);
        context.startActivity(intent);
    }

    public MultiTypeAdapter recordAdapter;
    public TimePickerView timePicker;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_smoking_record;
    }

    @Override
    public Class<SmokingRecordViewModel> getViewModelClass() {
        return SmokingRecordViewModel.class;
    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
        binding.setHandler(new RefreshHandler());
        // The first load passes the current month as a yyyy-MM string.
        viewModel.loadRecords(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM")));
        // Observing with this activity as the lifecycle owner stops updates once it is destroyed.
        // Each new list replaces the whole adapter content.
        viewModel.records.observe(this, this::setRecords);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarColor("#FFFFFF").fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .init();
        binding.titleBar.titleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        binding.titleBar.tvTitle.setText(R.string.main_smoking_record);
        binding.titleBar.tvTitle.setTextColor(getResources().getColor(R.color.main_black_title));
        binding.titleBar.ivBack.setOnClickListener(v -> finish());
        binding.titleBar.ivBack.setImageResource(R.drawable.main_iv_back);
        binding.dateSelector.setOnClickListener(this::onPickerClick);

        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Sets the picker's earliest date. The latest is now, because date and endDate share the
        // same selectDate Calendar.
        startDate.set(1970, Calendar.JANUARY, 1);

        // A one-element array given to both the change listener and the layout listener, so they
        // share one text view reference.
        final AppCompatTextView[] timeView = new AppCompatTextView[1];
        PickerOptions pickerOptions = new PickerOptions(2);
        pickerOptions.context = this;
        pickerOptions.timeSelectListener = new RecordTimeSelectListener(this);
        pickerOptions.timeSelectChangeListener = new RecordTimeChangeListener(this, timeView);
        pickerOptions.layoutRes = R.layout.main_pickerview_custom_date;
        pickerOptions.customListener = new RecordPickerLayoutListener(this, timeView);
        // Of the year, month, day, hour, minute and second wheels, only year and month are shown.
        pickerOptions.type = new boolean[]{true, true, false, false, false, false};
        // Empty labels remove the unit text after each wheel value.
        pickerOptions.label_year = "";
        pickerOptions.label_month = "";
        pickerOptions.label_day = "";
        pickerOptions.label_hours = "";
        pickerOptions.label_minutes = "";
        pickerOptions.label_seconds = "";
        pickerOptions.dividerColor = Color.DKGRAY;
        pickerOptions.textSizeContent = 20;
        pickerOptions.date = selectDate;
        pickerOptions.startDate = startDate;
        pickerOptions.endDate = selectDate;
        timePicker = new TimePickerView(pickerOptions);

        timePicker.onDismissListener = new RecordPickerDismissListener(this);

        recordAdapter = new MultiTypeAdapter();
        ItemViewDelegate[] delegates = {
                new RecordHeaderDelegate(),
                new RecordTimeDelegate(),
                new RecordBlankDelegate(),
                new RecordNoRecordDelegate()
        };
        // Maps each record's type to its delegate class. All four constants have a case, and a
        // record with a null type throws in the switch.
        JavaClassLinker<RecordEntity> classLinker = (position, data) -> {
            switch (data.getType()) {
                case HEADER:
                    return RecordHeaderDelegate.class;
                case TIME:
                    return RecordTimeDelegate.class;
                case BLANK_SPACE:
                    return RecordBlankDelegate.class;
                case EMPTY:
                    return RecordNoRecordDelegate.class;
            }
            return null;
        };
        // Registers the four delegates one-to-many for RecordEntity, with the linker choosing one
        // per item.
        recordAdapter.register(RecordEntity.class).to(delegates).withJavaClassLinker(classLinker);
        binding.recyclerView.setAdapter(recordAdapter);
        binding.recyclerView.addItemDecoration(new ItemDecoration());

    }

    public void setRecords(List<RecordEntity> records) {
        // Replaces all items and redraws the whole list, so no change animation runs.
        recordAdapter.setItems(records);
        recordAdapter.notifyDataSetChanged();
    }

    public void onPickerClick(View v) {
        // timePicker is created in initView, so a click before that does nothing.
        if (timePicker == null) {
            return;
        }
        // The picker reopens on the view model's selected month. setTime must follow the date
        // assignment so the wheels move to it.
        Calendar selectTime = viewModel.selectedMonth.get();
        timePicker.mPickerOptions.date = selectTime;
        timePicker.setTime();
        timePicker.show();
    }

    public class RefreshHandler {

        /**
         * Passes a refresh request to the view model. An instance of this class is bound as the
         * layout's handler in initData.
         */
        public void refresh() {
            viewModel.refresh();
        }
    }
}
