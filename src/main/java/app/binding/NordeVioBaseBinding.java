/*
 * Abstract base that hands its constructor arguments straight to ViewDataBinding and adds nothing
 * else.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract  class NordeVioBaseBinding extends ViewDataBinding {

	public NordeVioBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

}
