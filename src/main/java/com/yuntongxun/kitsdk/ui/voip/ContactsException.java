/*
 * Checked exception for contact-related failures; each constructor passes its message and cause
 * straight to Exception.
 */
package com.yuntongxun.kitsdk.ui.voip;

public class ContactsException extends Exception {

	/**
	 * A fixed id keeps the serialized form stable across builds.
	 */
	private static final long serialVersionUID = 8957778315193142579L;

	public ContactsException() {
		super();
	}

	public ContactsException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ContactsException(String detailMessage) {
		super(detailMessage);
	}

	public ContactsException(Throwable throwable) {
		super(throwable);
	}

}
