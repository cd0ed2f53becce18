/*
 * Serializable holder for three int values, CV, PV and SV, each reachable both as a public field
 * and through a getter and setter pair.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class SHX007ScenemodeEntity  implements Serializable {
    public int CV;
    public int PV;
    public int SV;

    public int getCV() {
        return CV;
    }

    public void setCV(int value) {
        this.CV = value;
    }

    public int getSV() {
        return SV;
    }

    public void setSV(int SV) {
        this.SV = SV;
    }

    public int getPV() {
        return PV;
    }

    public void setPV(int PV) {
        this.PV = PV;
    }
}
