/*
 * Final class that declares no members.
 */
package com.fenneLin.views;

public final class ViewHelper {
}
