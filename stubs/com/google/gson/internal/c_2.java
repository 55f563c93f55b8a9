package com.google.gson.internal;

/** Stand-in for an internal that a copied NTP client (app.analytics2.NtpClient) names as its default time source; nothing calls a member of it. */
public class c_2 {
}
