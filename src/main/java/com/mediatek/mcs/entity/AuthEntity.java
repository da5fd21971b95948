package com.mediatek.mcs.entity;

/**
 * Gson models of the sign-in reply ({"token", "accessToken"}) and the token verify reply
 * ({"results": {"token", "accessToken"}}).
 */
public class AuthEntity extends McsEntity {

    public static class Token extends McsEntity {
        private String token;
        private String accessToken;

        public String getToken() {
            return token;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }

    public static class AccessToken extends McsEntity {
        private Token results;

        public Token getResults() {
            return results;
        }
    }
}
