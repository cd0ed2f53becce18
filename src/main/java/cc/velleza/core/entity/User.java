/*
 * Serializable minimal user record: numeric Id, login name and display name, with plain getters
 * and setters. It is a slimmer counterpart of R_Users with no password or profile details;
 * toString emits JSON.
 */
package cc.velleza.core.entity;

import java.io.Serializable;

public class User implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so an unset Id reads as 0.
	 */
	public int Id;
	public String LoginName;
	public String UserName;

	public int getId() {
		return Id;
	}

	public void setId(int value) {
		this.Id = value;
	}

	public String getLoginName() {
		return LoginName;
	}

	public void setLoginName(String value) {
		this.LoginName = value;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String value) {
		this.UserName = value;
	}

	public String toString() {
		return cc.velleza.core.util.JsonConverter.toJson(this);
	}
}
