/*
 * Declares no fields or methods, so it holds no ids.
 */
package com.evnorex.robi_airtel_super_app;

public class BR {
}
