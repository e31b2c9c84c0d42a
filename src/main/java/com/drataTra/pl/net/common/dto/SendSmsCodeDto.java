/*
 * Carries a single phone number as a public field.
 */
package com.drataTra.pl.net.common.dto;

public class SendSmsCodeDto {
    public String phone;

    public SendSmsCodeDto(String phone) {
        this.phone = phone;
    }
}
