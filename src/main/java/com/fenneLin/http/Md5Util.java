/*
 * Returns the MD5 digest of a string's default-charset bytes as 32 lowercase hex characters, or
 * null after printing the stack trace if hashing fails.
 */
package com.fenneLin.http;

import java.security.MessageDigest;

public final class Md5Util {

	static char hexDigits[] = {'0','1','2','3','4','5','6','7',                      
	            '8','9','a','b','c','d','e','f'};
	public static String md5(String str)
	{
		try {
			byte[] btInput = str.getBytes();
			// 获得MD5摘要算法的 MessageDigest 对象
			MessageDigest mdInst = MessageDigest.getInstance("MD5");
			// 使用指定的字节更新摘要
			mdInst.update(btInput);
			// 获得密文
			byte[] md = mdInst.digest();
			// 把密文转换成十六进制的字符串形式
			int j = md.length;
			char hexChars[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md[i];
				// The byte is sign-extended, so the mask is needed: 0xAB yields 'a' here, then 'b'
				// below.
				hexChars[k++] = hexDigits[byte0 >>> 4 & 0xf];
				hexChars[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(hexChars);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}	
	
}
