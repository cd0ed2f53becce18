/*
 * Serializable result holder with public fields for a success flag, an API string, an ApiAction
 * and an untyped result object, with no accessors.
 */
package cc.velleza.core.entity;

import cc.velleza.core.config.ApiAction;

import java.io.Serializable;

public class ReturnValue implements Serializable{
	
	private static final long serialVersionUID = -567557373778520816L;

	public boolean isSuccess;
	
	public String api;
	
	public ApiAction acton;
	
	public Object result;
}
