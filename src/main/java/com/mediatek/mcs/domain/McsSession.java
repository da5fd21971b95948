package com.mediatek.mcs.domain;

import com.mediatek.mcs.entity.AuthEntity;
import com.mediatek.mcs.pref.McsUser;
import com.mediatek.mcs.pref.McsUserInfo;

/**
 * The signed-in session: a facade over the stored user and user info. The bearer of every authed
 * request comes from here.
 */
public final class McsSession {

    private static McsSession INSTANCE = new McsSession();
    private McsResponse.SuccessListener successListener;
    private McsResponse.ErrorListener errorListener;

    private McsSession() {
    }

    public static McsSession getInstance() {
        return INSTANCE;
    }

    public McsUser getCurrentUser() {
        return McsUser.getInstance();
    }

    public McsUserInfo getUserInfo() {
        return McsUserInfo.getInstance();
    }

    public String getAccessToken() {
        return getCurrentUser().getAccessToken();
    }

    /**
     * Sign-in screens clear both listeners with null once the session is set up.
     */
    public void setSuccessListener(McsResponse.SuccessListener successListener) {
        this.successListener = successListener;
    }

    public void setErrorListener(McsResponse.ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    /**
     * Stores the token and access token of a token refresh or Labs exchange. Email, password and
     * remember-me keep their values.
     */
    public void saveTokenResultsToPref(AuthEntity.Token results) {
        McsUser user = getCurrentUser();
        user.setToken(results.getToken());
        user.setAccessToken(results.getAccessToken());
        user.savePref();
    }
}
