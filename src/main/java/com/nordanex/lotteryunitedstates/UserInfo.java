package com.nordanex.lotteryunitedstates;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * Bound to the server class "UserInfo", which holds the registered emails.
 */
@ParseClassName("UserInfo")
public class UserInfo extends ParseObject {
    public UserInfo() {
    }
}
