package com.fenneLin.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * A multipart/form-data body: text fields and files in the order added. A file's bytes are read
 * from its stream when it is added, so the caller may close the stream straight after; the body is
 * sent chunked, once.
 */
public final class MultipartForm extends AbstractHttpEntity {
	private final String boundary = "----RenrazoForm" + Long.toHexString(System.nanoTime());
	/** Each part: name, value (String or FileContent), content type of a file (null for a field). */
	private final List<Object[]> parts = new ArrayList<Object[]>();

	public MultipartForm() {
		setContentType("multipart/form-data; boundary=" + boundary);
		setChunked(true);
	}

	public void addField(String name, String value) {
		parts.add(new Object[] { name, value, null });
	}

	public void addFile(String name, InputStream data, String contentType) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = data.read(buf)) != -1;)
			bytes.write(buf, 0, n);
		FileContent file = new FileContent();
		file.data = bytes.toByteArray();
		parts.add(new Object[] { name, file, contentType });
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
				out.write(((FileContent) part[1]).data);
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
