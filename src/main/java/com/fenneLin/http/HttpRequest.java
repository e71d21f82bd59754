/*
 * Wraps one Apache HttpGet or HttpPost together with its priority, callback, user data and the
 * progress and result recorded for it. The main constructor normalises the URL, builds the request
 * and stamps it with fixed Accept headers plus device, build, network and user headers. The
 * shorter constructors delegate to it with a fixed priority. setPostData adds a POST body, and
 * abort stops the underlying request.
 */
package com.fenneLin.http;

import android.text.format.Time;

import com.fenneLin.account.UserManager;
import com.fenneLin.activityComm.AppUtils;
import com.fenneLin.application.MyApplication;

import java.net.URI;
import java.util.Hashtable;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;

public final class HttpRequest {
	private String url;
    protected HttpRequestBase request;
    private HttpMethod method;
    private HttpCallback callback;
    private int priority = -1;
    private boolean aborted = false;
    private boolean done = false;
    private boolean postDataSet = false;
    private boolean cached;
    /**
     * Keyed "status_code" and "body_obj"; null only after the no-argument constructor, where the
     * setters do nothing and the getters return -1 and null.
     */
    private Hashtable extras;
    private int progress = 0;
    private int totalSize = -1;
    public Object userData = null;
	private String referer;
	/**
	 * Builds no request: url, method, callback and extras stay null, and only priority is set, to
	 * Integer.MAX_VALUE.
	 */
	public HttpRequest() 
	{
		priority = Integer.MAX_VALUE;
	}

    public HttpRequest(int priority, String url, HttpMethod method,
                       HttpCallback callback) {
    	if(!url.startsWith("http://") && !url.startsWith("https://"))
    		url = "http://" + url;
        this.cached = false;
        this.priority = priority;
        this.url = url;
        this.method = method;
        this.callback = callback;
        url = url.replaceAll(" ", "%20");
        // Any other method, null included, leaves request null, so both header blocks are skipped.
        if (method == HttpMethod.METHOD_GET) {
            request = new HttpGet(url);
        } else if (method == HttpMethod.METHOD_POST) {
            request = new HttpPost(url);
        }
        this.extras = new Hashtable();
        if(request != null) {
            request.setHeader("Accept-Encoding", "gzip, deflate");
            request.setHeader("Accept-Language",
                                  "en-us,zh-cn,zh-tw,en-gb,en;q=0.7,*;q=0.3");
            
            // big5,gb2312,gbk,utf-8,ISO-8859-1
            request.setHeader("Accept-Charset",
                                  "big5,gb2312,gbk,utf-8,ISO-8859-1;q=0.7,*;q=0.7");
            request.setHeader("Accept",
                                  "text/html,application/xml;q=0.9,application/xhtml+xml,text/xml;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
        }
        if(request != null)
        {
        	 request.setHeader("info-imei", MyApplication.imei);
        	 request.setHeader("info-channel", MyApplication.channel);
        	 request.setHeader("info-mac", AppUtils.getMacAddress());
        	 request.setHeader("info-androiid", AppUtils.getAndroidId());
        	 request.setHeader("info-imsi", AppUtils.getSubscriberId());
             request.setHeader("info-version", String.valueOf(MyApplication.versionCode));
             request.setHeader("info-subversion", String.valueOf(MyApplication.subVersion));
             request.setHeader("info-model", android.os.Build.MODEL);
             request.setHeader("info-os", android.os.Build.VERSION.RELEASE);
             request.setHeader("info-platform", "android");
             request.setHeader("info-dt", "phone");
             Time nowtime = new Time();
             nowtime.setToNow();//获取当前时间
             // info-time is the current time in milliseconds as text, and info-vcode hashes it
             // with versionCode appended, e.g. time "1000" and version 7 hash "10007".
             String t = String.valueOf(nowtime.toMillis(true));
             request.setHeader("info-time", t);
             request.setHeader("info-vcode", Md5Util.md5(t + MyApplication.versionCode));///MD5(时间戳+版本号)
             String userId = UserManager.getInstance().getUser().getUserId();
             // A null user id is sent as the text "null", since String.valueOf takes the Object
             // overload.
             request.setHeader("info-userid", String.valueOf(userId));
             // The auth token is sent only for a signed-in user (a non-blank user id).
             if(AppUtils.isNotBlank(userId))
            	 request.setHeader("x-auth-token", UserManager.getInstance().getUser().getAuthToken());
             request.setHeader("info-product", String.valueOf(MyApplication.productCode));
             request.setHeader("info-sv", String.valueOf(MyApplication.svCode));
             request.setHeader("info-network", String.valueOf(AppUtils.getNetworkType()));
        }
    }

    public HttpRequest(String url, HttpMethod method, HttpCallback callback,Object userData) {
    	this(100, url, method, callback);
    	this.userData = userData;
    }
    public HttpRequest(String url, HttpCallback callback)
    {
    	this(4, url, HttpMethod.METHOD_GET,callback);
    }
    public final HttpCallback getCallback() {
        return callback;
    }
    public final void setStatusCode(int code) {
        if (this.extras != null) {
            extras.put("status_code", Integer.valueOf(code));
        }
    }
    public final void setBodyObject(Object body) {
        if (this.extras != null) {
            extras.put("body_obj", body);
        }
    }
    public final void setUrl(String url) {
        this.url = url;
        // Neither adds a scheme nor encodes spaces; URI.create throws IllegalArgumentException on
        // a string that is not a valid URI, such as one with a space.
        request.setURI(URI.create(url));
    }
    public final void setPostData(HttpEntity entity) {
        if (entity == null) {
            return;
        }
        // Only one entity per POST: a non-POST request or a second call throws, while a null
        // entity is ignored before either check.
        if (method != HttpMethod.METHOD_POST ||
                postDataSet) {
            // sneakyThrow always throws the given checked Exception itself; the throw keyword here
            // only tells the compiler that this branch ends.
            throw HttpRequest.<RuntimeException>sneakyThrow(new Exception(
                "the method should be METHOD.METHOD_POST or is already set post data"));
        }
        ((HttpPost) request).setEntity(entity);
        postDataSet = true;
    }
    public final String getUrl() {
        return url;
    }
    public final int getStatusCode() {
        if (this.extras != null &&
                extras.containsKey("status_code")) {
            return ((Integer) extras.get("status_code")).intValue();
        }
        // -1 when no status was stored, the same value HttpCallback uses for failure.
        return -1;
    }
    public final Object getBodyObject() {
        return (this.extras != null &&
                extras.containsKey("body_obj")) ?
        extras.get("body_obj") : null;
    }
    public final void setProgress(int progress) {
        this.progress = progress;
    }
    public final void setReferer(String referer)
    {
    	this.referer = referer;
    }
    public final String getReferer()
    {
    	return referer;
    }
    public final int getProgress() {
        return this.progress;
    }
    public final void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
    public final int getTotalSize() {
        return this.totalSize;
    }
    public final void abort() {
        // The aborted flag is set only when a request exists, so isAborted stays false after the
        // no-argument constructor.
        if (request != null) {
            aborted = true;
            request.abort();
        }
    }
    public final boolean isAborted() {
        return aborted;
    }
    public final boolean isDone() {
        return done;
    }
    public final boolean isCached() {
        return cached;
    }
    public final HttpRequestBase getRequest()
    {
        return request;
    }
    public final int getPriority() {
        return priority;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed;
        // erasure makes the cast a no-op at run time, so the original exception propagates
        // unchanged.
        throw (T) thrown;
    }
}
