/*
 * Cleanup hook for a StoppableThread: it clears PopMessageHandler.running, records whether the
 * thread finished and closes the handler's socket if one is open.
 */
package cc.vset.zixing.business;

import cc.vset.zixing.common.StoppableThread;

class PopMessageCleaner implements StoppableThread.Cleannable {
	final PopMessageHandler owner;
	final StoppableThread thread;

	PopMessageCleaner(PopMessageHandler owner, StoppableThread thread) {
		this.owner = owner;
		this.thread = thread;
	}

	@Override
	public void clean(boolean finished) {
		PopMessageHandler.running = false;
		thread.setFinished(finished);
		if (owner.popSocket != null) {
			owner.popSocket.close();
		}
	}
}
