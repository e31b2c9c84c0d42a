package app.util;

public class PhoneUtils {
    /** A mainland China mobile number: 11 digits starting 13 to 19. */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
