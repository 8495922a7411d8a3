// Stand-in for Play Billing's Purchase; this stand-in never reports one.
package com.android.billingclient.api;

public class Purchase {
}
