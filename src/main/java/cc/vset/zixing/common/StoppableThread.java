/*
 * Worker thread that prepares a Looper, then calls the overridable doWork repeatedly. It stops
 * when interrupted, when running is false, or once setFinished marks it done. Afterwards it may
 * run the registered Cleannable, and it always quits the Looper.
 */
package cc.vset.zixing.common;

import android.os.Looper;

public class StoppableThread extends Thread {

    public interface Cleannable {
        void clean(boolean normalExit);
    }

    private boolean running;
    private boolean finished;
    private Cleannable cleannable;
    private LogUtil.AndroidLogger logger = LogUtil.getLogger(this);

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public Cleannable getCleannable() {
        return cleannable;
    }

    /**
     * Only the first non-null Cleannable is kept; later calls are logged but ignored.
     */
    public void setCleannable(Cleannable cleannable) {
        logger.debug("setCleannable",
                "StoppableThread=" + this.hashCode() + ",cleannable="
                        + cleannable);

        if (this.cleannable == null) {
            this.cleannable = cleannable;
        }

    }

    @Override
    public final void run() {
        // A Looper lets doWork create Handlers on this thread; it is prepared only if none exists
        // yet.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        this.running = true;

        try {
            if (false) {
                throw (InterruptedException) null;
            }
            while (true) {
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }

                if (!running) {
                    return;
                }

                // Each doWork call should do one unit of work and return, because the stop checks
                // run only between calls.
                doWork();

                if (finished) {
                    logger.debug("run()", "线程自然终止");
                    return;
                }
            }
        } catch (InterruptedException ex) {
            logger.error3("run()",ex);
        } finally {
            if (!running) {
                cleanUp2(true);
            }
            // Quits the thread's Looper after the work ends, so the thread terminates.
            Looper.myLooper().quit();
        }
    }

    protected void doWork() {

    }

    public void cleanUp2(boolean normalExit) {
        logger.debug("cleanUp()","StoppableThread=" + this.hashCode()
                    + ",cleannable=" + cleannable);
        if (cleannable != null) {
            cleannable.clean(normalExit);
        }
        System.out.println("do clean here");
    }

}
