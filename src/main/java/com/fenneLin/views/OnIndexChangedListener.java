/*
 * Callback interface that receives a new current index as an int.
 */
package com.fenneLin.views;

public interface OnIndexChangedListener {
	public void onIndexChanged(int curIndex);
}
