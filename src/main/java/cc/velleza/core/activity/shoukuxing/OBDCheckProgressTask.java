/*
 * Replays the loaded check results as a timed progress animation. For each item it posts a code-1
 * message with the percentage and item text to the activity's handler and pauses 200 ms; after the
 * last item it sends code 2.
 */
package cc.velleza.core.activity.shoukuxing;

import android.os.Message;

import cc.velleza.core.entity.SHX913Response;

class OBDCheckProgressTask implements Runnable {
    final OBDCheckHandler owner;

    OBDCheckProgressTask(OBDCheckHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.owner.states != null) {

            Message m;
            int count = owner.owner.states.size();
            for (int i = 0; i < count; i++) {
                // With 4 items, progress goes 25, 50, 75, 100; the int cast truncates, so with 3
                // items it goes 33, 66, 100.
                SHX913Response resp = owner.owner.states.get(i);

                // progress is set on each step from the share of items done so far.
                owner.owner.progress = (int) (((double) (i + 1) / (double) count) * 100);

                m = owner.owner.handler.obtainMessage();
                m.what = 1;
                m.arg1 = owner.owner.progress;
                m.obj = resp.getName() + "," + resp.getName() + "\u03aa:" + resp.getValue()
                        + resp.getDanwei();

                owner.owner.handler.sendMessage(m);
                try {

                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            owner.owner.handler.sendEmptyMessage(2);
        }
    }
}
