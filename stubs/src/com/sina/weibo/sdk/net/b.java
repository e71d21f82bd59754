package com.sina.weibo.sdk.net;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Weibo SDK's request parameters (the SDK is not rebuilt here).
 */
public final class b {
	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public void a(String key, String value) {
		params.put(key, value);
	}

	/** The parameters as a url-encoded query, in the order added; null values are left out. */
	public String a() {
		StringBuilder q = new StringBuilder();
		try {
			for (Map.Entry<String, String> p : params.entrySet()) {
				if (p.getValue() == null)
					continue;
				if (q.length() > 0)
					q.append('&');
				q.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
		return q.toString();
	}
}
