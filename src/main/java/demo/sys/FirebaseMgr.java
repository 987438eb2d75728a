/*
 * Lazily created singleton that forwards login calls to one LoginByMob. Init must run first, since
 * each forwarding method dereferences _login and would throw NullPointerException before it.
 */
package demo.sys;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import demo.mob.LoginByMob;

public class FirebaseMgr {
	private static final String TAG = "LoginMgr";
	private LoginByMob _login;
	private static FirebaseMgr _inst;

	public static FirebaseMgr getInst(){
		if(_inst == null) {
			_inst = new FirebaseMgr();
		}
		return _inst;
	}

	public void Init(Context context) {
		_login = new LoginByMob(context);
	}

	public void login(){
		_login.login();
	}
	public void googleLogin(){
		_login.googleLogin();
	}
	public void googlePlayLogin(){
		_login.googlePlayLogin();
	}




	public void firebaseAuthWithGoogle(GoogleSignInAccount account) {

	}

}
