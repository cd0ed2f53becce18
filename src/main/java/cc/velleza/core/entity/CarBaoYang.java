/*
 * Groups a text and a remark with two lists: schedule items, each pairing a Month count and a Mil
 * value with a list of integers, and price entries, each a name and a price kept as strings.
 * Setters store the given lists by reference, and getters hand back those same lists. The class is
 * not Serializable, unlike its neighbours.
 */
package cc.velleza.core.entity;

import java.util.ArrayList;

public class CarBaoYang {
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object.
     */
    public ArrayList<CarBaoYangItem> getCarBaoYangItem() {
        return CarBaoYangItem;
    }

    public void setCarBaoYangItem(ArrayList<CarBaoYangItem> carBaoYangItem) {
        CarBaoYangItem = carBaoYangItem;
    }

    public ArrayList<CarBaoyangPrice> getCarBaoyangPrice() {
        return CarBaoyangPrice;
    }

    public void setCarBaoyangPrice(ArrayList<CarBaoyangPrice> carBaoyangPrice) {
        CarBaoyangPrice = carBaoyangPrice;
    }

    private String Remark;


    private ArrayList<CarBaoYangItem> CarBaoYangItem;

    /**
     * Non-static inner class, so creating one needs an enclosing CarBaoYang instance (outer.new
     * CarBaoYangItem()), and every item keeps a hidden reference to that instance.
     */
    public class CarBaoYangItem {
        private ArrayList<Integer> GtItem;
        private int Month;

        public int getMonth() {
            return Month;
        }

        public void setMonth(int month) {
            Month = month;
        }

        public int getMil() {
            return Mil;
        }

        public void setMil(int mil) {
            Mil = mil;
        }

        public ArrayList<Integer> getGtItem() {
            return GtItem;
        }

        public void setGtItem(ArrayList<Integer> gtItem) {
            GtItem = gtItem;
        }

        private int Mil;

    }


    private ArrayList<CarBaoyangPrice> CarBaoyangPrice;

    /**
     * Also a non-static inner class, so it is created the same way as CarBaoYangItem and holds a
     * reference to its enclosing object.
     */
    public class CarBaoyangPrice {
        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * The price is text, so nothing here parses it or checks that it is a number.
         */
        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        private String Name;
        private String Price;

    }

}
