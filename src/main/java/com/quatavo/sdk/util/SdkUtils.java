/*
 * Static Android helpers for the SDK (unit conversion, reflective resource lookup, package and
 * device queries, file cleanup, MD5 checks, root detection through a shell, RSA encryption) sit
 * beside instance methods that read and write rows of xsdk_user_table through a UserDbHelper.
 * handleLoginResult ties these together: it parses the login response with JsonParser, copies the
 * passport fields into the static state of AppConfig2, records accounts in SharedPreferences
 * through saveToPrefs, and then inserts or updates the user's row by guid through a fresh SdkUtils
 * instance. Each instance database method opens its own handle from dbHelper and closes it before
 * returning, so those calls need no particular order.
 */
package com.quatavo.sdk.util;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.LoginAutoParams;
import com.quatavo.sdk.bean.LoginResultInfo;
import com.quatavo.sdk.bean.UserInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.database.UserDbHelper;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;

public class SdkUtils {

	/**
	 * Source of every database handle used by the instance methods; each method opens a handle
	 * from it and closes it again in the same call.
	 */
	private UserDbHelper dbHelper;

	/**
	 * A new helper is built per SdkUtils, and handleLoginResult creates one such instance for each
	 * successful login that carries passport data.
	 */
	public SdkUtils(Context context) {
		dbHelper = new UserDbHelper(context);
	}

	/**
	 * Rounds to the nearest pixel for positive values; with density 2.0, 10.3 dp gives 20.6 + 0.5
	 * = 21.1, truncated to 21.
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Loads the class named by the context's package plus ".R" by reflection, finds its nested
	 * class for the resource type (for example "drawable"), and reads the named static int field.
	 * Returns -1 only for a null context and 0 when the type or field is not found or any
	 * reflection step throws.
	 */
	public static int getResourceId(Context pContext, String pVariableName, String pResourcename) {
		if (pContext == null) {
			return -1;
		}

		String packageName = pContext.getPackageName();
		Class<?> r = null;
		int id = 0;
		try {
			r = Class.forName(packageName + ".R");
			Class<?>[] classes = r.getClasses();
			Class<?> desireClass = null;

			for (int i = 0; i < classes.length; ++i) {
				// Nested class names have the form "pkg.R$type", so the part after '$' is compared
				// with the requested type name.
				if (classes[i].getName().split("\\$")[1].equals(pVariableName)) {
					desireClass = classes[i];

					break;
				}
			}
			if (desireClass != null)
				id = desireClass.getField(pResourcename).getInt(desireClass);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Uses the external storage root only when it is mounted and writable; otherwise it falls back
	 * to the app's internal files directory.
	 */
	public static String getStoragePath(Context pContext) {
		if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite())
			return Environment.getExternalStorageDirectory().getPath();
		else if ("mounted".equals(Environment.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite())
			return Environment.getExternalStorageDirectory().getPath();
		else
			return pContext.getFilesDir().getAbsolutePath();
	}

	/**
	 * Returns "" for a null context, a blank key, a missing key or any lookup failure; otherwise
	 * it returns the toString of the stored value, so an integer meta-data value of 123 comes back
	 * as "123".
	 */
	public static String getMetaData(Context pContext, String pKeyName) {
		if (pContext == null) {
			return "";
		}
		String resultData = null;
		try {
			PackageManager packageManager = null;
			ApplicationInfo applicationInfo = null;

			packageManager = pContext.getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(pContext.getPackageName(), PackageManager.GET_META_DATA);

			if (!isBlank(pKeyName)) {
				Object metaData = applicationInfo.metaData.get(pKeyName);
				if (metaData != null)
					resultData = metaData.toString();
			}
		} catch (Exception e) {

		}
		if (resultData == null) {
			resultData = "";
		}
		return resultData;
	}

	/**
	 * Writes two lowercase hex digits per byte, high nibble first; the byte -1 (0xFF) yields "ff"
	 * because the nibble is masked after the sign-extending shift. Returns null for null or empty
	 * input.
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder("");
		if (bytes != null && bytes.length > 0) {
			for (int i = 0; i < bytes.length; i++) {
				sb.append(Integer.toHexString((bytes[i] >> 4) & 0x0f));
				sb.append(Integer.toHexString(bytes[i] & 0x0f));
			}
			return sb.toString();
		}
		return null;
	}

	/**
	 * Starts the given program, feeds it one line per parameter on standard input, and collects
	 * its standard output line by line. On an I/O or interrupt failure the lines read so far are
	 * still returned.
	 */
	private static ArrayList<String> execShellCommand(String cmd, ArrayList<String> params) {
		ArrayList<String> result = new ArrayList<String>();
		Process process = null;
		BufferedOutputStream out = null;
		BufferedReader in = null;

		try {
			process = Runtime.getRuntime().exec(cmd);
			out = new BufferedOutputStream(process.getOutputStream());
			in = new BufferedReader(new InputStreamReader(process.getInputStream()));

			Iterator<String> it = params.iterator();
			while (it.hasNext()) {
				String param = it.next();
				// The redirection makes each command's error output arrive on the same stream that
				// is read below.
				out.write((param + " 2>&1\n").getBytes());
			}
			// Without this line the shell would keep waiting for input, and the readLine loop
			// would never reach end of stream.
			out.write("exit\n".getBytes());
			out.flush();
			String readStr = null;
			while ((readStr = in.readLine()) != null) {
				result.add(readStr);
			}
			process.waitFor();

		} catch (IOException e) {
			e.printStackTrace();

		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			if (process != null) {
				// destroy also closes the process's streams, whether or not it has exited.
				process.destroy();
			}
		}
		return result;
	}

	/**
	 * Builds one "ls -l <dir>/su" command for each directory in PATH, runs them all in a single
	 * /system/bin/sh process, and joins the output into one string before matching.
	 */
	public static boolean isRooted() {
		String pathEnv = System.getenv("PATH");
		String suPath = "";
		ArrayList<String> strPath = new ArrayList<String>();
		ArrayList<String> strResult = new ArrayList<String>();
		String strCmd = "/system/bin/sh";
		String[] strArray = pathEnv.split(":");
		for (int i = 0; i < strArray.length; i++) {
			strPath.add("ls -l " + strArray[i] + "/su");
		}
		strResult = execShellCommand(strCmd, strPath);
		for (int i = 0; i < strResult.size(); i++) {
			suPath += strResult.get(i);
		}
		// The match needs this exact permission text with its spacing, meaning an su binary with
		// setuid and setgid bits owned by root; any other listing format gives false.
		if (suPath.contains("-rwsr-sr-x root     root"))
			return true;
		else
			return false;
	}

	/**
	 * Walks the tree recursively and deletes only expired regular files; directories themselves
	 * are never removed, even when emptied.
	 */
	private static void deleteFilesOlderThan(long pExpireMillisecond, File pDir) {
		File[] files = pDir.listFiles();
		for (File file : files) {
			if (!file.exists())
				continue;
			if (file.isFile()) {
				deleteIfExpired(pExpireMillisecond, file);
			} else {
				deleteFilesOlderThan(pExpireMillisecond, new File(file.getAbsolutePath()));
			}
		}
	}

	/**
	 * Age is compared strictly: with an expiry of 1000 ms, a file modified exactly 1000 ms ago is
	 * kept and one modified 1001 ms ago is deleted.
	 */
	private static void deleteIfExpired(long pExpireMillisecond, File pFile) {
		long currentMsTime = System.currentTimeMillis();
		long fileMsTime = pFile.lastModified();
		if (currentMsTime - fileMsTime > pExpireMillisecond)
			pFile.delete();
	}

	// The expiry is always 1296000 ms; the second argument is not used.
	public static void deleteExpiredFiles(String pPath, long pExpireTime) {
		// The constant comparison is always true, so only an empty path or a path that does not
		// exist skips the cleanup.
		if (!"".equals(pPath) && 1296000L > 0L) {
			File file = new File(pPath);
			if (file.exists()) {
				if (file.isFile()) {
					deleteIfExpired(1296000L, file);
				} else {
					deleteFilesOlderThan(1296000L, file);
				}
			}
		}
	}

	// Descends into the first entry of each directory and deletes the first file found.
	public static boolean deleteFirstFile(File pFile) {
		// Starts true, so the result is false only when a delete is attempted and fails; a missing
		// path or an empty directory returns true with nothing deleted.
		boolean deleted = true;
		File[] files;
		// After each directory step the loop moves to entry 0 of that directory's listing, whose
		// order File.listFiles does not define.
		for (; pFile.exists(); pFile = files[0]) {
			if (pFile.isFile()) {
				deleted = pFile.delete();
				break;
			}
			if (!pFile.isDirectory()) {
				break;
			}
			files = pFile.listFiles();
			if (files.length <= 0) {
				break;
			}
		}
		return deleted;
	}

	/**
	 * Registers a ClearButtonWatcher built with the given image view as a text-change listener on
	 * the field.
	 */
	public static void addInputWatcher(EditText pEditText, ImageView pImageView) {
		pEditText.addTextChangedListener(new ClearButtonWatcher(pImageView));
	}

	/**
	 * Trims first, so "   " counts as blank here while isEmptyString treats it as non-empty.
	 */
	public static boolean isBlank(String s) {
		return null == s || s.trim().length() == 0;
	}

	/**
	 * Only null or a zero-length string count as empty; whitespace does not.
	 */
	public static boolean isEmptyString(String pVal) {
		if (pVal == null || pVal.length() == 0)
			return true;
		else
			return false;
	}

	/**
	 * @return true if the screen diagonal is at least 6.5 inches, otherwise false
	 */
	public static boolean isTablet(Context context) {
		// The diagonal in inches is the pixel diagonal divided by 160 times density; for 1080x1920
		// at density 3.0 that is about 2202.9 / 480 ≈ 4.59, giving false, while 1600x2560 at
		// density 2.0 gives about 3018.9 / 320 ≈ 9.43, giving true.
		if (context == null)
			return false;
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getWidth();
		display.getHeight();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		double displayDiagonal = Math.sqrt(Math.pow(displayMetrics.widthPixels, 2.0)
				+ Math.pow(displayMetrics.heightPixels, 2.0)) / (160.0f * displayMetrics.density);
		return displayDiagonal >= 6.5;
	}

	/**
	 * Uses find, so the result is true when any one character of the listed set appears anywhere
	 * in the text, not only when the whole text matches.
	 */
	public static boolean containsSpecialChar(String pText) {
		return Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]")
				.matcher(pText).find();
	}

	/**
	 * Requires exactly 11 digits, starting with 1 and with 3, 4, 5, 7 or 8 as the second digit;
	 * "13812345678" matches and "12812345678" does not.
	 */
	public static boolean isPhoneNumber(String pText) {
		return Pattern.compile("^[1][34578][0-9]{9}$").matcher(pText).matches();
	}

	/**
	 * Decodes the key with Base64Codec as an X.509 SubjectPublicKeyInfo, encrypts the UTF-8 bytes
	 * of the input with RSA and PKCS#1 v1.5 padding, and returns the ciphertext re-encoded by
	 * Base64Codec. Any failure prints the stack trace and returns null.
	 */
	public static String rsaEncrypt(String pInputStr, String pBase64PublicKey) {
		try {
			byte[] buffer = Base64Codec.decode(pBase64PublicKey);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey publicKey = keyFactory.generatePublic(keySpec);
			// 加密
			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			// A single doFinal call handles only one block, so input longer than the key size in
			// bytes minus 11 (245 bytes for a 2048-bit key) throws and makes the method return
			// null.
			byte[] output = cipher.doFinal(pInputStr.getBytes("UTF-8"));
			return new String(Base64Codec.encode(output));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Falls back to 1 when the context is null or the package cannot be found.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 1;
		if (context != null) {
			try {
				// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
				versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return versionCode;
	}

	/**
	 * Uses the same rounding formula as dpToPx and gives the same result.
	 */
	public static int dipToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Opens the installed APK as a zip file and takes the name of the first entry beginning with
	 * "META-INF/7659", then splits that name into channel values. Returns null only for a null
	 * context; when no entry is found the name stays "", and both values come back as "".
	 */
	public static String[] getChannelParts(Context mContext) {
		String result = "";
		if (null == mContext) {
			return null;
		}
		String apkPath = mContext.getApplicationInfo().sourceDir; // 获取到apk包的路径
		ZipFile zf = null;
		try {
			zf = new ZipFile(apkPath); // 这里将apk当成zip文件解析
			Enumeration<? extends ZipEntry> zfe = zf.entries();
			while (zfe.hasMoreElements()) {
				ZipEntry ze = zfe.nextElement();
				String name = ze.getName();
				if (name.startsWith("META-INF/7659")) // 解析META-INF文件夹下的以7659开头的channel文件
				{
					result = name;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zf != null) {
				try {
					zf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// For an entry named "META-INF/7659_chanA7659sepgame_B" the split gives
		// "META-INF/7659_chanA" and "game_B", which the loop turns into "chanA" and "B".
		String[] strs = result.split("7659sep");
		if (strs == null || strs.length <= 0) {
			return null;
		}
		String[] strgs = null;
		strgs = new String[2];
		strgs[0] = "";
		strgs[1] = "";

		for (int i = 0; i < strs.length; i++) {
			String[] sds = strs[i].split("_");
			if (sds == null || sds.length < 2) {
				continue;
			}
			// Keeps everything after the first underscore, so a value may itself contain
			// underscores; parts with no underscore leave their slot as "".
			strgs[i] = strs[i].substring(sds[0].length() + 1); // 返回channel里的值
		}

		return strgs;

	}

	/**
	 * Returns the application label cast to String, or "" when the context is null or the package
	 * lookup fails.
	 */
	public static String getAppName(Context context) {
		if (null == context) {
			return "";
		}
		PackageManager packageManager = null;
		packageManager = context.getPackageManager();
		String appName = "";
		try {
			packageManager.getPackageInfo(context.getPackageName(), 0);
			appName = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(),
					0));
		} catch (final PackageManager.NameNotFoundException e) {
		}
		return appName;
	}

	/**
	 * Falls back to the context's own package name when the package manager cannot find the
	 * package.
	 */
	public static String getPackageName(Context context) {
		if (null == context) {
			return "";
		}
		PackageManager packageManager = context.getPackageManager();
		String packageName;
		try {
			packageName = packageManager.getPackageInfo(context.getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException e) {
			packageName = context.getPackageName();
		}
		return packageName;
	}

	/**
	 * Check whether this device is network-available.
	 */
	public static boolean isNetworkConnected(Context context) {
		// Wifi
		boolean isWifiConnected = false;
		boolean isMobileConnected = false;
		// Wi-Fi is checked first and mobile only when Wi-Fi is not connected; the result is true
		// when either is connected, and each check logs its state under the tag NetUtils.
		ConnectivityManager cManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo mWiFiNetworkInfo = cManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected()) {
			isWifiConnected = true;
			Log.i("NetUtils", "Wifi网络已连接");
		} else {
			Log.i("NetUtils", "Wifi网络未连接");
		}
		if (!isWifiConnected) {
			NetworkInfo mMobileNetworkInfo = cManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mMobileNetworkInfo != null && mMobileNetworkInfo.isConnected()) {
				isMobileConnected = true;
				Log.i("NetUtils", "移动网络已连接");
			} else {
				Log.i("NetUtils", "移动网络未连接");
			}
			if (!isMobileConnected) {
				return false;
			}
		}
		return true;

	}

	/**
	 * Returns "" for a null context but null when READ_PHONE_STATE is not granted, so callers must
	 * handle both values.
	 */
	public static String getDeviceId(Context context) {
		if (null == context) {
			return "";
		}
		String imei = null;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int isPermission = context.getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", // permission
				context.getPackageName());
		if (PackageManager.PERMISSION_GRANTED == isPermission) {
			imei = tm.getDeviceId();
		}
		return imei;
	}

	public static boolean fileExists(String filePath) {
		File file = new File(filePath);
		return file.exists();
	}

	// 读取文件内容，每行之后追加一个空格
	public static String readFileText(String filePath) {
		// Returns null when the path is not a regular file; on a read error it returns whatever
		// text was gathered before the failure.
		String content = null;
		File file = new File(filePath);
		if (file.isFile()) {
			content = "";
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
				String line;
				while ((line = reader.readLine()) != null) {
					// readLine drops line terminators, so "a\nb" becomes "a b " with a trailing
					// space.
					content += line + " ";
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return content;
	}

	/**
	 * Streams the file through MD5 in 4096-byte chunks and compares the hex digest with the
	 * expected value, ignoring case. Returns false on a mismatch and also on any exception, such
	 * as a missing file or a null expected value.
	 */
	public static boolean checkFileMd5(String filePath, String calcmd5) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			File file = new File(filePath);
			InputStream inputStream = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			long readSum = 0;
			long totalSize = file.length();
			int readBytesNum = 0;
			// Reading stops once the file's reported length has been consumed or the thread is
			// interrupted; an interrupted read hashes only part of the file, so the comparison
			// then fails.
			while (readSum < totalSize && !Thread.interrupted()) {
				readBytesNum = inputStream.read(buffer);
				readSum += readBytesNum;
				md5.update(buffer, 0, readBytesNum);
			}
			inputStream.close();
			if (bytesToHex(md5.digest()).toLowerCase().equals(calcmd5.toLowerCase())) {
				return true;
			}
		} catch (Exception ex) {

		}
		return false;
	}

	/**
	 * Uses the same reflective lookup as getResourceId but returns the field only when it holds an
	 * array, such as a styleable attribute list; otherwise, or on any error, it returns null.
	 */
	public static int[] getResourceIds(Context pContext, String pVariableName, String pResourcename) {
		if (pContext == null)
			return null;
		String packageName = pContext.getPackageName();
		Class<?> r = null;
		int[] id = null;
		try {
			r = Class.forName(packageName + ".R");
			Class<?>[] classes = r.getClasses();
			Class<?> desireClass = null;
			for (int i = 0; i < classes.length; ++i) {
				if (classes[i].getName().split("\\$")[1].equals(pVariableName)) {
					desireClass = classes[i];
					break;
				}
			}
			if (desireClass != null && desireClass.getField(pResourcename).get(desireClass) != null
					&& desireClass.getField(pResourcename).get(desireClass).getClass().isArray()) {
				id = (int[]) desireClass.getField(pResourcename).get(desireClass);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * 保存字符串到SharedPreferences中
	 */
	public static void saveToPrefs(Context context, String key, String value) {
		// Writes into the private "queryCondition" preferences file; commit writes synchronously
		// and returns only after the write has been attempted.
		SharedPreferences sharedPreferences = context.getSharedPreferences("queryCondition", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Parses the response and branches on errno: 0 with data records the session and returns true,
	 * 2001 to 2003 report an error in the dialog, and 2011 reports its message. All other codes,
	 * and an empty or unparsable response, do nothing and return false.
	 */
	public static boolean handleLoginResult(String pJsonStr, Context pContext, AlertDialog pLoginAlertDialog, int pLoginMode,
			TextView pMsgTextView, View pMessageLayout, String userNameOrTelPhone) {
		boolean isLoginSuccess = false;
		if (!TextUtils.isEmpty(pJsonStr)) {

			JsonParser.getInstance();

			LoginResultInfo resultInfo = JsonParser.parseLoginResult(pJsonStr);

			BobbleResultData bobbleResultData = new BobbleResultData();
			if (resultInfo != null && resultInfo.getErrno() != null && !TextUtils.isEmpty(resultInfo.getErrno())) {
				// The errno string is turned into an int so it can select a switch case.
				int errorFlag = Integer.valueOf(resultInfo.getErrno());
				switch (errorFlag) {
				case 0:// 登录成功
					// Success is reported as soon as data is present, even when the passport block
					// is missing and none of the user state below is filled.
					if (resultInfo.getData() != null) {
						isLoginSuccess = true;
						AppConfig2.loginSucceeded = true;

						// 保存本次最后一次登录的账号
						saveToPrefs(pContext, "username", userNameOrTelPhone);
						// When a third-party user name is present, the "username" preference
						// written here is replaced by it below.
						AppConfig2.lastLoginAccount = userNameOrTelPhone;
						// 保存本次登录方式
						saveToPrefs(pContext, "WHICH_LOGIN_FLAG", AppConfig2.loginType);

						// Only a non-empty float_conf list and a non-null ad are copied, so
						// missing parts stay unset in the result stored in
						// AppConfig2.bobbleResult.
						if (resultInfo.getData().getFloat_conf() != null && resultInfo.getData().getFloat_conf().size() > 0) {
							bobbleResultData.setFloat_conf(resultInfo.getData().getFloat_conf());
						}
						if (resultInfo.getData().getAd() != null) {
							bobbleResultData.setAd(resultInfo.getData().getAd());
						}
						AppConfig2.bobbleResult = bobbleResultData;// 气泡显示及广告相关配置
						if (bobbleResultData != null) {
							// The ad and avatar data are cached from the static field set just
							// above, so that field must be assigned first.
							FloatConfigStore floatConfigStore = new FloatConfigStore();
							floatConfigStore.cacheAdAndAvatar(AppConfig2.bobbleResult);
						}
						// 保存用户信息
						if (resultInfo.getData().getPassport() != null) {
							// 回调给接入方的登录信息
							UserInfoLogin infoLogin = new UserInfoLogin();

							// These static fields hold the logged-in session for the rest of the
							// SDK and are overwritten on every successful login.
							AppConfig2.guid = resultInfo.getData().getPassport().getGuid();
							AppConfig2.lastLogin = resultInfo.getData().getPassport().getLast_login();
							AppConfig2.passportId = resultInfo.getData().getPassport().getPassport_id();
							AppConfig2.subUserName = resultInfo.getData().getPassport().getSub_user_name();
							AppConfig2.telBindedStatus = resultInfo.getData().getPassport().getTel_binded_status();
							AppConfig2.thisLogin = resultInfo.getData().getPassport().getThis_login();
							AppConfig2.token = resultInfo.getData().getPassport().getToken();
							AppConfig2.tokenKey = resultInfo.getData().getPassport().getToken_key();
							AppConfig2.userName = resultInfo.getData().getPassport().getUser_name();
							AppConfig2.userTel = resultInfo.getData().getPassport().getUser_tel();
							AppConfig2.userGuid = resultInfo.getData().getPassport().getUser_guid();
							// In this branch the saved preference gets the third-party name while
							// lastLoginAccount is set to the passport user_name.
							if (resultInfo.getData().getPassport().getThird_user_name() != null
									&& !"".equals(resultInfo.getData().getPassport().getThird_user_name())) {
								saveToPrefs(pContext, "username", resultInfo.getData().getPassport().getThird_user_name());
								AppConfig2.lastLoginAccount = AppConfig2.userName;
							}
							LogUtil.getInstance();
							LogUtil.log("AGSdkLog", "登录subname=" + AppConfig2.subUserName);
							infoLogin.setToken_key(AppConfig2.tokenKey);
							infoLogin.setUsername(AppConfig2.userName);
							infoLogin.setUid(AppConfig2.guid);
							// 保存当前登录成功的账号
							saveToPrefs(pContext, "account", AppConfig2.guid);

							// A stored non-empty token for this guid means the row exists, so it
							// is updated; otherwise a new row is inserted. The insert fills
							// plat_id from AppConfig2.pendingOrder.
							SdkUtils lSdkUtils = new SdkUtils(pContext);
							String lTokenByGuid = lSdkUtils.getTokenByGuid(AppConfig2.guid);
							if (TextUtils.isEmpty(lTokenByGuid)) {
								lSdkUtils.insertUser(AppConfig2.guid, AppConfig2.lastLogin, AppConfig2.passportId, AppConfig2.subUserName,
										AppConfig2.telBindedStatus, AppConfig2.thisLogin, AppConfig2.token, AppConfig2.tokenKey,
										AppConfig2.userName, AppConfig2.userTel, AppConfig2.userGuid, AppConfig2.pendingOrder, userNameOrTelPhone);
							} else {
								lSdkUtils.updateUser(AppConfig2.guid, AppConfig2.token, AppConfig2.thisLogin, AppConfig2.lastLogin,
										AppConfig2.passportId, AppConfig2.subUserName, AppConfig2.telBindedStatus, AppConfig2.tokenKey,
										AppConfig2.userTel, AppConfig2.userGuid, userNameOrTelPhone);
							}

							// The callback runs after the database write, so the host app sees the
							// stored row when it is notified.
							if (AppConfig2.loginCallBack != null) {
								AppConfig2.loginCallBack.onLoginSuccess(infoLogin);
							}
							Toast.makeText(pContext, "登录成功", Toast.LENGTH_SHORT).show();
							// Mode 1 only closes the dialog; any other mode finishes the
							// registered activities, runs the network check and may queue a server
							// message.
							if (pLoginMode == 1) {
								if (pLoginAlertDialog != null) {
									pLoginAlertDialog.cancel();
								}
							} else {
								ActivityRegistry.finishAll();
								FloatConfigStore.checkNetworkAndDelay(pContext, pMsgTextView, pMessageLayout, pLoginAlertDialog);
								if (resultInfo.getData().getMessage() != null) {
									// new Handler() binds to the calling thread's Looper, so this
									// path must run on a thread that has one, such as the main
									// thread; the message task runs after 1000 ms.
									Handler handler = new Handler();
									handler.postDelayed(new LoginMessageTask(pContext, resultInfo), 1000L);
								}
							}
						}
					}
					break;
				// Codes 2001, 2002 and 2003 share the same handling: clear the success flag and
				// show the server message.
				case 2001:
					AppConfig2.loginSucceeded = false;
					showLoginError(pContext, pLoginAlertDialog, pMsgTextView, pMessageLayout, resultInfo);
					break;
				case 2002:
					AppConfig2.loginSucceeded = false;
					showLoginError(pContext, pLoginAlertDialog, pMsgTextView, pMessageLayout, resultInfo);
					break;
				case 2003:
					AppConfig2.loginSucceeded = false;
					showLoginError(pContext, pLoginAlertDialog, pMsgTextView, pMessageLayout, resultInfo);
					break;
				// Shows the message only when one is present, as a toast in mode 1 or in the
				// message view otherwise; this code leaves AppConfig2.loginSucceeded unchanged.
				case 2011:
					if (resultInfo.getErrmsg() != null && !TextUtils.isEmpty(resultInfo.getErrmsg())) {
						if (AppConfig2.loginCallBack != null) {
							AppConfig2.loginCallBack.onLoginFailed(resultInfo.getErrmsg());
						}
						if (pLoginMode == 1) {
							Toast.makeText(pContext, resultInfo.getErrmsg(), Toast.LENGTH_SHORT).show();
						} else {
							pMsgTextView.setText(resultInfo.getErrmsg());
							new LoginDialogHelper(pLoginAlertDialog, pContext).toggleLayout(pMessageLayout, false);
						}
					}
					break;
				default:
					break;
				}
			}

		}
		return isLoginSuccess;
	}

	/**
	 * Notifies the host callback, shows the server message with a retry suffix in the message
	 * view, and toggles the dialog layout; pMsgTextView must be non-null here.
	 */
	private static void showLoginError(Context pContext, AlertDialog pLoginAlertDialog, TextView pMsgTextView, View pMessageLayout,
			LoginResultInfo pResultInfo) {
		if (AppConfig2.loginCallBack != null) {
			AppConfig2.loginCallBack.onLoginFailed(pResultInfo.getErrmsg());
		}

		pMsgTextView.setText(pResultInfo.getErrmsg() + ",请重新输入登录。");

		new LoginDialogHelper(pLoginAlertDialog, pContext).toggleLayout(pMessageLayout, false);
		if (pLoginAlertDialog != null) {
			// Replaces any earlier cancel listener on the dialog with a new CancelListener for
			// this context.
			pLoginAlertDialog.setOnCancelListener(new CancelListener(pContext));
		}
	}

	// 更新数据库中的用户信息
	public void updateUser(String guid, String token, String this_login, String last_login, String passport_id, String sub_user_name, String tel_binded_status, String token_key,
			String user_tel, String user_guid, String accounts) {
		// Rewrites the session fields of the row matching guid; user_name and plat_id are not
		// touched, and no row changes when the guid is absent.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("token", token);
		values.put("this_login", this_login);
		values.put("last_login", last_login);
		values.put("passport_id", passport_id);
		values.put("sub_user_name", sub_user_name);
		values.put("tel_binded_status", tel_binded_status);
		values.put("token_key", token_key);
		values.put("user_tel", user_tel);
		values.put("user_guid", user_guid);
		values.put("input_account", accounts);

		// The guid is passed as a bound argument rather than joined into the SQL text.
		String where = "guid = ?";
		String[] whereValue = { guid };
		db.update("xsdk_user_table", values, where, whereValue);
		db.close();
	}

	// 保存用户信息到数据库
	public void insertUser(String guid, String last_login, String passport_id, String sub_user_name, String tel_binded_status, String this_login, String token, String token_key,
			String user_name, String user_tel, String user_guid, String plat_id, String accounts) {
		// Adds a full row for a new login; handleLoginResult calls it only when getTokenByGuid
		// finds no token for the guid.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("guid", guid);
		values.put("last_login", last_login);
		values.put("passport_id", passport_id);
		values.put("sub_user_name", sub_user_name);
		values.put("tel_binded_status", tel_binded_status);
		values.put("this_login", this_login);
		values.put("token", token);
		values.put("token_key", token_key);
		values.put("user_name", user_name);
		values.put("user_tel", user_tel);
		values.put("user_guid", user_guid);
		values.put("plat_id", plat_id);
		values.put("input_account", accounts);
		db.insert("xsdk_user_table", null, values);
		db.close();
	}

	// 通过guid查询token
	public String getTokenByGuid(String guid) {
		// Returns the token of the first row matching guid, or "" when no row matches or the query
		// throws. The database is closed in the finally block on every path.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String token = "";

		String selection = "guid =?";
		String[] selectionArgs = { guid };
		Cursor cursor = null;
		try {
			cursor = db.query("xsdk_user_table", null, selection, selectionArgs, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				// Only the first matching row is read, so with duplicate guids the earlier row's
				// token wins.
				cursor.moveToNext();
				token = cursor.getString(cursor.getColumnIndex("token"));
				cursor.close();
			} else {
				cursor.close();
				db.close();
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.close();
		}
		return token;
	}

	// 输出本地保存的所有用户
	public void logAllUsers() {
		// Loads every row into UserInfo objects first and logs them afterwards under the tag
		// AGSdkLog.
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {

			db = dbHelper.getReadableDatabase();
			cursor = db.query("xsdk_user_table", null, null, null, null, null, null);
			List<UserInfo> list = new ArrayList<>();
			while (cursor.moveToNext()) {
				UserInfo info = new UserInfo();
				info.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				info.setGuid(cursor.getString(cursor.getColumnIndex("guid")));

				info.setLast_login(cursor.getString(cursor.getColumnIndex("last_login")));
				info.setPassport_id(cursor.getString(cursor.getColumnIndex("passport_id")));
				info.setSub_user_name(cursor.getString(cursor.getColumnIndex("sub_user_name")));

				info.setTel_binded_status(cursor.getString(cursor.getColumnIndex("tel_binded_status")));
				info.setThis_login(cursor.getString(cursor.getColumnIndex("this_login")));
				info.setToken(cursor.getString(cursor.getColumnIndex("token")));
				info.setToken_key(cursor.getString(cursor.getColumnIndex("token_key")));

				info.setUser_name(cursor.getString(cursor.getColumnIndex("user_name")));
				info.setUser_tel(cursor.getString(cursor.getColumnIndex("user_tel")));
				info.setUser_guid(cursor.getString(cursor.getColumnIndex("user_guid")));
				info.setPlat_id(cursor.getString(cursor.getColumnIndex("plat_id")));
				info.setInput_account(cursor.getString(cursor.getColumnIndex("input_account")));
				list.add(info);
			}
			cursor.close();
			for (UserInfo info : list) {
				LogUtil.getInstance();
				LogUtil.log("AGSdkLog", info.toString());
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();

		}
	}

	// 通过guid查询用户基本信息
	public LoginAutoParams getLoginParams(String guid) {
		// Returns null when no row matches guid; otherwise it builds LoginAutoParams from the
		// first matching row. The columns array is not passed to the query, so all columns are
		// fetched.
		LoginAutoParams autoParams = null;
		String selectionStr = "guid = ?";
		String[] selectionArgs = { guid };
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		String[] columns = { "_id", "passport_id", "account", "user_name", "user_tel", "guid", "token", "token_key", "last_login", "tel_binded_status",
				"this_login", "sub_user_name", "user_guid" };
		Cursor cursor = null;
		try {
			cursor = db.query("xsdk_user_table", null, selectionStr, selectionArgs, null, null, null);

			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToNext();
				String token = cursor.getString(cursor.getColumnIndex("token"));
				String user_name = cursor.getString(cursor.getColumnIndex("user_name"));
				String subUserName = cursor.getString(cursor.getColumnIndex("sub_user_name"));
				// The value set as the params guid comes from the guid column, not from user_guid.
				String user_guid = cursor.getString(cursor.getColumnIndex("guid"));
				String plat_id = cursor.getString(cursor.getColumnIndex("plat_id"));
				String inputAccount = cursor.getString(cursor.getColumnIndex("input_account"));
				autoParams = new LoginAutoParams();
				autoParams.setToken(token);
				autoParams.setSubname(subUserName);
				autoParams.setUsername(user_name);
				autoParams.setGuid(user_guid);
				autoParams.setPlat_id(plat_id);
				autoParams.setInput_account(inputAccount);
				cursor.close();
			} else {
				cursor.close();
				db.close();
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return autoParams;
	}

	// 更新指定guid对应的token
	public void updateToken(String guid, String token) {
		// Changes only the token column, leaving the other session fields of the row as they were.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		String[] whereArgs = { guid };
		ContentValues values = new ContentValues();
		values.put("token", token);
		// 只更新当前登录账号对应的token
		db.update("xsdk_user_table", values, "guid = ?", whereArgs);
		db.close();

	}

	// 更新指定guid对应的手机号和输入账号
	public void updateUserTel(String guid, String userTel, String inputAccount) {
		// Sets the phone number and the input account together, so both columns change even when
		// only one value is new.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		String whereClause = "guid = ?";
		String[] whereArgs = { guid };
		ContentValues values = new ContentValues();
		values.put("user_tel", userTel);
		values.put("input_account", inputAccount);
		db.update("xsdk_user_table", values, whereClause, whereArgs);
		db.close();

	}

	// 删除指定guid的用户
	public void deleteUser(String guid) {
		// Removes every row whose guid matches; nothing happens when none does.
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		String whereClause = "guid =?";
		String[] whereArgs = new String[] { guid };
		db.delete("xsdk_user_table", whereClause, whereArgs);

		db.close();

	}

}
