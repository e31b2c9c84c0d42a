package com.drataTra.pl.net.event;

import com.drataTra.pl.bean.event.BaseMessageEvent;

public class ConfigEvent extends BaseMessageEvent {
    /** From the config just loaded, or the cached one when loading failed. */
    public boolean needVerificationCode;

    public boolean isNeedVerificationCode() {
        return needVerificationCode;
    }
}
