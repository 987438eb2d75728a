/*
 * Process-wide singleton that owns the app's setting objects and the bridge to the Laya game's
 * JavaScript. preInit stores the context and creates every setting object, and afterInit then runs
 * https setup followed by each setting's Init in a fixed order. The lifecycle and permission
 * methods forward to the matching setting, so all of them need preInit to have run first. runJS is
 * the path every native result shown here takes to reach the game.
 */
package demo.sys;

import android.content.Context;
import android.util.Log;

import demo.sys.setting.LayaSetting;
import demo.sys.setting.NetworkSetting;
import demo.sys.setting.PermissionsSetting;
import demo.sys.setting.UpdateSetting;
import demo.sys.setting.VirtualMenuSetting;

import layaair.game.browser.ConchJNI;

public class SysMgr {

	private final static String TAG = "SysMgr";

	private static SysMgr _inst;

	private Context _context;
	private VirtualMenuSetting _virtualMenuSetting;//虚拟键盘隐藏
	private PermissionsSetting _permissionsSetting;//权限相关设置
	private LayaSetting _layaSetting;//laya引擎初始化代码
	private NetworkSetting _networkSetting;//网络请求相关设置
	private UpdateSetting _updateSetting;//apk热更相关设置

	public static SysMgr getInst(){
		if(_inst == null) {
			_inst = new SysMgr();
		}
		return _inst;
	}

	public void preInit(Context context){//laya引擎初始前置设置
		_context = context;

		/*隐藏虚拟键盘*/
		_virtualMenuSetting = new VirtualMenuSetting();

		/*权限设置*/
		_permissionsSetting = new PermissionsSetting();

		/*laya引擎初始化相关设置*/
		_layaSetting = new LayaSetting();

		/*网络设置*/
		_networkSetting = new NetworkSetting();

		/*apk热更设置*/
		_updateSetting = new UpdateSetting();

	}

	public void afterInit() {//laya引擎初始化完毕后续设置
		/*初始化Https*/
		initHttps();

		/*隐藏虚拟键盘*/
		_virtualMenuSetting.Init();

		/*权限设置*/
		_permissionsSetting.Init();

		/*laya引擎初始化相关设置*/
		_layaSetting.Init();

		/*网络设置*/
		_networkSetting.Init();

		/*apk热更设置*/
		_updateSetting.Init();

	}

	public LayaSetting getLayaSetting(){
		return _layaSetting;
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		/*隐藏虚拟键盘*/
		_virtualMenuSetting.onWindowFocusChanged(hasFocus);
	}
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
		/*权限设置*/
		_permissionsSetting.onRequestPermissionsResult(requestCode,permissions,grantResults);
	}

	public void initLayaEngine(){
		/*laya引擎初始化相关设置*/
		_layaSetting.initEngine();
	}

	/*网络是否打开*/
	public boolean isOpenNetwork(){
		return _networkSetting.isOpenNetwork();
	}
	public void onPause() {
		_layaSetting.onPause();
	}

	public void onDestroy() {
		_layaSetting.onDestroy();
	}

	public void onResume(){
		_layaSetting.onResume();
		// The net flag is cleared before the update check, so a later resume does not repeat the
		// check unless the flag is set again.
		if (_updateSetting.getNetSetting()) {
			_updateSetting.setNetSetting(false);
			_updateSetting.checkApkUpdate();
		}
	}

	public void runJS(String js){
		// Calls made before the game reports ready are dropped with an error log rather than
		// queued, so a login or ad result that arrives that early never reaches the game.
		if(_layaSetting == null || !_layaSetting.getGameReady()){
			Log.e(TAG,"laya还未启动,不能执行js");
		}else {
			ConchJNI.RunJS(js);
		}
	}

	private void initHttps(){

	}
}
