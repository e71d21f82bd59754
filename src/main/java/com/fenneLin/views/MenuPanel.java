/*
 * Declares a public interface with no methods, so implementers supply nothing.
 */
package com.fenneLin.views;

public interface MenuPanel {
}
