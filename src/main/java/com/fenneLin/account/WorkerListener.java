/*
 * Empty interface; MessageLooperThread keeps an optional field of this type.
 */
package com.fenneLin.account;

public interface WorkerListener {
}
