/*
 * Holds one SelsaToMainViewModel and exposes it as a HealthValueViewModelRef.
 */
package app.main.statistic.viewmodel;

import app.main.health.HealthValueViewModelRef;

public class ViewModelHolder implements HealthValueViewModelRef {

    public final SelsaToMainViewModel viewModel;
    public ViewModelHolder(SelsaToMainViewModel viewModel){
        this.viewModel = viewModel;
    }

}
