// Stand-in for the Yuntongxun IM kit change notifier (com.yuntongxun.kitsdk.db.WorkObservable).
package com.yuntongxun.kitsdk.db;

import java.util.ArrayList;
import java.util.List;

public class WorkObservable {

    private static final WorkObservable instance = new WorkObservable();
    private final List<OnMessageChange> observers = new ArrayList<OnMessageChange>();

    public static WorkObservable getInstance() {
        return instance;
    }

    public synchronized void registerObserver(OnMessageChange observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregisterObserver(OnMessageChange observer) {
        observers.remove(observer);
    }

    public void notifyChanged(String key) {
        List<OnMessageChange> copy;
        synchronized (this) {
            copy = new ArrayList<OnMessageChange>(observers);
        }
        for (OnMessageChange observer : copy) {
            observer.onChanged(key);
        }
    }
}
