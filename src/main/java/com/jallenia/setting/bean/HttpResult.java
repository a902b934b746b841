/*
 * Generic response envelope holding a numeric code, a message and a typed result payload.
 */
package com.jallenia.setting.bean;

public class HttpResult<T> {

	public int code;

	public String message;
	
	public T result;

}
