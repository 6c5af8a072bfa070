package com.caldetor.communication.osgi;

/**
 * Stand-in for the teaching platform's message callback type; the plug-in only holds and clears
 * it.
 */
public interface MessageCallback {
}
