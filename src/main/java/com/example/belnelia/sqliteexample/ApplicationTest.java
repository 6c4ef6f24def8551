/*
 * Runs the stock instrumentation test harness against the plain Application class.
 */
package com.example.belnelia.sqliteexample;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
