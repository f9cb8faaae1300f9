/*
 * Plain holder of the profile, with a getter and setter for every field. String fields default to
 * "", so getters return non-null on a new bean. A key missing from stored JSON keeps that default,
 * but a key stored as null can still make the field null.
 */
package com.mimeza.voicetool.bean;

/**
 * The signed-in user's profile, kept as JSON in the preferences. A new bean is the signed-out
 * user.
 */
public class UserInfoBean {
    private boolean login;
    private String authChannel = "";
    private String nickName = "";
    private String openId = "";
    private String headSrc = "";
    private String ticket = "";
    private String token = "";
    private String sex = "";
    private String location = "";
    /**
     * vipTime is a long here, unlike the string vipTime in LoginSuccessBean.UserBean, so copying
     * it across needs parsing.
     */
    private long vipTime;
    /**
     * male and sex both describe gender, one as an int and one as a string; each is set on its
     * own, and nothing here keeps them in step.
     */
    private int male;
    /**
     * userType, uid, age and point start at 0 on a new bean until a sign-in fills them.
     */
    private int userType;
    private int uid;
    private int age;
    private int point;

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getAuthChannel() {
        return authChannel;
    }

    public void setAuthChannel(String authChannel) {
        this.authChannel = authChannel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getHeadSrc() {
        return headSrc;
    }

    public void setHeadSrc(String headSrc) {
        this.headSrc = headSrc;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getVipTime() {
        return vipTime;
    }

    public void setVipTime(long vipTime) {
        this.vipTime = vipTime;
    }

    public int getMale() {
        return male;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
