package com.caldetor.commnication.osgi.log;

/**
 * Stand-in for the teaching platform's log service interface, with the calls the plug-in makes.
 */
public interface Log_interface {

    void Write(String text, int code);

    void Write(String text);
}
