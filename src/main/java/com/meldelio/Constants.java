/*
 * Central table of constants shared across the library: server URL templates that callers fill
 * with String.format, names of stored files and preferences, JSON keys read from configuration and
 * rule data, lifecycle and video event names, and the opcode names of a small rule instruction
 * set. It holds no logic beyond static initialization, where the URL templates are built once from
 * PROTOCOL and HOST. The nested Android classes copy platform constant values.
 */
package com.meldelio;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;

public class Constants {
	public static final String DEBUG_TAG = "Meldelio";
	public static final String ERROR_TAG = "MeldelioError";

	/**
	 * PROTOCOL, HOST and UPLOAD_HOST are not final, but the URL templates below concatenate
	 * PROTOCOL and HOST once, when the class initializes. Reassigning either one later leaves
	 * TAG_URL, CONFIG_URL and MODULE_URL unchanged unless those are rebuilt as well.
	 */
	public static String PROTOCOL = "https";
	public static String HOST = "nexus.vendor.example";
	public static String UPLOAD_HOST = "api.vendor.example";
	/**
	 * Takes ten %s values in order: three path segments, then nstnid, s, carrier, mh, eVersion,
	 * admin and testing. String.format throws MissingFormatArgumentException if fewer arguments
	 * are given; any extra arguments are silently ignored.
	 */
	public static String TAG_URL = PROTOCOL + "://" + HOST + "/mobile/android/html/%s/%s/%s/tag_container.html?nstnid=%s&s="
			+ "%s&carrier=%s&mh=%s&eVersion=%s&admin=%s&testing=%s";
	/**
	 * Unlike the other templates, the host is the first %s rather than HOST, so the caller picks
	 * the server. That makes eight values in all: host, clientid, app, version, nstnid, mh, admin
	 * and testing.
	 */
	public static String IMAGE_URL = PROTOCOL + "://%s/mobile/android/image.php?clientid=%s&app=%s&version=%s&nstnid=%s&mh="
			+ "%s&admin=%s&testing=%s";
	/**
	 * Takes ten values: clientid, name, version, nstnid, ch, carrier, mh, eVersion, admin and
	 * testing. Only the scheme and host are fixed when the class loads.
	 */
	public static String CONFIG_URL = PROTOCOL + "://" + HOST
			+ "/mobile/android/cg.php?clientid=%s&name=%s&version=%s&nstnid=%s&ch=%s&carrier=%s&mh=%s&eVersion=%s"
			+ "&admin=%s&testing=%s";

	/**
	 * Five path segments followed by admin and testing, for seven arguments in total.
	 */
	public static String MODULE_URL = PROTOCOL + "://" + HOST + "/mobile/android/modules/%s/%s/%s/%s/%s?admin=%s&testing=%s";
	/**
	 * The two stored file names differ only by the trailing Q, so keep them distinct if either one
	 * is renamed.
	 */
	public static final String CONFIG_FILE = "meldelio";
	public static final String QUEUE_FILE = "meldelioQ";

	/**
	 * Lookup names used as exact keys, all starting with the meldelio prefix. SCHEME_MELDELIO is
	 * reused by the JS_COMM_PROTOCOL rule below.
	 */
	public static final String APP_ID = "meldelioAppId";
	public static final String CLIENT_ID = "meldelioClientId";
	public static final String TEST_MODE = "meldelioTestMode";
	public static final String SCHEME_MELDELIO = "meldelio";
	/**
	 * Must stay equal to SCHEME_MELDELIO followed by "://".
	 */
	public static final String JS_COMM_PROTOCOL = "meldelio://";

	public static final String MELDELIO_LOGO_PNG_32x32 =
			"iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAADoUlEQVRYhe2XX2hbdRTHP9tKb6y26yRdaK7mNmNmATUdhVxxsCibUpTNZQ+bmwR9UfYiyIYP4pODMdAHHwqiL3uQXVCCSthaRWGlZL4sfRDuupLMNlvibhybps2Nk2aw6UOSJmnu/eXG9tEv/F5+5/zO+dz7+8M5m+hScT39BDAEDKwx3QaKR0PBu93E2+TYMxo7DIwTDIVEAKT1y8A3JDR9/QBen0QwdAQ1chIYcwxb1RSp5ATTkz+JnLYIkvcRjb3Pjl1nAH+XyQECyMpLuD1/YC7PUS794xzA6+vjzXfjSK4TgOs/JK+rH7fnZUbVHrKZn60g2gG8vi1EY6eQXO8Am9eRvK5eIIzkmietpzsDhPdG2bHrY+DRDoFLgAncq8XpEUK4PWF6pSvcuG40G9oXqZETwOOCYEVAI6FNAZUa9HZk5S1gXAAygho5xvTklebJ1lsQjb1AMDQjSL7ApYuHmL0832apbt1xBga/wP7vrZDWnyKh3apPrN3jI4Lkd0glP7RMDlDIPyChfQWcE8RwUf1Lq2oABEN+gqHnbJeay9+T1i8IgtchPgeu2vr0b30t/sOPUjsADNeGXfAZCvmKEADAyC1i5BZt7bIyjKys5mkcGK/PB8i2C/u3LhIMDXUEqOpXgW2oNm62AqiRJ4UhZeVTZOWeQ4ARga2vNmgFaJq0Udhh8q60ES/d/wDrUvMZEF8xc/kUhfwtoY8zVTAjq49Z4ynedyCGGjlvuyytj5HQftkAgBY1tqCQ/w24I/B9caOTtwLA3dqwltc3jtfn9CFyrEY90CuZ+APPI7metfSUXCOMqg/JZmbsyqsW7Tuwh9ff1vAHlrhxPcv9ykMxQLn0AFl5DLcnahNyMzCGP1DByM1RLlkfWq9PYv/Bw4yqE8BuBgb3ICuL6LMZK/fWeiC8V2L/wTlgZ4fvWwC+JJW8RiFfrCUeRo3sBI4BT6/xX8HIvUdC0yiX/rYHAPjgk5PAWZwVoytUyzKA7R18ixi505z/bKJ5sr0mzGbm8Qe8SC4nfUAP1eqnU/0I8AgDgxHcnm9J63/WJ9tfwkLeJKF9BFxzELQbFYEzpJILzZPWfUG5ZJLNfIc/0I/kegZxxdtJ94GrXLr4BvFzX6+9QfadUbn0F0YuSWXlNrIyQuc9tlIJI3eW6cnT6LOWvWI3zemrVJvT3cA2wGPhZQJLGLmblEtTpJIXKOSXRGGdA9QU19MeBwC/H31lvHP9CPwLGWUSV9LpaVoAAAAASUVORK5CYII=";

	// main configs
	public static final String KEY_VERSION = "version";
	/**
	 * Keys are matched case-sensitively against downloaded JSON, so each value must equal the
	 * field name in that data exactly.
	 */
	public static final String KEY_ADMIN_MODE = "adminMode";
	public static final String KEY_ID = "id";
	public static final String KEY_VIDEO_KEYFRAMES = "videoKeyframes";
	public static final String KEY_RULES = "rules";
	public static final String KEY_ADMIN_KEY = "adminKey";
	public static final String KEY_TEST_MODE = "testMode";
	public static final String KEY_REFRESH_INTERVAL = "refreshInterval";
	public static final String KEY_NOTIFICATIONS = "notifications";

	// rules
	public static final String KEY_MODULE_NAME = "name";
	/**
	 * Together with KEY_MODULE_NAME, these name the fields of one rule object.
	 */
	public static final String KEY_CRITERIA = "criteria";
	public static final String KEY_DATA = "data";
	public static final String KEY_ENABLED = "enabled";
	public static final String KEY_INIT = "init";
	public static final String KEY_AFTER = "doAfter";

	/**
	 * Some fragment event names carry a Fragment suffix (onCreateFragment, onStopFragment), which
	 * keeps them distinct from the activity names of the same callback. Others, such as onAttach
	 * and onCreateView, have no activity counterpart here and keep the plain name.
	 */
	public static final String FRAGMENT_ATTACH = "onAttach";
	public static final String FRAGMENT_CREATE = "onCreateFragment";
	public static final String FRAGMENT_DESTROY = "onDestroyFragment";
	public static final String FRAGMENT_DETACH = "onDetach";
	public static final String FRAGMENT_RESTART = "onRestartFragment";
	public static final String FRAGMENT_RESUME = "onResumeFragment";
	public static final String FRAGMENT_CREATE_VIEW = "onCreateView";
	public static final String FRAGMENT_DESTROY_VIEW = "onDestroyView";
	public static final String FRAGMENT_START = "onStartFragment";
	public static final String FRAGMENT_STOP = "onStopFragment";
	public static final String FRAGMENT_PAUSE = "onPauseFragment";
	public static final String FRAGMENT_RESULT = "onActivityResultFragment";
	public static final String FRAGMENT_CREATE_ACTIVITY = "onActivityCreated";
	public static final String FRAGMENT_CREATE_DLG = "onCreateDialogFragment";
	public static final String VIEW_LIST_ITEM_CLICK = "onListItemClick";
	public static final String FRAGMENT_LIST_ITEM_CLICK = "onListItemClickFragment";

	/**
	 * Names looked up as strings, so their values must match the caller or script side exactly.
	 */
	public static final String CURRENT_VALUE_TOKEN = "cv";
	public static final String DEBUG_METHOD = "meldelioDebug";
	public static final String GATEWAY_METHOD = "gatewayEval";
	public static final String GATEWAY_METHOD2 = "gatewayEval2";
	public static final String CRASH_METHOD = "onCrash";

	public static final String KEY_CLASS_DUMP = "classDump";
	public static final String KEY_MODULES = "modules";
	public static final String KEY_IS_CURRENT = "isCurrent";
	public static final String KEY_MODULE_FULL_NAME = "fullName";
	public static final String KEY_TYPES = "types";
	public static final String KEY_CLASSES = "classes";
	public static final String KEY_METHODS = "methods";
	public static final String KEY_OBJECTS = "objects";
	public static final String PREFS_PREV_VERSION = "meldelioPrevVersion";
	public static final String PREFS_ERROR = "meldelioError";

	/**
	 * METHOD_ARG_TOKEN ends with an opening bracket, so it matches the start of an indexed form
	 * rather than a complete name. The two prefixes below end with a colon for the same reason.
	 */
	public static final String METHOD_ARG_TOKEN = "arg[";
	public static final String TARGET_TOKEN = "target";

	public static final String ARGS_PREFIX = "arg:";
	public static final String ARG_REG_PREFIX = "r:";
	/**
	 * The value already contains the dot, so it is appended directly to a base name: "rules" plus
	 * this gives "rules.json".
	 */
	public static final String JSON_EXT_PLUS_DOT = ".json";

	/**
	 * Key of the field that holds an instruction's name. The OPCODES_ values that follow are the
	 * names it may carry, matched as exact strings.
	 */
	public static final String OPCODES_OPCODE = "opcode";

	public static final String OPCODES_GET_INV_ARG = "getInvArg";
	public static final String OPCODES_GET_INV_TARGET = "getInvTarget";
	public static final String OPCODES_GET_CALLING_METHOD_NAME = "getCallingMethodName";
	public static final String OPCODES_JUMP_IF_NZ = "jumpIfNZ";
	public static final String OPCODES_JUMP_IF_Z = "jumpIfZ";
	public static final String OPCODES_SET_REGISTER = "setRegister";
	public static final String OPCODES_SET_REGISTER_CV = "setRegisterCV";
	public static final String OPCODES_GET_CLASS = "getClass";
	public static final String OPCODES_RESPONDS_TO_SELECTOR = "respondsToSel";
	public static final String OPCODES_CALL_METHOD = "callMethod";
	public static final String OPCODES_CALL_STATIC_METHOD = "callStaticMethod";
	public static final String OPCODES_GET_PROPERTY_VALUE = "getPropVal";
	public static final String OPCODES_GET_STATIC_PROPERTY_VALUE = "getStaticPropVal";
	public static final String OPCODES_ASSERT_CURRENT_VC = "assertCurentVC";
	public static final String OPCODES_COMPARE = "compare";
	public static final String OPCODES_END = "end";
	public static final String OPCODES_EVAL_JS = "callJSFunction";
	public static final String OPCODES_SET_CURRENT_VALUE = "setCurrentValue";
	public static final String OPCODES_GET_DL_OBJECT = "loadDLObject";
	public static final String OPCODES_STRINGIFY = "stringify";
	public static final String OPCODES_GET_CELL = "getCell";
	public static final String OPCODES_SEARCH = "search";
	public static final String OPCODES_REPLACE = "replace";
	public static final String OPCODES_SPLIT = "split";
	public static final String OPCODES_PREPEND = "prepend";
	public static final String OPCODES_CUT = "cut";
	public static final String OPCODES_APPEND = "append";
	public static final String OPCODES_LENGTH = "length";
	public static final String OPCODES_COUNT = "count";

	/**
	 * Instruction operand keys: a value field, numbered arguments one to nine, and an unnumbered
	 * ARG.
	 */
	public static final String OPCODES_VALUE = "value";
	public static final String ARG1 = "arg1";
	public static final String ARG2 = "arg2";
	public static final String ARG3 = "arg3";
	public static final String ARG4 = "arg4";
	public static final String ARG5 = "arg5";
	public static final String ARG6 = "arg6";
	public static final String ARG7 = "arg7";
	public static final String ARG8 = "arg8";
	public static final String ARG9 = "arg9";
	public static final String ARG = "arg";

	/**
	 * A zero-length array has no elements to change, so this one instance can be shared wherever
	 * an empty parameter-type list is needed. One example is a reflective lookup of a method that
	 * takes no arguments.
	 */
	public static final Class[] EMPTY_CLASS_ARRAY = {
	};
	public static final String KEY_BATTERY_LEVEL_DEFAULT = "batteryWatchLevelDefault";
	public static final String KEY_BATTERY_LEVEL_CLIENT = "batteryWatchLevelClientPreferred";
	public static final String KEY_BATTERY_WATCH_ENABLED = "batteryWatchEnabled";

	/**
	 * The numeric limit is paired with the maxQueue key read from configuration.
	 */
	public static final int MAX_QUEUE_SIZE = 1000;
	public static final String KEY_MAX_QUEUE_SIZE = "maxQueue";
	public static final String KEY_PRIVACY_ENABLED = "privacyEnabled";
	public static final String KEY_PERSISTENT_STORE_ENABLED = "persistentStoreEnabled";
	public static final String KEY_AD_TRACKING = "adTracking";
	public static final String KEY_VIDEO_TRACKING = "videoTracking";
	public static final String KEY_PRIVACY_STATEMENT = "privacyStatement";
	public static final String PREFS_KEY = "MeldelioPrefs";
	/**
	 * JSONArray is mutable and this single instance is shared by every user. Anything put into it
	 * would show up wherever EMPTY_RULE_SET is used, so it must only be read.
	 */
	public static final JSONArray EMPTY_RULE_SET = new JSONArray();
	public static final String KEY_DEBUG_MODE = "debugMode";
	/**
	 * SimpleDateFormat keeps internal state and is not thread-safe, so this shared instance needs
	 * external synchronization when it is used from several threads. Locale.US keeps the output to
	 * ASCII digits, eight of them, year then month then day, whatever the device locale.
	 */
	public static final SimpleDateFormat QUEUE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);
	public static final String KEY_UPLOAD_URL = "uploadUrl";
	public static final String JS_KEY_WEB_SOCKET_FACTORY = "WebSocketFactory";
	public static final String JS_INIT = "javascriptInit";
	/**
	 * ACTIVITY_CREATE and APPLICATION_CREATE have the same value, onCreate. A bare name string
	 * alone cannot tell the two apart; the caller's context has to decide which one is meant.
	 */
	public static final String ACTIVITY_CREATE = "onCreate";
	public static final String ACTIVITY_START = "onStart";
	public static final String ACTIVITY_STOP = "onStop";
	public static final String ACTIVITY_RESTART = "onRestart";
	public static final String ACTIVITY_RESUME = "onResume";
	public static final String ACTIVITY_PAUSE = "onPause";
	public static final String ACTIVITY_DESTROY = "onDestroy";
	public static final String ACTIVITY_RESULT = "onActivityResult";
	public static final String ACTIVITY_CREATE_DLG = "onCreateDialog";
	public static final String APPLICATION_CREATE = "onCreate";
	public static final String APPLICATION_TERMINATE = "onTerminate";
	public static final String APPLICATION_LOW_MEMORY = "onLowMemory";
	public static final String APPLICATION_CONFIG_CHANGE = "onConfigurationChanged";
	/**
	 * NOTIFICATION_ values name notification kinds, VIDEO_EVENT_ values are event names, and
	 * MESSAGE_KEY_ values are the field names of a video event message.
	 */
	public static final String NOTIFICATION_AD = "Ad";
	public static final String NOTIFICATION_MOVIE_PLAYBACK = "MoviePlayback";
	public static final String VIDEO_EVENT_KEYFRAME = "keyframe";
	public static final String VIDEO_EVENT_RESUME = "resume";
	public static final String VIDEO_EVENT_START = "start";
	public static final String VIDEO_EVENT_COMPLETE = "complete";
	public static final String VIDEO_EVENT_SEEK = "seek";
	public static final String VIDEO_EVENT_CLOSED = "closed";
	public static final String VIDEO_EVENT_PAUSE = "pause";
	public static final String MESSAGE_KEY_EVENT = "event";
	public static final String MESSAGE_KEY_VIDEO_NAME = "videoName";
	public static final String MESSAGE_KEY_DURATION = "duration";
	public static final String MESSAGE_KEY_POSITION = "position";

	/**
	 * Numeric IDs for the dialog, its text field and the admin notification. Each is a separate
	 * value, so keep them unique if more are added.
	 */
	public static final int ID_MELDELIO_DIALOG = 2011;
	public static final int ID_MELDELIO_TXT_KEY = 201101;
	public static final int ID_MELDELIO_ADMIN_NOTIFICATION = 31337;
	public static final String TAG_CONTAINER_TITLE = "meldelio";
	public static final String TAG_BTN_OK = "meldelio_btn_ok";
	public static final String TAG_BTN_CANCEL = "meldelio_btn_cancel";
	/**
	 * Both privacy button tags are built from this prefix, so changing it renames both.
	 */
	public static final String TAG_PRIVACY = "com.meldelio.privacy";
	/**
	 * Resolves to "com.meldelio.privacy.dialog.btn.yes"; the line below ends in ".no" instead.
	 */
	public static final String TAG_PRIVACY_BTN_YES = TAG_PRIVACY + ".dialog.btn.yes";
	public static final String TAG_PRIVACY_BTN_NO = TAG_PRIVACY + ".dialog.btn.no";

	/**
	 * Local copies of Android platform constant values; code refers to these instead of the
	 * platform classes.
	 */
	public static final class Android {
		public static final class BatteryManager {
			/**
			 * These strings equal the Android BatteryManager extra keys carried by a
			 * battery-change broadcast.
			 */
			public static final String EXTRA_STATUS = "status";
			public static final String EXTRA_HEALTH = "health";
			public static final String EXTRA_PRESENT = "present";
			public static final String EXTRA_LEVEL = "level";
			public static final String EXTRA_SCALE = "scale";
			public static final String EXTRA_PLUGGED = "plugged";
			public static final String EXTRA_VOLTAGE = "voltage";
			public static final String EXTRA_TEMPERATURE = "temperature";
			public static final String EXTRA_TECHNOLOGY = "technology";
		}

		public static final class Build {
			public static final class VERSION_CODES {
				/**
				 * 0x13 is API level 19 and 0x0f is API level 15, the platform's values for KITKAT
				 * and ICE_CREAM_SANDWICH_MR1.
				 */
				public static final int KITKAT = 0x00000013;
				public static final int ICE_CREAM_SANDWICH_MR1 = 0x0000000f;
			}
		}
	}
}
