/*
 * Receives the result of Links.SendHttpPostRequest: an exception or the response body.
 */
package com.nordanex.lotteryunitedstates;

public interface OnRequestCompleteLink {
	void onRequestComplete(Exception exception, String result);
}
