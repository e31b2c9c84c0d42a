/*
 * A BaseMessageEvent subclass with no fields; only its type marks the result.
 */
package com.drataTra.pl.net.event;

import com.drataTra.pl.bean.event.BaseMessageEvent;

public class RegisterLoginEvent extends BaseMessageEvent {
}
