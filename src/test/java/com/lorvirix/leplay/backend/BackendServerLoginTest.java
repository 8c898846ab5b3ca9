package com.lorvirix.leplay.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.Test;

/** The backend stand-in's login over HTTP: SMS code → login_phone → user_info accepts the token, refuses another. */
public class BackendServerLoginTest {
    private final HttpClient client = HttpClient.newHttpClient();

    private JsonObject post(String url, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("token", token);
        return JsonParser.parseString(client.send(request.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    @Test
    public void smsCodeLogsInAndOnlyTheIssuedTokenIsAccepted() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            String api = server.baseUrl() + "/api/v1/cloud_pc/";
            assertEquals(0, post(api + "sms_send_v2", "{\"phone\":\"13900001111\",\"kind\":7}", null).get("code").getAsInt());
            String code = server.smsCode("13900001111");
            assertNotNull(code);
            assertEquals(1, post(api + "app/login_phone", "{\"phone\":\"13900001111\",\"code\":\"x" + code + "\"}", null).get("code").getAsInt());

            JsonObject login = post(api + "app/login_phone", "{\"phone\":\"13900001111\",\"code\":\"" + code + "\",\"kind\":7}", null);
            assertEquals(0, login.get("code").getAsInt());
            String token = login.getAsJsonObject("data").get("token").getAsString();

            JsonObject user = post(api + "app/user_info", "", token);
            assertEquals(0, user.get("code").getAsInt());
            assertEquals("13900001111", user.getAsJsonObject("data").get("phone").getAsString());
            assertEquals(login.getAsJsonObject("data").get("user_id"), user.getAsJsonObject("data").get("user_id"));

            assertEquals(-2, post(api + "app/user_info", "", token + "0").get("code").getAsInt());
        } finally {
            server.stop();
        }
    }
}
