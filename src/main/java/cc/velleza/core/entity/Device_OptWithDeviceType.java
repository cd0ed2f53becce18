/*
 * A serializable record of an int id, a change time and a list of De_OItem entries, each holding
 * an int i and a list of integers d. The Date and the lists are stored and returned by reference.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Device_OptWithDeviceType implements Serializable {
    private static final long serialVersionUID = 5294018541524221389L;

    public int _id;
    public int get_id() {
        return _id;
    }
    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * Returns the same Date object, so changing it through the caller also changes this record.
     */
    public Date getChangeTime() {
        return ChangeTime;
    }

    public void setChangeTime(Date changeTime) {
        ChangeTime = changeTime;
    }

    public Date ChangeTime;

    public List<De_OItem> getDOTItem() {
        return DOTItem;
    }

    public void setDOTItem(List<De_OItem> DOTItem) {
        this.DOTItem = DOTItem;
    }

    public List<De_OItem> DOTItem;

    /**
     * Static nested and Serializable, but serializing works only when the list assigned to d is
     * itself a serializable implementation such as ArrayList.
     */
    public static class De_OItem implements Serializable {
        private static final long serialVersionUID = -3159008928890564811L;
        public int getI() {
            return i;
        }
        public void setI(int i) {
            this.i = i;
        }
        public List<Integer> getD() {
            return d;
        }
        public void setD(List<Integer> d) {
            this.d = d;
        }
        public int i;
        public List<Integer> d;
    }
}
