/*
 * Signs the player in anonymously with Firebase Auth and reports the outcome both to the game's
 * JavaScript, through SysMgr.runJS, and to the event reporter. login starts the sign-in and
 * reports the start at once. The completion listener later stores the user's uid as the open id,
 * shares it with ReportUtil and calls jsbridge_loginBack, or calls jsbridge_loginError on failure.
 * onComplete, onCancel and onDenied send their own JS callbacks and report results tagged with
 * PF_WX.
 */
package demo.mob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import demo.bean.UserInfoBean;
import demo.def.PlatformTypeDef;
import demo.report.ReportDef;
import demo.report.ReportMgr;
import demo.report.ReportUtil;
import demo.sys.SysMgr;

public class LoginByMob {
	private static String TAG = "LoginByMob";
	private Context _context;
	private String _openId;

	private FirebaseAnalytics _firebaseAnalytics;
	private FirebaseAuth _firebaseAuth;

	public static UserInfoBean userInfo;

	/**
	 * The context must be an Activity, because login casts it to one when adding the listener.
	 */
	public LoginByMob(Context context) {
		this._context = context;
		_firebaseAnalytics=FirebaseAnalytics.getInstance(context);
		_firebaseAuth = FirebaseAuth.getInstance();
	}

	public boolean isAuthValid(String platform) {
		return false;
	}

	public String getOpenId() {
		return _openId;
	}

	public void login(){
		_firebaseAuth.signInAnonymously()
				.addOnCompleteListener(((Activity)_context), new OnCompleteListener<AuthResult>() {
					@Override
					public void onComplete(Task<AuthResult> task) {
						if (task.isSuccessful()) {
							// Sign in success, update UI with the signed-in user's information
							Log.d(TAG, "signInAnonymously:success");
							FirebaseUser user = _firebaseAuth.getCurrentUser();
							_openId = user.getUid();
							// ReportUtil reads this static value into every later report URL, so
							// reports made before sign-in finishes carry an empty openid.
							ReportUtil.GameOpenid = _openId;
							// For a uid of abc the game runs
							// jsbridge_loginBack('{"openid":"abc"}').
							String js = "jsbridge_loginBack('" + String.format("{\"openid\":\"%s\"}", _openId) + "')";
							SysMgr.getInst().runJS(js);
							//Firebase匿名登录结束
							ReportMgr.getInst().reportEvent(ReportDef.REPORT_LOGIN_ANONYMOUS_END);//Firebase匿名登录result=1

						} else {
							// If sign in fails, display a message to the user.
							Log.d(TAG, "signInAnonymously:failure", task.getException());
							Log.d(TAG, "login onDenied: platform: firebase");
							String js = "jsbridge_loginError('')";
							SysMgr.getInst().runJS(js);
							ReportMgr.getInst().reportEvent(ReportDef.REPORT_LOGIN_ANONYMOUS_ERROR);//Firebase匿名登录result=2
						}
					}
				});

		// Reported as soon as sign-in is requested, without waiting for its result.
		ReportMgr.getInst().reportEvent(ReportDef.REPORT_LOGIN_ANONYMOUS_START);//Firebase匿名登录开始
		ReportMgr.getInst().setNoSplashStamp();//带上没有闪屏标志
	}

	public void getAccessToken(String code){
		Log.i(TAG, "getAccessToken->" + code);
	}

	public void googleLogin(){

	}

	public void googlePlayLogin(){

	}

	public void getUserInfo(String openid , String accessToken){

	}

	public void onComplete(String openid){
		// The open id goes raw between single quotes, so for abc the game runs
		// jsbridge_loginComplete('abc').
		String js = String.format("jsbridge_loginComplete('%s')", openid);
		SysMgr.getInst().runJS(js);
		ReportMgr.getInst().reportEvent(ReportDef.REPORT_LOGINPLATFORM_END,PlatformTypeDef.PF_WX);//wx授权登录result=1
	}

	public void onCancel(){
		Log.d(TAG, "login onCancel: platform: " + PlatformTypeDef.PF_WX);
		String js = "jsbridge_loginCancel('')";
		SysMgr.getInst().runJS(js);
		// Cancel sends tag 1 and denial sends tag 2 under the same error event, which is how
		// reports tell the two apart.
		ReportMgr.getInst().reportEvent(ReportDef.REPORT_LOGINPLATFORM_ERROR,PlatformTypeDef.PF_WX,"1");//wx授权登录result=2
	}

	public void onDenied(){
		Log.d(TAG, "login onDenied: platform: " + PlatformTypeDef.PF_WX);
		String js = "jsbridge_loginError('')";
		SysMgr.getInst().runJS(js);
		ReportMgr.getInst().reportEvent(ReportDef.REPORT_LOGINPLATFORM_ERROR,PlatformTypeDef.PF_WX,"2");//wx授权登录result=3
	}

}
