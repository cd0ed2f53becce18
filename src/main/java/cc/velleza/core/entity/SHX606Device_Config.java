/*
 * Serializable type with no fields beyond its serialVersionUID, so instances carry no data.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class SHX606Device_Config implements Serializable {

    private static final long serialVersionUID = 1L;

}
