package com.elravik.framework;

/**
 * The payment plug-in of a channel.
 */
public interface InterfaceIAP {
}
