// Stand-in for the DownJoy sign-in SDK (not served): the answer of one of its dialogs.
package com.downjoy;

public interface CallbackListener<T> {
	public void callback(int status, T data);
}
