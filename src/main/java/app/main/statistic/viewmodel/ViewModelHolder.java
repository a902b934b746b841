package app.main.statistic.viewmodel;

import app.main.health.HealthValueViewModelRef;

/**
 * Wraps one fixed view model for callers of HealthValueViewModelRef.
 */
public class ViewModelHolder implements HealthValueViewModelRef {

    public final SelsaToViewModel2 viewModel;
    public ViewModelHolder(SelsaToViewModel2 viewModel){
        this.viewModel = viewModel;
    }

}
