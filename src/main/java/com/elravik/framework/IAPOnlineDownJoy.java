package com.elravik.framework;

/**
 * The DownJoy payment plug-in, as DownJoyWrapper.initSDK records it.
 */
public class IAPOnlineDownJoy implements InterfaceIAP {
}
