/*
 * Lets any implementing host receive a FragmentListener through one setter.
 */
package com.lorvirix.leplay.control.ui.fragment;

public interface FragmentListenerHost {

	void setListener(FragmentListener listener);
}
