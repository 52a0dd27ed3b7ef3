package com.nordanex.lotteryunitedstates;

import com.parse.ParseClassName;
import com.parse.ParseObject;

/**
 * Bound to the server class "Configuration": one row per app, matched on "packageName".
 */
@ParseClassName("Configuration")
public class Configuration extends ParseObject {
    public Configuration() {
    }
}
