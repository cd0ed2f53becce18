/*
 * Starting this thread raises a SessionException away from the calling thread.
 */
package cc.velleza.core.util;

/**
 * 在新线程中抛出会话失效异常
 */
class SessionCheckThread extends Thread {
	final ServiceClient serviceClient;
	SessionCheckThread(ServiceClient newS) {
		super();
		serviceClient = newS;
	}

	@Override
	public void run() {	
		// Uncaught here, so it ends only this thread and goes to its uncaught-exception handler.
		throw new SessionException("The Session Has Been Destroy! Please Login In Again!");
	}
}
