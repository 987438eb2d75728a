package demo.bean;

/** A platform user's profile, as LoginByMob.userInfo holds it. */
public class UserInfoBean {
}
