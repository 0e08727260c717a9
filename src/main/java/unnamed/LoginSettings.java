package unnamed;

/** The saved login (Treasure preferences): AES-encrypted JSON of LoginResultModel and of UserInfoResult. */
public interface LoginSettings {
    String getLoginInfo();

    void setLoginInfo(String loginInfo);

    String getUserInfo();

    void setUserInfo(String userInfo);
}
