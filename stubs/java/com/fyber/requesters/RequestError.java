// Stand-in for the Fyber SDK (ad services are not rebuilt here): only the members the app calls.
package com.fyber.requesters;

public class RequestError {
    private final String description;

    RequestError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
