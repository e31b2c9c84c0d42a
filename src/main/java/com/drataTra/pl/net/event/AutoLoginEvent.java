/*
 * Adds nothing to BaseMessageEvent; its class alone tells subscribers what happened.
 */
package com.drataTra.pl.net.event;

import com.drataTra.pl.bean.event.BaseMessageEvent;

public class AutoLoginEvent extends BaseMessageEvent {
}
