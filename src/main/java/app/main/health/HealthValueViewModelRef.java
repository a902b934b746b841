/*
 * Empty marker type; HealthValueTimerObserver casts the instance it holds to ViewModelHolder.
 */
package app.main.health;

public interface HealthValueViewModelRef {
}
