/*
 * Holds an int, three name strings and a list of nested DOI entries, each with three names of its
 * own, two ints and an interface name. Both levels pick a display name from a Locale by the same
 * rule. DOI can also turn its O string into a VellezaApi constant.
 */
package cc.velleza.core.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public class DOG implements Serializable {
    private static final long serialVersionUID = -4095111844598859073L;
    private int d;
    private String H;
    private String E;
    private String G;
    private List<DOI> I;


    public int getD() {
        return d;
    }

    public String getH() {
        return H;
    }

    public void setH(String nameZh) {
        this.H = nameZh;
    }

    public String getE() {
        return E;
    }

    public void setE(String defaultName) {
        this.E = defaultName;
    }

    public void setD(int d) {
        this.d = d;
    }

    public String getG() {
        return G;
    }

    public void setG(String nameCn) {
        this.G = nameCn;
    }

    public List<DOI> getI() {
        return I;
    }

    public void setI(List<DOI> items) {
        this.I = items;
    }

    /**
     * Uses E by default; for language zh it uses G when the country is CN and H otherwise.
     * Examples: zh_CN gives G, zh_TW gives H, plain zh (empty country) gives H, en_US gives E. A
     * null locale throws NullPointerException, and an unset chosen field returns null with no
     * fallback to E.
     */
    public String getName(Locale loc) {
        String language = loc.getLanguage();
        String country = loc.getCountry();
        String name = this.E;
        if ("zh".equals(language)) {
            name = "CN".equals(country) ? this.G : this.H;
        }

        return name;
    }

    /**
     * Static nested class, so instances exist without a DOG and serialize on their own.
     */
    public static class DOI implements Serializable {
        private static final long serialVersionUID = -4456903598540316281L;
        private int I;
        private String H;
        private String E;
        private String L;
        private String O;
        private int P;

        public int getI() {
            return I;
        }

        public void setI(int type) {
            this.I = type;
        }

        public String getH() {
            return H;
        }

        public void setH(String nameZh) {
            this.H = nameZh;
        }

        public String getE() {
            return E;
        }

        public void setE(String defaultName) {
            this.E = defaultName;
        }

        public String getL() {
            return L;
        }

        public void setL(String nameCn) {
            this.L = nameCn;
        }

        public String getO() {
            return O;
        }

        public void setO(String apiName) {
            this.O = apiName;
        }

        public int getP() {
            return P;
        }

        public void setP(int sortOrder) {
            this.P = sortOrder;
        }

        /**
         * Same rule as DOG.getName, except that zh_CN selects L instead of G.
         */
        public String getName(Locale loc) {
            String language = loc.getLanguage();
            String country = loc.getCountry();
            String name = this.E;
            if ("zh".equals(language)) {
                name = "CN".equals(country) ? this.L : this.H;
            }

            return name;
        }

        /**
         * Throws RuntimeException when O is null; VellezaApi.valueOf also throws
         * IllegalArgumentException when the name matches no constant.
         */
        public VellezaApi getVellezaApi() {
            if (this.O == null) throw new RuntimeException("Interface can not be null!");
            // The lookup is by exact name, so any difference in case or whitespace in O makes it
            // fail.
            String api = new String(this.O);
            // enum constants carry the interface name as it is, '_' included
            return VellezaApi.valueOf(api);
        }
    }
}
