/*
 * Unchecked exception, so throwing it needs no throws clause.
 */
package cc.velleza.core.util;

/**
 * 会话失效且无法重新登录
 */
public class SessionException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public SessionException(String message) {
		super(message);
	}
}
