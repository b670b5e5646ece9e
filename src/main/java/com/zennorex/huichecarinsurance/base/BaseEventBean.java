package com.zennorex.huichecarinsurance.base;

/**
 * Event handed to the onEventReceived / onEvent hooks of screens.
 */
public class BaseEventBean {
}
