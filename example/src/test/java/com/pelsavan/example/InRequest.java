package com.pelsavan.example;

import org.junit.After;
import org.junit.Before;

/** Each test runs in a JSF request of its own, as the host starts it for a page. */
public abstract class InRequest {
    @Before
    public void startRequest() {
        Host.startRequest();
    }

    @After
    public void endRequest() {
        Host.endRequest();
    }
}
