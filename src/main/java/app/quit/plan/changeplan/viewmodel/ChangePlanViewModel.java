package app.quit.plan.changeplan.viewmodel;

import androidx.databinding.ObservableBoolean;

import app.base.viewmodel.DisposableViewModel;

/**
 * Change plan: whether the reset option is chosen (shows its description).
 */
public class ChangePlanViewModel extends DisposableViewModel {

    public final ObservableBoolean resetEnabled = new ObservableBoolean();
}
