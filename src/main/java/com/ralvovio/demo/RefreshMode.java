package com.ralvovio.demo;

/** How a list load shows itself: Get with the list's loading state, Refresh with the pull-to-refresh spinner. */
public enum RefreshMode {
    Get, Refresh
}
