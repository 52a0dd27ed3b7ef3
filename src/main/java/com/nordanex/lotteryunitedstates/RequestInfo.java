/*
 * Parse object subclass registered under the class name "RequestInfo", with no fields.
 */
package com.nordanex.lotteryunitedstates;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("RequestInfo")
public class RequestInfo extends ParseObject {
    public RequestInfo() {
    }
}
