/*
 * During writeTo, wraps the output stream to count bytes and passes the running total to the
 * listener after each write; without a listener the stream is used as is.
 */
package cc.vset.zixing.common;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 上传时报告已写出字节数的MultipartEntity.
 */
public class CustomMultipartEntity extends MultipartEntity {

	private final ProgressListener listener;

	public CustomMultipartEntity(ProgressListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void writeTo(final OutputStream outstream) throws IOException {
		super.writeTo(listener == null ? outstream : new FilterOutputStream(outstream) {
			// Starts at zero on each writeTo call, since each call wraps a new stream.
			private long transferred;

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				out.write(b, off, len);
				transferred += len;
				listener.onProgress(transferred);
			}

			@Override
			public void write(int b) throws IOException {
				out.write(b);
				listener.onProgress(++transferred);
			}
		});
	}

	public static abstract class ProgressListener {
		private long totalLength;

		public void setTotalLength(long totalLength) {
			this.totalLength = totalLength;
		}

		/** 已传字节占总长度的百分比(0-100) */
		public int getPercent(long currentSize) {
			// setTotalLength must be called first: 2500 of 10000 bytes gives 25, and a total of 0
			// gives 0.
			return totalLength <= 0 ? 0 : (int) (currentSize * 100 / totalLength);
		}

		public abstract void onProgress(long currentSize);
	}
}
