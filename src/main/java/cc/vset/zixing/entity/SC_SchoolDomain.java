/*
 * Adds a Domain string to the inherited SC_SchoolPar fields, and toString renders the whole object
 * as JSON through JSONHelper.
 */
package cc.vset.zixing.entity;

import cc.vset.zixing.common.JSONHelper;

import java.io.Serializable;

public class SC_SchoolDomain extends SC_SchoolPar implements Serializable {
	
	public String Domain;

	public String getDomain() {
		return Domain;
	}

	public void setDomain(String domain) {
		Domain = domain;
	}

	@Override
	public String toString() {
		return JSONHelper.toJsonString(this);
	}
}
