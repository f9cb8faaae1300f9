/*
 * Parsed reply of the sign-in and profile edit calls: error and msg at the top level, and obj
 * holding the session ticket and the user record.
 */
package com.mimeza.voicetool.bean;

/**
 * Reply of Login and EditUserInfo.
 */
public class LoginSuccessBean {
    private int error;
    private String msg;
    private ObjBean obj;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
        return obj;
    }

    /**
     * obj is left null when the reply has no obj key, so check error before reading it.
     */
    public static class ObjBean {
        private String ticket;
        private UserBean user;

        public String getTicket() {
            return ticket;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * The user record as the server sends it. vipTime arrives here as a string while
         * UserInfoBean keeps a long, so copying it over needs parsing.
         */
        public static class UserBean {
            private String authChannel;
            private String userName;
            /**
             * avator is matched to the JSON key by field name, so renaming the field would stop it
             * from being filled.
             */
            private String avator;
            private String token;
            private String vipTime;
            private String nickName;
            private String province;
            /**
             * gender is an int here, while UserInfoBean has both a sex string and a male int.
             */
            private int gender;
            /**
             * type is carried over to UserInfoBean's userType; an absent key reads as 0.
             */
            private int type;
            private int uid;
            private int age;
            private int point;

            public String getAuthChannel() {
                return authChannel;
            }

            public String getUserName() {
                return userName;
            }

            public String getAvator() {
                return avator;
            }

            public String getToken() {
                return token;
            }

            public String getVipTime() {
                return vipTime;
            }

            public String getNickName() {
                return nickName;
            }

            public String getProvince() {
                return province;
            }

            public int getGender() {
                return gender;
            }

            public int getType() {
                return type;
            }

            public int getUid() {
                return uid;
            }

            public int getAge() {
                return age;
            }

            public int getPoint() {
                return point;
            }
        }
    }
}
