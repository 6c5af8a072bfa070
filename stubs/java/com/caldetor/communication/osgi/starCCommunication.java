package com.caldetor.communication.osgi;

/**
 * Stand-in for the teaching platform's communication service interface, with the call the plug-in
 * makes.
 */
public interface starCCommunication {

    void RegMessageCallBack(MessageCallback callback);
}
