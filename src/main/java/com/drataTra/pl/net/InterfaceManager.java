/*
 * Runs config, login, register and SMS calls on AppExecutors. Each task calls Api.call, which does
 * not throw. It stores any result in CacheUtils and always posts its event through Api.post,
 * whether it succeeded or not. Subscribers learn of both success and failure from that event.
 * Login fetches the config and then logs in within one task, so the config is stored before the
 * login result is posted.
 */
package com.drataTra.pl.net;

import com.drataTra.pl.net.common.dto.SendSmsCodeDto;
import com.drataTra.pl.net.common.vo.UserVO;
import com.drataTra.pl.net.event.AutoLoginEvent;
import com.drataTra.pl.net.event.ConfigEvent;
import com.drataTra.pl.net.event.RegisterLoginEvent;
import com.drataTra.pl.net.event.SendSMSEvent;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;


/**
 * Config, login and register calls. Each runs on AppExecutors and posts its event, success or not.
 */
public class InterfaceManager {

    private static ApiResponse<Map<String, String>> fetchConfig() {
        ApiResponse<Map<String, String>> response = Api.call("api/config", null,
                new TypeToken<Map<String, String>>() {}.getType());
        // Saves only on success; a failed fetch leaves the earlier config in place.
        if (response.isSuccess()) CacheUtils.saveConfig(response.getData());
        return response;
    }

    /** Logs in or registers; a success stores the user (with the password) as logged in. */
    private static ApiResponse<UserVO> userCall(String path, String name, String pass, String code) {
        Map<String, String> body = new HashMap<>();
        body.put("userName", name);
        body.put("password", pass);
        // A null code leaves the "code" key out of the body.
        if (code != null) body.put("code", code);
        ApiResponse<UserVO> response = Api.call(path, body, UserVO.class);
        // Success without data stores nothing, yet the event still reports success.
        if (response.isSuccess() && response.getData() != null) {
            // The password typed in is kept on the stored user.
            response.getData().setPassword(pass);
            CacheUtils.saveUser(response.getData());
        }
        return response;
    }

    public static class LoginInterface {

        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                ApiResponse<Map<String, String>> response = fetchConfig();
                ConfigEvent event = new ConfigEvent();
                // Read after the fetch. It reflects the new config on success, and otherwise the
                // stored value or the default of true.
                event.needVerificationCode = CacheUtils.isNeedVerificationCode();
                Api.post(event, response);
            });
        }

        public static void loadConfigs2() {
            // The same call as loadConfigs.
            loadConfigs();
        }

        /** Loads the config too, then logs in; posts AutoLoginEvent. */
        public static void Login(String name, String pass) {
            AppExecutors.runNetworkIO(() -> {
                // The config result is ignored, so the login goes ahead even when the fetch fails.
                fetchConfig();
                Api.post(new AutoLoginEvent(), userCall("api/user/login", name, pass, null));
            });
        }

        /** Registers without a code (when the server does not ask for one); posts RegisterLoginEvent. */
        public static void registerLogin2(String phone, String pass) {
            AppExecutors.runNetworkIO(() ->
                    Api.post(new RegisterLoginEvent(), userCall("api/user/register", phone, pass, null)));
        }
    }

    public static class RegisterInterface {

        public static void getVerificationCode(SendSmsCodeDto dto) {
            // Object as data type, so the reply's data reaches event.result unparsed into a
            // specific class.
            AppExecutors.runNetworkIO(() ->
                    Api.post(new SendSMSEvent(), Api.call("api/sms/send", dto, Object.class)));
        }

        public static void registerBySmsCode(String phone, String pass, String code) {
            AppExecutors.runNetworkIO(() ->
                    Api.post(new RegisterLoginEvent(), userCall("api/user/register", phone, pass, code == null ? "" : code)));
        }
    }
}
