package com.fenneLin.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * A multipart/form-data body: text fields and files in the order added. The files are read from
 * their streams while the request is sent, so the length is unknown (sent chunked) and the body
 * can be sent once.
 */
public final class MultipartForm extends AbstractHttpEntity {
	private final String boundary = "----RenrazoForm" + Long.toHexString(System.nanoTime());
	/** Each part: name, value (String or InputStream), content type of a file (null for a field). */
	private final List<Object[]> parts = new ArrayList<Object[]>();

	public MultipartForm() {
		setContentType("multipart/form-data; boundary=" + boundary);
		setChunked(true);
	}

	public void addField(String name, String value) {
		parts.add(new Object[] { name, value, null });
	}

	public void addFile(String name, InputStream data, String contentType) {
		parts.add(new Object[] { name, data, contentType });
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		for (Object[] part : parts) {
			StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n");
			head.append("Content-Disposition: form-data; name=\"").append(part[0]).append('"');
			if (part[2] != null)
				head.append("; filename=\"").append(part[0]).append("\"\r\nContent-Type: ").append(part[2]);
			out.write(head.append("\r\n\r\n").toString().getBytes("UTF-8"));
			if (part[2] == null) {
				out.write(((String) part[1]).getBytes("UTF-8"));
			} else {
				InputStream in = (InputStream) part[1];
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;)
					out.write(buf, 0, n);
				in.close();
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.flush();
	}

	@Override
	public boolean isRepeatable() {
		return false;
	}

	@Override
	public long getContentLength() {
		return -1;
	}

	@Override
	public InputStream getContent() {
		throw new UnsupportedOperationException("a multipart form is only written out");
	}

	@Override
	public boolean isStreaming() {
		return true;
	}
}
