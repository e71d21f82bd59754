/*
 * Pairs a File with a byte array; both public fields start null.
 */
package com.fenneLin.http;

import java.io.File;

final class FileContent {
	public File file;
	public byte[] data;
}
