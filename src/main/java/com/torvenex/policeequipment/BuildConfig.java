package com.torvenex.policeequipment;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
