package com.pelvania.antilipsismobymqtt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.net.FTPWrapper;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4j.objects.MqttAsyncClientWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can reach this Activity, for example to collect menu items
 * through addMenuItem; most behaviour lives in the static subs below, which read and write the
 * static fields and the views of mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Instance currently in front: set by onCreate and onResume, cleared by onPause unless
	 * dontPause is set. Every static sub reaches views through it, so subs that touch views expect
	 * it to be non-null when they run.
	 */
	public static main mostCurrent;
	/**
	 * Reset in each onCreate and set by WaitForLayout once the layout has a width; it stops the
	 * polling runnable and keeps afterFirstLayout to one run per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Starts true for the process and is cleared right after the first activity_create event, so
	 * the FirstTime branch of the create state machine (MQTT, sensor, speech, media player) runs
	 * only on the first creation in a process.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the static objects built in _process_globals and in the
     * other modules are created once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate and reused by later instances; it holds
	 * the subs indexed from this class and raises events to them by lowercase name, such as
	 * mqtt_connected reaching _mqtt_connected.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime tied to the layout; created in afterFirstLayout, so it is null between
     * onCreate and the first layout pass, which onResume checks before posting a resume message.
     */
    BA activityBA;
    /**
     * Wrapper for this Activity used as event sender and for LoadLayout and AddMenuItem; onPause
     * returns early while it is still null.
     */
    ActivityWrapper _activity;
    /**
     * Menu entries collected during activity_create and turned into real menu items in
     * onCreateOptionsMenu; null until the first item is added.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps processBA active and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists (null means not yet asked), so the lookup
     * runs once per instance; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Phone _p = null;
public static Phone.VoiceRecognition _vr = null;
public static TTS _tts1 = null;
public static RuntimePermissions _rp = null;
public static FTPWrapper _ftp = null;
public static FTPWrapper _ftp1 = null;
public static PhoneEvents _phoneevent1 = null;
public static AsyncStreams _tcpstreams = null;
public static SocketWrapper _socket1 = null;
public static SocketWrapper.ServerSocketWrapper _serversocket1 = null;
/**
 * Local address shown in lblmyip, refreshed on every activity_resume.
 */
public static String _myip = "";
public static String _serverip = "";
public static int _port = 0;
public static Timer _timer1 = null;
public static Phone.PhoneSensors _ps = null;
/**
 * Width and height of panelcolor, taken right after the layout loads; the random placement keeps
 * panelrandom inside this area.
 */
public static int _lado = 0;
public static int _alto = 0;
/**
 * Last random position given to panelrandom; recomputed each time an enabled colour arrives in
 * random mode.
 */
public static int _randomleft = 0;
public static int _randomtop = 0;
public static String _ip = "";
public static String _tread = "";
public static int _counter = 0;
public static long _treadlong = 0L;
public static boolean _idioxroma = false;
public static String _dt = "";
public static boolean _foni = false;
/**
 * Key for _decrypt and _encrypt; it must match the key that produced the encrypted asset strings
 * fs.fa, fu.fa and fp.fa.
 */
public static String _password = "";
/**
 * Encrypted FTP settings as read from fs.fa, fu.fa and fp.fa; the matching _fsf, _fuf and _fpf
 * hold the decrypted host, user name and password passed to _ftp.Initialize.
 */
public static String _fs = "";
public static String _fu = "";
public static String _fp = "";
public static String _fsf = "";
public static String _fuf = "";
public static String _fpf = "";
public static String _dd = "";
/**
 * Installed version as a numeric string; checkversion compares it with the server value through
 * Double.parseDouble, so it must stay parseable as a number. It also appears in the title and in
 * the serial dialog.
 */
public static String _version = "";
/**
 * Sent as the timestamp parameter of the version-check request.
 */
public static String _versionname = "";
/**
 * Sent by checkactivate as the sub_password request parameter.
 */
public static String _serial = "";
public static String _activate = "";
/**
 * Latest version and mandatory flag cut from the version-check reply; _flaglength is the flag
 * length plus one, covering the star separator that is trimmed with it.
 */
public static String _latestversion = "";
public static String _mandatoryflag = "";
public static int _flaglength = 0;
/**
 * Answer of the optional-update prompt, compared against DialogResponse values in several steps of
 * checkversion.
 */
public static int _ans = 0;
/**
 * Colour currently lit on this device: the colour subs set one of these true and clear the others
 * they handle, and panelcolor_click and panelrandom_click read them in this order to choose the
 * acknowledgement; _black is set when the screen is blanked.
 */
public static boolean _red = false;
public static boolean _green = false;
public static boolean _blue = false;
public static boolean _yellow = false;
public static boolean _mov = false;
public static boolean _black = false;
/**
 * Scratch strings used by _show to rebuild the last five history lines; _st is cleared after the
 * dialog.
 */
public static String _st = "";
public static String _st1 = "";
public static String _st2 = "";
public static String _st3 = "";
public static String _st4 = "";
public static String _st5 = "";
/**
 * Per-device enable flags set by the colour switches; a colour word in a message lights the screen
 * only when its flag is on, otherwise the panel turns black.
 */
public static boolean _colorred = false;
public static boolean _colorgreen = false;
public static boolean _colorblue = false;
public static boolean _coloryellow = false;
public static boolean _colormov = false;
/**
 * _voice turns on spoken colour names through _tts1, and _random selects the variant that shows
 * panelcolor2 and a small randomly placed panelrandom.
 */
public static boolean _voice = false;
public static boolean _sound = false;
public static boolean _random = false;
/**
 * Calibration value as text, read from colorrange.txt or defaulting to 240; the random-mode subs
 * parse it into an int channel strength, so btncolorrange_click only stores values that pass
 * IsNumber.
 */
public static String _colorrange = "";
/**
 * Per-app external folder from GetSafeDirDefaultExternal, holding ip.txt, globalserver.txt and
 * colorrange.txt.
 */
public static String _fl = "";
/**
 * Set on first creation; publishing and subscribing in this file use the literal topic string
 * directly.
 */
public static String _mytopic = "";
/**
 * Broker URI: defaulted in _globals and replaced by the contents of globalserver.txt on first
 * creation when that file exists.
 */
public static String _serveruri = "";
/**
 * Either 4 or 5, taken from the spinner; selects the four-colour or five-colour handlers and
 * enables the mov switch only for 5.
 */
public static String _numdevices = "";
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public LabelWrapper _lbledtxt = null;
public ButtonWrapper _btokled = null;
public LabelWrapper _lbled = null;
public LabelWrapper _lbtrain = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _lbtraintxt = null;
public PanelWrapper _panelapp = null;
/**
 * Plays trainingend.mp3 from the assets when a message contains stop or the Greek marker word
 * checked in the colour subs.
 */
public MediaPlayerWrapper _mp = null;
public Phone.PhoneWakeState _po = null;
public Timer _countdowntimer = null;
public Timer _countdownled = null;
public PanelWrapper _panelcolor = null;
public Reflection _rflbar = null;
public ProgressBarWrapper _progressbar1 = null;
public List _mylist = null;
public List _smbtext = null;
public List _smbledtime = null;
/**
 * _cipher, _su and _bc together form the encode and decode chain of _encrypt and _decrypt.
 */
public B4XEncryption _cipher = null;
public StringUtils _su = null;
public ByteConverter _bc = null;
public IME _ime1 = null;
public Phone.Email _message = null;
public LabelWrapper _lbldownload = null;
public LabelWrapper _ltltext = null;
public LabelWrapper _lblmyip = null;
public EditTextWrapper _txtserverip = null;
public EditTextWrapper _txtport = null;
public ButtonWrapper _btnconnect = null;
public PanelWrapper _panellogo = null;
/**
 * Running history: every handled message is appended after a CRLF; _show strips colour words from
 * it, shows the last five lines and empties it.
 */
public EditTextWrapper _txtall = null;
public CompoundButtonWrapper.CheckBoxWrapper _chkvoice = null;
public CompoundButtonWrapper.CheckBoxWrapper _checksound = null;
public PanelWrapper _pnlproponisi = null;
public EditTextWrapper _txtproponisi = null;
public PanelWrapper _pnlip = null;
public EditTextWrapper _txtip = null;
public ButtonWrapper _btnip = null;
public swiftbutton _btnsignature = null;
public b4xswitch _switchred = null;
public b4xswitch _switchgreen = null;
public b4xswitch _switchblue = null;
public b4xswitch _switchyellow = null;
public b4xswitch _switchvoice = null;
public b4xswitch _switchrandom = null;
public PanelWrapper _panelrandom = null;
public PanelWrapper _panelcolor2 = null;
public EditTextWrapper _txtcolorrange = null;
public ButtonWrapper _btncolorrange = null;
public PanelWrapper _pnlcolorrange = null;
/**
 * MQTT client created in _globals and initialised and connected in the FirstTime branch; its
 * events arrive as mqtt_connected, mqtt_disconnected and mqtt_messagearrived because it is
 * initialised with the prefix mqtt.
 */
public MqttAsyncClientWrapper _mqtt = null;
public B4XSerializator _serializator = null;
public LabelWrapper _lblstatus = null;
public LabelWrapper _lbldata = null;
public LabelWrapper _lblmov = null;
public b4xswitch _switchmov = null;
/**
 * Device-count selector filled with 4 and 5 during start-up.
 */
public SpinnerWrapper _spinnercolor = null;
public dateutils _dateutils = null;
public starter _starter = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so WaitForLayout and the static subs see this instance.
        mostCurrent = this;
        // Only the first creation in the process builds processBA; loadHtSubs indexes this class's
        // subs so later events can be raised by name, and the device density is stored for layout
        // scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.pelvania.antilipsismobymqtt", "com.pelvania.antilipsismobymqtt.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout clears the flag, and the shared
        // link to the old activity BA is dropped until a new one exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        // BALayout is the root container; its real size is only known after the first layout pass,
        // which WaitForLayout waits for.
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The starter service helper is given waitForLayout; when it returns true the runnable is
        // also posted here with a 5 ms delay, and the afterFirstLayout flag keeps a second run
        // from doing anything.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls the root layout every 5 ms until it has a non-zero width, then pins the measured width
     * and height into its layout parameters so the size stays fixed, and calls afterFirstLayout on
     * the current instance.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops a second run, for example when both the starter helper and the delayed post
            // fire.
            if (afterFirstLayout)
                return;
            // No instance is in front, so there is nothing to lay out and polling ends.
            if (mostCurrent == null)
                return;
            // Width 0 means the layout pass has not happened yet; retry after 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-activity runtime, creates the globals and raises activity_create and then
     * activity_resume. The first resume is raised here rather than from onResume, because onResume
     * posts its message only once activityBA exists.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait for layout.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.pelvania.antilipsismobymqtt", "com.pelvania.antilipsismobymqtt.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for the views this activity's layout creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra events for the shell runtime mode; skipped in normal runs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.pelvania.antilipsismobymqtt.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are built once per process; _globals runs on every creation and replaces
        // all per-activity wrappers before activity_create loads the layout into them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst becomes the FirstTime argument of _activity_create.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have led to another instance becoming current, in which case this
        // one does not resume.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called through B4AActivity when activity code adds a menu item; the list is created lazily
     * and read by onCreateOptionsMenu.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * Turns the collected menu items into Android menu entries, each firing its event name plus
     * _click; a registered hook may handle the menu instead.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection lets this run on API levels without ActionBar, where the
            // exception is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // No items were added, so returning false shows no menu.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // Items flagged for the bar are shown there when room allows.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased, so the item added with btserver raises btserver_click
            // and reaches _btserver_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick; every other item goes to the
        // superclass, since regular items already have their own click listeners.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hook only; returning true keeps the menu displayable.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are forwarded only when a matching sub exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Click listener for one menu item: raises the stored event name plus _click from the UI
     * thread, with the item title as sender, and reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        public boolean onMenuItemClick(android.view.MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Class handle passed to CallSubDelayed so the delayed calls in this file target this module.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * Order of handling: hooks first, then activity_keypress when such a sub exists, then the
     * default handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is reported as consumed at once and handled on a
            // later turn of the message loop; the sub's answer then decides whether finish is
            // called.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed handleKey = new HandleKeyDelayed();
                handleKey.kc = keyCode;
                BA.handler.post(handleKey);
                return true;
            }
            else {
                // Other keys, and back on older APIs, are handled inline so the sub's answer
                // decides whether the default handler runs.
                boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
                if (handled)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises activity_keypress for one key code; runs either inline through runDirectly or posted
     * as a Runnable with kc set.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A true or missing answer consumes the key, and a false answer for back finishes the
            // activity. For example back with activity_keypress answering true, after the user
            // declines the exit prompt, leaves the activity open.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown for key-up events, without the back-key special case.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one so later getIntent calls see it.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Raises activity_pause and, unless dontPause is set, marks the process paused and clears
     * mostCurrent.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Paused before the first layout: no activity wrapper or events were set up yet.
        if (_activity == null)
            return;
        // A newer instance is current, so this one raises nothing on its behalf.
        if (this != mostCurrent)
            return;
        // Open dialogs are dismissed before the pause is reported.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so a destroyed instance is not finished again.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Becomes current at once; the resume event itself is posted so it runs after this
        // lifecycle call returns.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout activityBA is null and afterFirstLayout raises the resume
        // instead.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Posted resume: does nothing if another instance, or none, became current in the meantime;
     * the weak reference lets it check this without keeping the activity alive.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            main current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Results go to processBA first, then to the hook with the request and result codes only.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises globals, which runs _globals and recreates the per-activity fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult event per permission with its name and whether it was
     * granted; the create state machine waits for these through WaitFor. A request holding two
     * permissions raises two events in array order.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] eventArgs = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    /**
     * True while some instance is current, that is from onResume until a pause that clears
     * mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

/**
 * Record type with a name and a three-values flag; Initialize sets the defaults and marks it
 * initialised, and toString lists the fields.
 */
public static class _sensordata{
public boolean IsInitialized;
public String Name;
public boolean ThreeValues;
public void Initialize() {
IsInitialized = true;
Name = "";
ThreeValues = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Record type with body and sender text; Initialize sets both to empty and marks it initialised.
 */
public static class _message{
public String Body;
public String From;
public boolean IsInitialized;
public void Initialize() {
IsInitialized = true;
Body = "";
From = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Starts the start-up state machine; resume with a null result begins at state 0 and runs until
 * the first WaitFor.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Start-up as a resumable state machine: each case is one step, resume loops until a step returns
 * to wait or reaches -1, and the fields keep values across waits. Order: first-creation setup,
 * layout and menu, read permission, write permission and default files, screen setup, asset
 * decryption, then FTP and the logo timer.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.pelvania.antilipsismobymqtt.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.pelvania.antilipsismobymqtt.main parent;
boolean _firsttime;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // -1 means finished; any later resume call returns at once.
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
// First creation only runs states 3 to 9; later creations go straight to state 10.
if (_firsttime) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._spinnercolor.Initialize(mostCurrent.activityBA,"");
// Later steps read and write the text files in this folder.
mostCurrent._fl = _rp.GetSafeDirDefaultExternal("antilipsismobymqtt");
break;

case 4:
// States 6 and 8 differ only in where the URI comes from: 6 reads globalserver.txt, 8 keeps the
// default set in _globals.
if (File.Exists(mostCurrent._fl,"globalserver.txt")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
mostCurrent._serveruri = File.ReadString(mostCurrent._fl,"globalserver.txt");
// The client id is a random number followed by the current time
mostCurrent._mqtt.Initialize(processBA,"mqtt",mostCurrent._serveruri,BA.NumberToString(Common.Rnd(0,999999999))+BA.NumberToString(DateTime.getNow()));
// Connect is asynchronous; the outcome arrives in _mqtt_connected, which subscribes.
mostCurrent._mqtt.Connect();
mostCurrent._mytopic = "room/lamp";
break;

case 8:
this.state = 9;
mostCurrent._mqtt.Initialize(processBA,"mqtt",mostCurrent._serveruri,BA.NumberToString(Common.Rnd(0,999999999))+BA.NumberToString(DateTime.getNow()));
mostCurrent._mqtt.Connect();
mostCurrent._mytopic = "room/lamp";
break;

case 9:
this.state = 10;
// Proximity readings arrive as ps_sensorchanged.
_ps.Initialize(Phone.PhoneSensors.TYPE_PROXIMITY);
_ps.StartListening(processBA,"ps");
_vr.Initialize("VR");
// Speech engine used by the colour subs when _voice is on.
_tts1.Initialize(processBA,"TTS1");
mostCurrent._mp.Initialize();
mostCurrent._mp.Load(File.getDirAssets(),"trainingend.mp3");
break;

case 10:
this.state = 11;
// Keeps the screen awake at full brightness for the session.
Phone.PhoneWakeState.KeepAlive(processBA,true);
// Timer with a 1000 ms interval raising CountDownTimer events; it is initialised but not enabled
// here.
mostCurrent._countdowntimer.Initialize(processBA,"CountDownTimer",1000);
// Loading layout 1 fills the view fields, so panelcolor's size can only be read after this line.
mostCurrent._activity.LoadLayout("1",mostCurrent.activityBA);
_lado = mostCurrent._panelcolor.getWidth();
_alto = mostCurrent._panelcolor.getHeight();
// Each menu entry raises its name plus _click; for example btshow leads to _btshow_click and then,
// delayed, to _show.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Αλλαγή server"),"btserver");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Εμφάνιση στατιστικών"),"btshow");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Περί..."),"btperi");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Βαθμονόμηση"),"btcolorrange");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Έλεγχος για νεότερη έκδοση"),"btcheckversion");
// The sub returns here and resumes in state 53 when activity_permissionresult arrives with the
// permission name and grant flag in result.
_rp.CheckAndRequest(processBA,_rp.PERMISSION_READ_EXTERNAL_STORAGE);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 53;
return;

case 53:
this.state = 11;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 11:
// A denied read permission only shows a toast; start-up continues either way.
if (_result) { 
this.state = 13;
}else {
this.state = 15;
}
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
Common.ToastMessageShow(BA.ObjectToCharSequence("No Permission for read external storage!"),false);
break;

case 16:
this.state = 17;
// Same wait pattern for write permission, resuming in state 54.
_rp.CheckAndRequest(processBA,_rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 54;
return;

case 54:
this.state = 17;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 17:
// Default files are created only when write permission was granted; without it the steps jump to
// state 31, and later reads fall back to defaults where the code has them.
if (_result) { 
this.state = 19;
}else {
this.state = 31;
}
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 23;
// Existing files are kept, so edits to ip.txt and globalserver.txt survive; only missing ones are
// copied from the assets.
if (File.Exists(mostCurrent._fl,"ip.txt")==false) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
File.Copy(File.getDirAssets(),"ip.txt",mostCurrent._fl,"ip.txt");
break;

case 23:
this.state = 26;
// On the first run this copy comes after the MQTT client was initialised in state 8, so the copied
// URI is read on a later start.
if (File.Exists(mostCurrent._fl,"globalserver.txt")==false) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
File.Copy(File.getDirAssets(),"globalserver.txt",mostCurrent._fl,"globalserver.txt");
break;

case 26:
this.state = 29;
if (File.Exists(mostCurrent._fl,"colorrange.txt")==false) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
// A fresh colorrange.txt gets 240 and is read back at once.
File.WriteString(mostCurrent._fl,"colorrange.txt","240");
mostCurrent._colorrange = File.ReadString(mostCurrent._fl,"colorrange.txt");
break;

case 29:
this.state = 32;
break;

case 31:
this.state = 32;
Common.ToastMessageShow(BA.ObjectToCharSequence("No Permission for write external storage!"),false);
break;

case 32:
this.state = 33;
// Screen is locked to portrait, and the title shows the version string.
Phone.SetScreenOrientation(processBA,ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Antilipsis-Moby MQTT (c) J. Doe - "+mostCurrent._version));
mostCurrent._spinnercolor.setDropdownBackgroundColor(Common.Colors.Black);
// Two choices; the first, 4, becomes the initial device count.
mostCurrent._spinnercolor.Add("4");
mostCurrent._spinnercolor.Add("5");
mostCurrent._numdevices = mostCurrent._spinnercolor.GetItem(0);
break;

case 33:
this.state = 38;
// Four devices disable the mov switch and five enable it; any other value leaves it unchanged.
if ((mostCurrent._numdevices).equals("4")) { 
this.state = 35;
}else if ((mostCurrent._numdevices).equals("5")) { 
this.state = 37;
}
break;

case 35:
this.state = 38;
mostCurrent._switchmov._setenabled(false);
break;

case 37:
this.state = 38;
mostCurrent._switchmov._setenabled(true);
break;

case 38:
// Runs on every creation, after _globals has emptied _colorrange, so the value is restored here;
// 240 is used when the file is missing, for example when write permission was denied.
if (File.Exists(mostCurrent._fl,"colorrange.txt")) { 
this.state = 40;
}else {
this.state = 42;
}
break;

case 40:
this.state = 43;
mostCurrent._colorrange = File.ReadString(mostCurrent._fl,"colorrange.txt");
break;

case 42:
this.state = 43;
mostCurrent._colorrange = "240";
break;

case 43:
this.state = 46;
// Each encrypted asset is optional; a missing one leaves its decrypted value empty.
if (File.Exists(File.getDirAssets(),"fs.fa")) { 
this.state = 45;
}
break;

case 45:
this.state = 46;
mostCurrent._fs = File.ReadString(File.getDirAssets(),"fs.fa");
mostCurrent._fsf = _decrypt(mostCurrent._fs);
break;

case 46:
this.state = 49;
if (File.Exists(File.getDirAssets(),"fu.fa")) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
mostCurrent._fu = File.ReadString(File.getDirAssets(),"fu.fa");
mostCurrent._fuf = _decrypt(mostCurrent._fu);
break;

case 49:
this.state = 52;
if (File.Exists(File.getDirAssets(),"fp.fa")) { 
this.state = 51;
}
break;

case 51:
this.state = 52;
mostCurrent._fp = File.ReadString(File.getDirAssets(),"fp.fa");
mostCurrent._fpf = _decrypt(mostCurrent._fp);
break;

case 52:
this.state = -1;
// FTP client on port 21 with the decrypted host, user and password; checkversion uses it to
// download an update.
_ftp.Initialize(processBA,"FTP",mostCurrent._fsf,21,mostCurrent._fuf,mostCurrent._fpf);
// The logo panel covers the screen until Timer1 fires after 6000 ms and _timer1_tick swaps it for
// panelapp.
mostCurrent._panelapp.setVisible(false);
mostCurrent._panellogo.setVisible(true);
mostCurrent._panellogo.BringToFront();
_timer1.Initialize(processBA,"Timer1",6000);
_timer1.setEnabled(true);
break;

default:
break;
}
}
}
}
/**
 * Has no body: permission results are taken by the WaitFor calls in the create state machine.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Asks for confirmation on back and returns true to keep the key from closing the activity; other
 * keys return false. BA.switchObjectToInt gives 0 for a match with KEYCODE_BACK and -1 otherwise.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Έξοδος από το πρόγραμμα;"),BA.ObjectToCharSequence("Προσοχή"),"Ναι","","Όχι",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// The negative and cancel answers keep the activity; the positive answer ends the process.
if (_answer==DialogResponse.NEGATIVE) { 
return true;
}
if (_answer==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
}
if (_answer==DialogResponse.CANCEL) { 
return true;
}
}
default:
return false;
}
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On each resume a server socket is initialised on port 0 only to read the device's IP address for
 * lblmyip.
 */
public static String  _activity_resume() throws Exception{
_serversocket1.Initialize(processBA,0,"");
_myip = _serversocket1.GetMyIP();
mostCurrent._lblmyip.setText(BA.ObjectToCharSequence(_myip));
return "";
}
/**
 * Opens the calibration panel with the value currently stored in colorrange.txt.
 */
public static String  _bcolorrange() throws Exception{
mostCurrent._pnlcolorrange.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtcolorrange.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(_fl,"colorrange.txt")));
return "";
}
/**
 * Menu handlers queue their work with CallSubDelayed, so the target sub runs after the click event
 * has returned.
 */
public static String  _btcheckversion_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"checkversion");
return "";
}
public static String  _btcolorrange_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"bcolorrange");
return "";
}
/**
 * Rejects a non-numeric or empty value with an error dialog; otherwise saves it, reloads
 * _colorrange from the file and hides the panel. For example entering 200 makes the random-mode
 * red ARGB(255, 200, 0, 0).
 */
public static String  _btncolorrange_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtcolorrange.getText())==anywheresoftware.b4a.keywords.Common.False || (mostCurrent._txtcolorrange.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Η τιμή δεν μπορεί να είναι κενή!"),BA.ObjectToCharSequence("Σφάλμα"),mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(_fl,"colorrange.txt",mostCurrent._txtcolorrange.getText());
_colorrange = anywheresoftware.b4a.keywords.Common.File.ReadString(_fl,"colorrange.txt");
mostCurrent._pnlcolorrange.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Saves the new broker URI and exits, since the URI is only read during first-creation start-up.
 */
public static String  _btnip_click() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(_fl,"globalserver.txt",mostCurrent._txtip.getText());
mostCurrent._pnlip.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Πρέπει να επανεκκινήσετε την εφαρμογή..."),BA.ObjectToCharSequence("Προσοχή"),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _btperi_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"peri");
return "";
}
public static String  _btserial_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"serialnr");
return "";
}
public static String  _btserver_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"changeserver");
return "";
}
public static String  _btshow_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"show");
return "";
}
/**
 * Shows the server panel prefilled with the current contents of globalserver.txt.
 */
public static String  _changeserver() throws Exception{
mostCurrent._pnlip.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txtip.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.File.ReadString(_fl,"globalserver.txt")));
return "";
}
/**
 * Checks the subscription for _serial on a web server and, on an ok answer, shows panelapp and
 * queues the btdownload sub.
 */
public static void  _checkactivate() throws Exception{
ResumableSub_checkactivate rsub = new ResumableSub_checkactivate(null);
rsub.resume(processBA, null);
}
/**
 * Resumable check: state 0 sends the request and waits for jobdone, state 11 takes the finished
 * job, and state 10 releases it on every path.
 */
public static class ResumableSub_checkactivate extends BA.ResumableSub {
public ResumableSub_checkactivate(com.pelvania.antilipsismobymqtt.main parent) {
this.parent = parent;
}
com.pelvania.antilipsismobymqtt.main parent;
String _strurl = "";
JSONParser _parser = null;
String _ret = "";
String _act = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_strurl = "";
_j = new httpjob();
_ret = "";
_act = "";
_strurl = "https://accounts.example/checkactivate.php";
_j._initialize(processBA,"",main.getObject());
// Download2 sends a GET with the given name and value pairs as query parameters, here sub_password
// set to _serial.
_j._download2(_strurl,new String[]{"sub_password",parent.mostCurrent._serial});
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Σύνδεση στον server..."));
// Waits for a jobdone event whose sender is this job, then resumes in state 11 with the job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 1:
this.state = 10;
// A failed request skips the parsing and goes straight to release.
if (_j._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_ret = _j._getstring2("UTF8");
_parser = new JSONParser();
_parser.Initialize(_ret);
// The first JSON value of the body, as a string, is the answer; only the exact text ok counts as
// found.
_act = BA.ObjectToString(_parser.NextValue());
break;

case 4:
this.state = 9;
if ((_act).equals("ok")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ο συνδρομητής βρέθηκε. Προχωρώ στην ενεργοποίηση..."),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,main.getObject(),"btdownload");
break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Δεν έχετε εγγραφεί... Μενού: εγγραφή."),BA.ObjectToCharSequence("Δεν βρέθηκε ο συνδρομητής"),mostCurrent.activityBA);
break;

case 9:
this.state = 10;
break;

case 10:
this.state = -1;
// The job is released on both the found and the not-found paths.
_j._release();
break;

default:
break;
}
}
}
}

   /**
    * Has no body; job results reach the waiting subs through WaitFor.
    */
   public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Asks the update server for the newest version and, depending on the reply, forces, offers or
 * skips an FTP download of the new package.
 */
public static void  _checkversion() throws Exception{
ResumableSub_checkversion rsub = new ResumableSub_checkversion(null);
rsub.resume(processBA, null);
}
/**
 * States 0 and 29 wait for the HTTP job; states 6 to 24 parse and act inside a try region whose
 * catch state is 26; state 28 releases the job.
 */
public static class ResumableSub_checkversion extends BA.ResumableSub {
public ResumableSub_checkversion(com.pelvania.antilipsismobymqtt.main parent) {
this.parent = parent;
}
com.pelvania.antilipsismobymqtt.main parent;
String _strurl = "";
httpjob _j2 = null;
String _ret = "";
String _act = "";
JSONParser _parser = null;
String _acstr = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_j2 = new httpjob();
_strurl = "https://updates.example/checkversionmobymqtt.php";
_j2._initialize(processBA,"",main.getObject());
// The version name goes out as the timestamp parameter.
_j2._download2(_strurl,new String[]{"timestamp",parent.mostCurrent._versionname});
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Σύνδεση στον server..."));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j2);
this.state = 29;
return;
case 29:
this.state = 1;
_j2 = (httpjob) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 1:
this.state = 28;
// On failure nothing is parsed and the job is only released.
if (_j2._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_ret = _j2._getstring2("UTF8");
_parser = new JSONParser();
_parser.Initialize(_ret);
_act = BA.ObjectToString(_parser.NextValue());
break;

case 4:
this.state = 27;
// Any exception from here on, such as a reply without stars or a non-numeric version, moves to
// state 26 and shows the communication error.
this.catchState = 26;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 26;
// The reply has the form ...*<version>*<mandatory flag>
_acstr = _act;
// For a reply x*25*1 the flag is 1, _flaglength is 2, trimming leaves x*25, and the text after its
// last star gives the version 25.
parent.mostCurrent._mandatoryflag = _acstr.substring(_acstr.lastIndexOf("*")+1);
parent._flaglength = parent.mostCurrent._mandatoryflag.length()+1;
_acstr = _acstr.substring(0,_acstr.length()-parent._flaglength);
parent.mostCurrent._latestversion = _acstr.substring(_acstr.lastIndexOf("*")+1);
break;

case 7:
// Versions are compared as doubles. A newer version with flag 1 is mandatory (state 9), with flag
// 0 optional (state 11); an equal or older version, or any other flag, leads to the up-to-date
// toast in state 23.
if ((Double.parseDouble(parent.mostCurrent._latestversion)>Double.parseDouble(parent.mostCurrent._version)) && (parent.mostCurrent._mandatoryflag).equals("1")) { 
this.state = 9;
}else 
{if ((Double.parseDouble(parent.mostCurrent._latestversion)>Double.parseDouble(parent.mostCurrent._version)) && (parent.mostCurrent._mandatoryflag).equals("0")) { 
this.state = 11;
}else {
this.state = 23;
}}
break;

case 9:
this.state = 24;
// The mandatory path shows the dialog and starts the download with no choice;
// ftp_downloadcompleted later ends the process.
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u03a5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9 \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03b7 \u03a5\u03a0\u039f\u03a7\u03a1\u0395\u03a9\u03a4\u0399\u039a\u0397 \u03ad\u03ba\u03b4\u03bf\u03c3\u03b7. \u03a0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 ok \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03ba\u03b1\u03c4\u03ad\u03b2\u03b5\u03b9 \u03b7 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae. \u039c\u03cc\u03bb\u03b9\u03c2 \u03b5\u03bc\u03c6\u03b1\u03bd\u03b9\u03c3\u03c4\u03b5\u03af \u03c4\u03bf \u03bc\u03ae\u03bd\u03c5\u03bc\u03b1 \u03b5\u03c0\u03b9\u03c4\u03c5\u03c7\u03bf\u03cd\u03c2 \u03ba\u03b1\u03c4\u03b5\u03b2\u03ac\u03c3\u03bc\u03b1\u03c4\u03bf\u03c2, \u03c0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 ok \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03ba\u03bb\u03b5\u03af\u03c3\u03b5\u03b9 \u03b7 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae. \u039c\u03b5\u03c4\u03b1\u03b2\u03b5\u03af\u03c4\u03b5 \u03c3\u03c4\u03bf\u03bd \u03ba\u03c5\u03c1\u03af\u03c9\u03c2 \u03ba\u03b1\u03c4\u03ac\u03bb\u03bf\u03b3\u03bf \u03c4\u03bf\u03c5 \u03c4\u03b7\u03bb\u03b5\u03c6\u03ce\u03bd\u03bf\u03c5 \u03c3\u03b1\u03c2 \u03ba\u03b1\u03b9 \u03b2\u03c1\u03b5\u03af\u03c4\u03b5 \u03c4\u03bf \u03b5\u03b9\u03ba\u03bf\u03bd\u03af\u03b4\u03b9\u03bf \u03bc\u03b5 \u03bf\u03bd\u03bf\u03bc\u03b1\u03c3\u03af\u03b1 antilipsismobymqtt.apk. \u03a0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03b3\u03b9\u03b1 \u03b5\u03b3\u03ba\u03b1\u03c4\u03ac\u03c3\u03c4\u03b1\u03c3\u03b7."),BA.ObjectToCharSequence("Υποχρεωτική έκδοση"),mostCurrent.activityBA);
parent.mostCurrent._lbldownload.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Binary transfer (AsciiFile false) into the external storage root; progress and completion arrive
// as ftp_downloadprogress and ftp_downloadcompleted.
_ftp.DownloadFile(processBA,"/public/images/files/antilipsismqtt/antilipsismobymqtt.apk",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"antilipsismobymqtt.apk");
break;

case 11:
this.state = 12;
parent._ans = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u03a5\u03c0\u03ac\u03c1\u03c7\u03b5\u03b9 \u03b4\u03b9\u03b1\u03b8\u03ad\u03c3\u03b9\u03bc\u03b7 \u03c0\u03c1\u03bf\u03b1\u03b9\u03c1\u03b5\u03c4\u03b9\u03ba\u03ae \u03ad\u03ba\u03b4\u03bf\u03c3\u03b7. \u0398\u03ad\u03bb\u03b5\u03c4\u03b5 \u03bd\u03b1 \u03b5\u03b3\u03ba\u03b1\u03c4\u03b1\u03c3\u03c4\u03b1\u03b8\u03b5\u03af; \u0391\u03bd \u03b5\u03c0\u03b9\u03bb\u03ad\u03be\u03b5\u03c4\u03b5 \u039d\u0391\u0399, \u03b8\u03b1 \u03ba\u03b1\u03c4\u03ad\u03b2\u03b5\u03b9 \u03b7 \u03b5\u03bd\u03b7\u03bc\u03b5\u03c1\u03c9\u03bc\u03ad\u03bd\u03b7 \u03ad\u03ba\u03b4\u03bf\u03c3\u03b7. \u039c\u03cc\u03bb\u03b9\u03c2 \u03b5\u03bc\u03c6\u03b1\u03bd\u03b9\u03c3\u03c4\u03b5\u03af \u03c4\u03bf \u03bc\u03ae\u03bd\u03c5\u03bc\u03b1 \u03b5\u03c0\u03b9\u03c4\u03c5\u03c7\u03bf\u03cd\u03c2 \u03ba\u03b1\u03c4\u03b5\u03b2\u03ac\u03c3\u03bc\u03b1\u03c4\u03bf\u03c2, \u03c0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 ok \u03b3\u03b9\u03b1 \u03bd\u03b1 \u03ba\u03bb\u03b5\u03af\u03c3\u03b5\u03b9 \u03b7 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae. \u039c\u03b5\u03c4\u03b1\u03b2\u03b5\u03af\u03c4\u03b5 \u03c3\u03c4\u03bf\u03bd \u03ba\u03c5\u03c1\u03af\u03c9\u03c2 \u03ba\u03b1\u03c4\u03ac\u03bb\u03bf\u03b3\u03bf \u03c4\u03bf\u03c5 \u03c4\u03b7\u03bb\u03b5\u03c6\u03ce\u03bd\u03bf\u03c5 \u03c3\u03b1\u03c2 \u03ba\u03b1\u03b9 \u03b2\u03c1\u03b5\u03af\u03c4\u03b5 \u03c4\u03bf \u03b5\u03b9\u03ba\u03bf\u03bd\u03af\u03b4\u03b9\u03bf \u03bc\u03b5 \u03bf\u03bd\u03bf\u03bc\u03b1\u03c3\u03af\u03b1 antilipsismobymqtt.apk. \u03a0\u03b1\u03c4\u03ae\u03c3\u03c4\u03b5 \u03b3\u03b9\u03b1 \u03b5\u03b3\u03ba\u03b1\u03c4\u03ac\u03c3\u03c4\u03b1\u03c3\u03b7.;"),BA.ObjectToCharSequence("Προσοχή"),"Ναι","","Όχι",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
break;

case 12:
this.state = 15;
// Declining releases the job and leaves the sub without reaching state 28.
if (parent._ans==DialogResponse.NEGATIVE) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
_j2._release();
return;

case 15:
this.state = 18;
// Accepting shows a toast and starts the same download as the mandatory path.
if (parent._ans==DialogResponse.POSITIVE) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Λήψη ενημέρωσης. Παρακαλώ περιμένετε..."),anywheresoftware.b4a.keywords.Common.True);
_ftp.DownloadFile(processBA,"/public/images/files/antilipsismqtt/antilipsismobymqtt.apk",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"antilipsismobymqtt.apk");
break;

case 18:
this.state = 21;
// Cancel is treated like decline.
if (parent._ans==DialogResponse.CANCEL) { 
this.state = 20;
}
break;

case 20:
this.state = 21;
_j2._release();
return;

case 21:
this.state = 24;
break;

case 23:
this.state = 24;
// Also reached for a newer version whose flag is neither 0 nor 1.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Έχετε την τελευταία έκδοση"),anywheresoftware.b4a.keywords.Common.False);
break;

case 24:
this.state = 27;
break;

case 26:
this.state = 27;
// catchState is reset so an exception while the error dialog is shown propagates.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Σφάλμα επικοινωνίας HttpJob (2). Δοκιμάστε να τρέξετε πάλι την εφαρμογή."),BA.ObjectToCharSequence("Σφάλμα"),mostCurrent.activityBA);
break;

case 27:
this.state = 28;
this.catchState = 0;
break;

case 28:
this.state = -1;
// Normal end: the job is released.
_j2._release();
break;

default:
break;
}
}
catch (Exception e0) {

// Outside a try region the exception propagates; inside one it is stored as the last exception and
// execution continues at the catch state.
if (this.catchState == 0)
    throw e0;
else {
    this.state = this.catchState;
processBA.setLastException(e0);}
            }
        }
    }
}

/**
 * Counts non-overlapping regex matches of pattern in input. For example pattern an in banana
 * matches at positions 1 and 3, giving 2.
 */
public static int  _countmatches(String _input,String _pattern) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
int _count = 0;
_m = Regex.Matcher(_pattern,_input);
while (_m.Find()) {
_count = _count+1;
 }
;
return _count;
}
/**
 * Reverses _encrypt: URL-decode, Base64-decode, decrypt with _password, then read the bytes as
 * UTF-8.
 */
public static String  _decrypt(String _txt) throws Exception{
String _plain = mostCurrent._bc.StringFromBytes(mostCurrent._cipher.Decrypt(mostCurrent._su.DecodeBase64(mostCurrent._su.DecodeUrl(_txt,"UTF8")),_password),"UTF8");
// Cut the text at the first NUL character, if any
String _nul = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0));
// For example a plaintext of abc followed by two NUL characters returns abc; text without a NUL is
// returned whole.
return _plain.contains(_nul) ? _plain.substring(0,_plain.indexOf(_nul)) : _plain;
}
/**
 * URL-encoded Base64 of the encrypted UTF-8 bytes, so the result is plain text that _decrypt turns
 * back into the input.
 */
public static String  _encrypt(String _txt) throws Exception{
return mostCurrent._su.EncodeUrl(mostCurrent._su.EncodeBase64(mostCurrent._cipher.Encrypt(_txt.getBytes("UTF8"),_password)),"UTF8");
}
/**
 * Hides the progress label, reports success or the last exception's message, closes the FTP
 * connection and ends the process in both cases.
 */
public static String  _ftp_downloadcompleted(String _serverpath,boolean _success) throws Exception{
mostCurrent._lbldownload.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("2393218",_serverpath+", Success="+BA.ObjectToString(_success),0);
// Compared with True and with False separately, so exactly one of the two dialogs is shown.
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("H νέα έκδοση κατέβηκε. Η εφαρμογή θα κλείσει. Εγκαταστήστε τη νέα και τρέξτε πάλι. Σιγουρευτείτε ότι όλες οι συσκευές έχουν τη νέα έκδοση."),BA.ObjectToCharSequence("Αντίληψις Moby"),mostCurrent.activityBA);};
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("Σφάλμα"),mostCurrent.activityBA);};
_ftp.Close();
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
public static String  _ftp_downloadprogress(String _serverpath,long _totalread,long _total) throws Exception{
// Shows kilobytes read, rounded. For example 12,345 bytes becomes 12.345 and is shown as 12KB.
mostCurrent._lbldownload.setText(BA.ObjectToCharSequence("Κατέβηκαν: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_totalread/(double)1000))+"KB"));
return "";
}
/**
 * Logs a directory listing: on failure the last exception, otherwise every directory name and then
 * each file's name, size and date.
 */
public static String  _ftp_listcompleted(String _serverpath,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _dirs,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _files) throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("2458753",_serverpath,0);
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("2458755",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }else {
{
final int step4 = 1;
final int limit4 = _dirs.length-1;
_i = 0 ;
// With step 1 the loop runs i from 0 to length minus 1; an empty array gives a limit of -1, so the
// body never runs.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = 0 + _i + step4  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("2458758",_dirs[_i].getName(),0);
 }
};
{
final int step7 = 1;
final int limit7 = _files.length-1;
_i = 0 ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = 0 + _i + step7  ) {
anywheresoftware.b4a.keywords.Common.LogImpl("2458761",_files[_i].getName()+", "+BA.NumberToString(_files[_i].getSize())+", "+DateTime.Date(_files[_i].getTimestamp()),0);
 }
};
 };
return "";
}
/**
 * Runs on every creation through the globals event: resets the static position and colour-flag
 * fields and replaces the per-activity views and helpers with new, uninitialised objects that
 * LoadLayout and the create steps then fill.
 */
public static String  _globals() throws Exception{
_lado = 0;
_alto = 0;
_randomleft = 0;
_randomtop = 0;
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._ip = "";
mostCurrent._lbledtxt = new LabelWrapper();
mostCurrent._btokled = new ButtonWrapper();
mostCurrent._lbled = new LabelWrapper();
mostCurrent._lbtrain = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._lbtraintxt = new LabelWrapper();
mostCurrent._panelapp = new PanelWrapper();
mostCurrent._mp = new MediaPlayerWrapper();
mostCurrent._po = new Phone.PhoneWakeState();
mostCurrent._countdowntimer = new Timer();
mostCurrent._countdownled = new Timer();
mostCurrent._panelcolor = new PanelWrapper();
mostCurrent._tread = "";
mostCurrent._rflbar = new Reflection();
mostCurrent._progressbar1 = new ProgressBarWrapper();
_counter = 0;
_treadlong = 0L;
_idioxroma = false;
mostCurrent._mylist = new List();
mostCurrent._smbtext = new List();
mostCurrent._smbledtime = new List();
mostCurrent._dt = "";
_foni = false;
mostCurrent._cipher = new B4XEncryption();
mostCurrent._su = new StringUtils();
mostCurrent._bc = new ByteConverter();
mostCurrent._password = "PASSWORD_PLACEHOLDER";
mostCurrent._fs = "";
mostCurrent._fu = "";
mostCurrent._fp = "";
mostCurrent._fsf = "";
mostCurrent._fuf = "";
mostCurrent._fpf = "";
mostCurrent._dd = "";
// Must stay a plain number because checkversion parses it with Double.parseDouble.
mostCurrent._version = "1646836219";
mostCurrent._versionname = "antilipsismobymqtt";
mostCurrent._serial = "";
mostCurrent._ime1 = new IME();
mostCurrent._message = new Phone.Email();
mostCurrent._lbldownload = new LabelWrapper();
mostCurrent._activate = "";
mostCurrent._latestversion = "";
mostCurrent._mandatoryflag = "";
_flaglength = 0;
_ans = 0;
mostCurrent._ltltext = new LabelWrapper();
mostCurrent._lblmyip = new LabelWrapper();
mostCurrent._txtserverip = new EditTextWrapper();
mostCurrent._txtport = new EditTextWrapper();
mostCurrent._btnconnect = new ButtonWrapper();
mostCurrent._panellogo = new PanelWrapper();
_red = false;
_green = false;
_blue = false;
_yellow = false;
_mov = false;
_black = false;
mostCurrent._txtall = new EditTextWrapper();
mostCurrent._st = "";
mostCurrent._st1 = "";
mostCurrent._st2 = "";
mostCurrent._st3 = "";
mostCurrent._st4 = "";
mostCurrent._st5 = "";
_colorred = false;
_colorgreen = false;
_colorblue = false;
_coloryellow = false;
_colormov = false;
_voice = false;
_sound = false;
_random = false;
mostCurrent._chkvoice = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checksound = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pnlproponisi = new PanelWrapper();
mostCurrent._txtproponisi = new EditTextWrapper();
mostCurrent._pnlip = new PanelWrapper();
mostCurrent._txtip = new EditTextWrapper();
mostCurrent._btnip = new ButtonWrapper();
mostCurrent._btnsignature = new swiftbutton();
mostCurrent._switchred = new b4xswitch();
mostCurrent._switchgreen = new b4xswitch();
mostCurrent._switchblue = new b4xswitch();
mostCurrent._switchyellow = new b4xswitch();
mostCurrent._switchvoice = new b4xswitch();
mostCurrent._switchrandom = new b4xswitch();
mostCurrent._panelrandom = new PanelWrapper();
mostCurrent._panelcolor2 = new PanelWrapper();
mostCurrent._colorrange = "";
mostCurrent._txtcolorrange = new EditTextWrapper();
mostCurrent._btncolorrange = new ButtonWrapper();
mostCurrent._pnlcolorrange = new PanelWrapper();
mostCurrent._fl = "";
mostCurrent._mqtt = new MqttAsyncClientWrapper();
mostCurrent._mytopic = "";
mostCurrent._serializator = new B4XSerializator();
// Default broker URI, used when globalserver.txt is missing at first creation.
mostCurrent._serveruri = "tcp://mqtt.example:3700";
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._lbldata = new LabelWrapper();
mostCurrent._lblmov = new LabelWrapper();
mostCurrent._switchmov = new b4xswitch();
mostCurrent._spinnercolor = new SpinnerWrapper();
mostCurrent._numdevices = "";
return "";
}
/**
 * On success subscribes with QoS 0 to the topic the app also publishes acknowledgements to; on
 * failure logs the last exception and shows the error status.
 */
public static String  _mqtt_connected(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("22686978",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Error connecting"));
 }else {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Connected"));
mostCurrent._mqtt.Subscribe("room/lamp",0);
 };
return "";
}
/**
 * Only updates the status label.
 */
public static String  _mqtt_disconnected() throws Exception{
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Disconnected"));
return "";
}
/**
 * Entry point for drill commands: logs the payload, ignores the single character Z, copies the
 * text into lbldata and dispatches by mode and device count. For example kokkino with _random off
 * and 4 devices goes to _randompanelcolor_4, which lights red if the red switch is on.
 */
public static String  _mqtt_messagearrived(String _topic,byte[] _payload) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22818050","Message arrived. "+"Topic= "+_topic+"Message= "+anywheresoftware.b4a.keywords.Common.BytesToString(_payload,0,_payload.length,"utf8"),0);
// "Z" messages are ignored
if ((anywheresoftware.b4a.keywords.Common.BytesToString(_payload,0,_payload.length,"utf8")).equals("Z") == false) { 
mostCurrent._lbldata.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.BytesToString(_payload,0,_payload.length,"utf8")));
// Random mode uses the panelcolor2 variants, normal mode the panelcolor ones; a device count other
// than 4 or 5 dispatches nothing.
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
if ((mostCurrent._numdevices).equals("4")) { 
_randompanelcolor2_4();}
else if((mostCurrent._numdevices).equals("5")) { 
_randompanelcolor2_5();};
 }else {
if ((mostCurrent._numdevices).equals("4")) { 
_randompanelcolor_4();}
else if((mostCurrent._numdevices).equals("5")) { 
_randompanelcolor_5();};
 };
// ltltext was just set from this payload by the colour sub, so this repeats the end-of-session
// handling for a stop message: optional spoken notice, panels black and hidden, end sound,
// panelapp shown.
if (mostCurrent._ltltext.getText().contains("stop")) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Τέλος προπόνησης",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// A message containing the Greek marker word ends the round the same way, without the spoken
// notice.
if (mostCurrent._ltltext.getText().contains("Προσπάθειες")) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
/**
 * Long press on panelapp enters the drill view: panelcolor in normal mode, panelcolor2 plus
 * panelrandom in random mode.
 */
public static String  _panelapp_longclick() throws Exception{
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_random==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Tap on the lit panel: publishes the number of the lit colour with _ok (red 1, green 2, blue 3,
 * yellow 4, mov 5), blanks the panel and clears that flag. Only the first set flag in that order
 * is handled, and a tap with no flag set sends nothing; a tap while _green is set publishes 2_ok.
 */
public static String  _panelcolor_click() throws Exception{
if (_red==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("1_ok");
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_red = anywheresoftware.b4a.keywords.Common.False;
 }else 
{if (_green==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("2_ok");
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_green = anywheresoftware.b4a.keywords.Common.False;
 }else 
{if (_blue==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("3_ok");
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_blue = anywheresoftware.b4a.keywords.Common.False;
 }else 
{if (_yellow==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("4_ok");
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_yellow = anywheresoftware.b4a.keywords.Common.False;
 }else 
{if (_mov==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("5_ok");
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_mov = anywheresoftware.b4a.keywords.Common.False;
 }}}}}
;
return "";
}
/**
 * Long press leaves the drill view and returns to panelapp.
 */
public static String  _panelcolor_longclick() throws Exception{
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same exit from the drill view for a long press on panelcolor2.
 */
public static String  _panelcolor2_longclick() throws Exception{
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Same acknowledgements as _panelcolor_click for taps on the random target; it blanks panelcolor2
 * instead of panelcolor.
 */
public static String  _panelrandom_click() throws Exception{
if (_red==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("1_ok");
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_red = anywheresoftware.b4a.keywords.Common.False;
 }else 
{if (_green==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("2_ok");
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_green = anywheresoftware.b4a.keywords.Common.False;
 }else 
{if (_blue==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("3_ok");
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_blue = anywheresoftware.b4a.keywords.Common.False;
 }else 
{if (_yellow==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("4_ok");
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_yellow = anywheresoftware.b4a.keywords.Common.False;
 }else 
{if (_mov==anywheresoftware.b4a.keywords.Common.True) { 
_sendwifi("5_ok");
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_mov = anywheresoftware.b4a.keywords.Common.False;
 }}}}}
;
return "";
}
/**
 * Shows the fixed about text in a dialog.
 */
public static String  _peri() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("\u0395\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae \u03c0\u03c1\u03bf\u03c3\u03c9\u03c0\u03b9\u03ba\u03ae\u03c2 \u03c0\u03c1\u03bf\u03c0\u03cc\u03bd\u03b7\u03c3\u03b7\u03c2, \u03c0\u03bf\u03c5 \u03b1\u03c0\u03bf\u03c4\u03b5\u03bb\u03b5\u03af\u03c4\u03b1\u03b9 \u03b1\u03c0\u03cc 1 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae server (laptop \u03ae pc) \u03ba\u03b1\u03b9 1 \u03b5\u03c6\u03b1\u03c1\u03bc\u03bf\u03b3\u03ae client \u03b5\u03b3\u03ba\u03b1\u03c4\u03b5\u03c3\u03c4\u03b7\u03bc\u03ad\u03bd\u03b7 \u03c3\u03b5 4 \u03c3\u03c5\u03c3\u03ba\u03b5\u03c5\u03ad\u03c2 Android. \u039f server \u03c3\u03c4\u03ad\u03bb\u03bd\u03b5\u03b9 \u03c4\u03c5\u03c7\u03b1\u03af\u03b1 \u03c7\u03c1\u03ce\u03bc\u03b1\u03c4\u03b1 \u03c3\u03c4\u03bf\u03c5\u03c2 client, \u03c0\u03bf\u03c5 \u03bc\u03b5 \u03c4\u03b7 \u03c3\u03b5\u03b9\u03c1\u03ac \u03c4\u03bf\u03c5\u03c2 \u03b5\u03bd\u03b5\u03c1\u03b3\u03bf\u03c0\u03bf\u03b9\u03bf\u03cd\u03bd \u03c4\u03b7\u03bd \u03bf\u03b8\u03cc\u03bd\u03b7 \u03c4\u03bf\u03c5\u03c2 \u03bc\u03b5 \u03c4\u03bf \u03c7\u03c1\u03ce\u03bc\u03b1 \u03b1\u03c5\u03c4\u03cc. \u039f \u03c7\u03c1\u03ae\u03c3\u03c4\u03b7\u03c2 \u03c0\u03c1\u03ad\u03c0\u03b5\u03b9 \u03bd\u03b1 \u03c0\u03b1\u03c4\u03ae\u03c3\u03b5\u03b9 \u03c3\u03c4\u03b7 \u03c3\u03c5\u03c3\u03ba\u03b5\u03c5\u03ae \u03c0\u03bf\u03c5 \u03b1\u03bd\u03ac\u03b2\u03b5\u03b9 \u03c4\u03bf \u03c7\u03c1\u03ce\u03bc\u03b1, \u03ce\u03c3\u03c4\u03b5 \u03bd\u03b1 \u03c4\u03bf \u03ba\u03bb\u03b5\u03af\u03c3\u03b5\u03b9.\nCopyright (c) Example Vendor - https://vendor.example"),BA.ObjectToCharSequence("Περί..."),mostCurrent.activityBA);
return "";
}

/**
 * Creates the process globals of this and the other modules once; a checked exception is rethrown
 * as RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
main._process_globals();
starter._process_globals();
b4xcollections._process_globals();
httputils2service._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Static objects live for the whole process, so _ftp, _timer1, the sensor and the speech objects
 * keep their state across activity recreation.
 */
public static String  _process_globals() throws Exception{
_p = new anywheresoftware.b4a.phone.Phone();
_vr = new anywheresoftware.b4a.phone.Phone.VoiceRecognition();
_tts1 = new anywheresoftware.b4a.obejcts.TTS();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_ftp = new anywheresoftware.b4a.net.FTPWrapper();
_ftp1 = new anywheresoftware.b4a.net.FTPWrapper();
_phoneevent1 = new anywheresoftware.b4a.phone.PhoneEvents();
_tcpstreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_socket1 = new anywheresoftware.b4a.objects.SocketWrapper();
_serversocket1 = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
_myip = "";
_serverip = "";
_port = 0;
_timer1 = new anywheresoftware.b4a.objects.Timer();
_ps = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
return "";
}
/**
 * Called for each proximity reading started in the create state machine; the first value is logged
 * and compared with 0.
 */
public static String  _ps_sensorchanged(float[] _values) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("22555905",BA.NumberToString(_values[0]),0);
// An object near the proximity sensor acts as a tap
if (_values[0]==0 && _random==anywheresoftware.b4a.keywords.Common.False) { 
// Random mode is excluded because there panelcolor is hidden and the visible target is
// panelrandom.
_panelcolor_click();};
return "";
}
/**
 * Four-colour handler for normal mode: shows panelcolor, records the message, then checks the text
 * for each colour word in turn. An enabled colour lights the panel, optionally speaks its name and
 * sets only its own flag; a disabled one blacks the panel and sets _black. Matching uses contains,
 * so later checks win: text holding both kokkino and mple, with both colours on, ends blue with
 * _blue set.
 */
public static String  _randompanelcolor_4() throws Exception{
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// ltltext holds the latest message for the stop checks; txtall collects the history read by _show.
mostCurrent._ltltext.setText(BA.ObjectToCharSequence(mostCurrent._lbldata.getText()));
mostCurrent._txtall.setText(BA.ObjectToCharSequence(mostCurrent._txtall.getText()+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._lbldata.getText()));
if (mostCurrent._ltltext.getText().contains("kokkino") && _colorred==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Κόκκινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// Random position inside the panelcolor area: Rnd includes the lower and excludes the upper bound,
// so with _lado 1080 and a 200-wide panel the left edge falls in 0 to 879 and the panel stays
// fully inside.
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_red = anywheresoftware.b4a.keywords.Common.True;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kokkino") && _colorred==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._ltltext.getText().contains("prasino") && _colorgreen==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Πράσινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.True;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("prasino") && _colorgreen==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._ltltext.getText().contains("mple") && _colorblue==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Μπλε",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.True;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mple") && _colorblue==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._ltltext.getText().contains("kitrino") && _coloryellow==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Κίτρινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.True;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kitrino") && _coloryellow==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
// stop ends the session: optional spoken notice, all panels black, flags cleared, end sound played
// and panelapp shown.
if (mostCurrent._ltltext.getText().contains("stop")) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Τέλος προπόνησης",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// The Greek marker word is handled like stop, without speech.
if (mostCurrent._ltltext.getText().contains("Προσπάθειες")) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Five-colour version of _randompanelcolor_4: the same steps plus the mov colour, and every branch
 * except the mov one also clears _mov.
 */
public static String  _randompanelcolor_5() throws Exception{
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._ltltext.setText(BA.ObjectToCharSequence(mostCurrent._lbldata.getText()));
mostCurrent._txtall.setText(BA.ObjectToCharSequence(mostCurrent._txtall.getText()+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._lbldata.getText()));
if (mostCurrent._ltltext.getText().contains("kokkino") && _colorred==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Κόκκινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_red = anywheresoftware.b4a.keywords.Common.True;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kokkino") && _colorred==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._ltltext.getText().contains("prasino") && _colorgreen==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Πράσινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.True;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("prasino") && _colorgreen==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._ltltext.getText().contains("mple") && _colorblue==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Μπλε",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.True;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mple") && _colorblue==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._ltltext.getText().contains("kitrino") && _coloryellow==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Κίτρινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.True;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kitrino") && _coloryellow==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
// mov lights the panel in RGB(255, 68, 204) when the mov switch is on, and sets _mov so a tap
// acknowledges with 5_ok.
if (mostCurrent._ltltext.getText().contains("mov") && _colormov==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Μοβ",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,68,204));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,68,204));
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.True;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mov") && _colormov==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._ltltext.getText().contains("stop")) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Τέλος προπόνησης",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._ltltext.getText().contains("Προσπάθειες")) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Random-mode four-colour handler: the same word checks as _randompanelcolor_4, but the
 * full-screen panel is panelcolor2 and, when _random is on, panelrandom gets a colour whose
 * channels come from _colorrange. With the default 240, red becomes ARGB(255, 240, 0, 0) and
 * yellow ARGB(255, 240, 240, 0).
 */
public static String  _randompanelcolor2_4() throws Exception{
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ltltext.setText(BA.ObjectToCharSequence(mostCurrent._lbldata.getText()));
mostCurrent._txtall.setText(BA.ObjectToCharSequence(mostCurrent._txtall.getText()+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._lbldata.getText()));
if (mostCurrent._ltltext.getText().contains("kokkino") && _colorred==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Κόκκινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The text is parsed as a double and truncated, so 240.7 gives a channel of 240.
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (Double.parseDouble(_colorrange)),0,0));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_red = anywheresoftware.b4a.keywords.Common.True;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kokkino") && _colorred==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("prasino") && _colorgreen==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Πράσινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,(int) (Double.parseDouble(_colorrange)),0));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.True;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("prasino") && _colorgreen==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mple") && _colorblue==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Μπλε",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,(int) (Double.parseDouble(_colorrange))));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.True;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mple") && _colorblue==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kitrino") && _coloryellow==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Κίτρινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (Double.parseDouble(_colorrange)),(int) (Double.parseDouble(_colorrange)),0));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.True;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kitrino") && _coloryellow==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("stop")) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Τέλος προπόνησης",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._ltltext.getText().contains("Προσπάθειες")) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Random-mode five-colour handler: like _randompanelcolor2_4 with the mov colour added; its random
 * target uses _colorrange for red and the fixed values 68 and 204 for green and blue.
 */
public static String  _randompanelcolor2_5() throws Exception{
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ltltext.setText(BA.ObjectToCharSequence(mostCurrent._lbldata.getText()));
mostCurrent._txtall.setText(BA.ObjectToCharSequence(mostCurrent._txtall.getText()+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._lbldata.getText()));
if (mostCurrent._ltltext.getText().contains("kokkino") && _colorred==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Κόκκινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (Double.parseDouble(_colorrange)),0,0));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_red = anywheresoftware.b4a.keywords.Common.True;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kokkino") && _colorred==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("prasino") && _colorgreen==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Πράσινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,(int) (Double.parseDouble(_colorrange)),0));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.True;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("prasino") && _colorgreen==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mple") && _colorblue==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Μπλε",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,0,(int) (Double.parseDouble(_colorrange))));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.True;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mple") && _colorblue==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kitrino") && _coloryellow==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Κίτρινο",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (Double.parseDouble(_colorrange)),(int) (Double.parseDouble(_colorrange)),0));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.True;
_black = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("kitrino") && _coloryellow==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mov") && _colormov==anywheresoftware.b4a.keywords.Common.True) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Μοβ",anywheresoftware.b4a.keywords.Common.False);};
if (_random==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,(int) (Double.parseDouble(_colorrange)),68,204));
_randomleft = anywheresoftware.b4a.keywords.Common.Rnd(0,_lado-mostCurrent._panelrandom.getWidth());
_randomtop = anywheresoftware.b4a.keywords.Common.Rnd(0,_alto-mostCurrent._panelrandom.getHeight());
mostCurrent._panelrandom.setLeft(_randomleft);
mostCurrent._panelrandom.setTop(_randomtop);
 };
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(255,68,204));
_mov = anywheresoftware.b4a.keywords.Common.True;
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("mov") && _colormov==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_mov = anywheresoftware.b4a.keywords.Common.False;
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.False;
 };
if (mostCurrent._ltltext.getText().contains("stop")) { 
if (_voice==anywheresoftware.b4a.keywords.Common.True) { 
_tts1.Speak("Τέλος προπόνησης",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._ltltext.getText().contains("Προσπάθειες")) { 
mostCurrent._panelcolor.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelcolor2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._panelrandom.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_red = anywheresoftware.b4a.keywords.Common.False;
_green = anywheresoftware.b4a.keywords.Common.False;
_blue = anywheresoftware.b4a.keywords.Common.False;
_yellow = anywheresoftware.b4a.keywords.Common.False;
_mov = anywheresoftware.b4a.keywords.Common.False;
_black = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mp.Play();
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcolor2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Publishes the text as UTF-8 to room/lamp with QoS 0, not retained. If publishing throws, the
 * error is logged, a disconnect toast is shown and the string true is returned; otherwise the
 * empty string.
 */
public static String  _sendwifi(String _str) throws Exception{
byte[] _bt = _str.getBytes("UTF8");
try {mostCurrent._mqtt.Publish2("room/lamp",_bt,0,anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("22621446",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Αποσύνδεση..."),anywheresoftware.b4a.keywords.Common.False);
return BA.ObjectToString(true);
 };
if (!_str.contains("0_ok") && !_str.contains("1_ok") && !_str.contains("2_ok") && !_str.contains("4_ok") && !_str.contains("kokkino") && !_str.contains("prasino") && !_str.contains("mple") && _str.contains("kitrino")) { 
};
return "";
}
/**
 * Shows the version string in a dialog.
 */
public static String  _serialnr() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_version),BA.ObjectToCharSequence("Έκδοση"),mostCurrent.activityBA);
return "";
}
/**
 * Shows the last five history lines without colour words and then clears the history; fewer than
 * five lines make the index lookups throw, which the catch turns into the no-data dialog.
 */
public static String  _show() throws Exception{
anywheresoftware.b4a.objects.collections.List _txtarray = null;
String[] _lines = null;
try {mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Colour words and stop followed by two CRLFs are removed first, then those followed by one CRLF,
// then bare words, so a word and its line breaks are removed together where they occur.
mostCurrent._st = mostCurrent._txtall.getText().replace("kokkino"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("prasino"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("mple"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("kitrino"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("stop"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("kokkino"+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("prasino"+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("mple"+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("kitrino"+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("stop"+anywheresoftware.b4a.keywords.Common.CRLF,"");
mostCurrent._st = mostCurrent._st.replace("kokkino","");
mostCurrent._st = mostCurrent._st.replace("prasino","");
mostCurrent._st = mostCurrent._st.replace("mple","");
mostCurrent._st = mostCurrent._st.replace("kitrino","");
mostCurrent._st = mostCurrent._st.replace("stop","");
_txtarray = new anywheresoftware.b4a.objects.collections.List();
_txtarray.Initialize();
// Split on CRLF; each piece becomes a list entry, including empty ones between consecutive breaks.
_lines = Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,mostCurrent._st);
{
final String[] group17 = _lines;
final int groupLen17 = group17.length
;int index17 = 0;
;
for (; index17 < groupLen17;index17++) {
String _line = group17[index17];
_txtarray.Add(_line);
 }
};
// Keep only the last five results
mostCurrent._st4 = BA.ObjectToString(_txtarray.Get(_txtarray.getSize()-1));
mostCurrent._st3 = BA.ObjectToString(_txtarray.Get(_txtarray.getSize()-2))+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._st2 = BA.ObjectToString(_txtarray.Get(_txtarray.getSize()-3))+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._st1 = BA.ObjectToString(_txtarray.Get(_txtarray.getSize()-4))+anywheresoftware.b4a.keywords.Common.CRLF;
mostCurrent._st5 = BA.ObjectToString(_txtarray.Get(_txtarray.getSize()-5))+anywheresoftware.b4a.keywords.Common.CRLF;
// Oldest first: with entries a to f, _st5 is b, _st1 c, _st2 d, _st3 e and _st4 f, so the dialog
// shows b to f in arrival order.
mostCurrent._st = mostCurrent._st5+mostCurrent._st1+mostCurrent._st2+mostCurrent._st3+mostCurrent._st4;
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(mostCurrent._st),BA.ObjectToCharSequence("Στατιστικά"),mostCurrent.activityBA);
mostCurrent._st = "";
// The history is emptied only on success, so each statistics view covers messages since the
// previous one.
mostCurrent._txtall.setText(BA.ObjectToCharSequence(""));
_txtarray.Clear();
 } 
       catch (Exception e47) {
			processBA.setLastException(e47);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Δεν υπάρχουν διαθέσιμα στοιχεία για προβολή στατιστικών..."),BA.ObjectToCharSequence("Στατιστικά"),mostCurrent.activityBA);
 };
return "";
}
/**
 * Reads the selected count and enables the mov switch only for 5; the toast repeats the selected
 * item.
 */
public static String  _spinnercolor_itemclick(int _position,Object _value) throws Exception{
mostCurrent._numdevices = mostCurrent._spinnercolor.GetItem(mostCurrent._spinnercolor.getSelectedIndex());
if ((mostCurrent._numdevices).equals("4")) { 
mostCurrent._switchmov._setenabled(anywheresoftware.b4a.keywords.Common.False);
 }else if((mostCurrent._numdevices).equals("5")) { 
mostCurrent._switchmov._setenabled(anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Επιλέχθηκαν: "+mostCurrent._spinnercolor.GetItem(mostCurrent._spinnercolor.getSelectedIndex())+" συσκευές"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Switch handlers all follow this pattern: a toast and the matching enable flag set to the new
 * value, read by the colour subs on the next message.
 */
public static String  _switchblue_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ενεργοποίηση ΜΠΛΕ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_colorblue = anywheresoftware.b4a.keywords.Common.True;
 };
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Απενεργοποίηση ΜΠΛΕ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_colorblue = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _switchgreen_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ενεργοποίηση ΠΡΑΣΙΝΟΥ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_colorgreen = anywheresoftware.b4a.keywords.Common.True;
 };
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Απενεργοποίηση ΠΡΑΣΙΝΟΥ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_colorgreen = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _switchmov_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ενεργοποίηση MOB σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_colormov = anywheresoftware.b4a.keywords.Common.True;
 };
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Απενεργοποίηση MOB σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_colormov = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Turning random off also hides panelrandom so no random target remains on screen.
 */
public static String  _switchrandom_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ενεργοποίηση RANDOM σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_random = anywheresoftware.b4a.keywords.Common.True;
 };
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Απενεργοποίηση RANDOM σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_random = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._panelrandom.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _switchred_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ενεργοποίηση ΚΟΚΚΙΝΟΥ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_colorred = anywheresoftware.b4a.keywords.Common.True;
 };
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Απενεργοποίηση ΚΟΚΚΙΝΟΥ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_colorred = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _switchvoice_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ενεργοποίηση ΟΜΙΛΙΑΣ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_voice = anywheresoftware.b4a.keywords.Common.True;
 };
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Απενεργοποίηση ΟΜΙΛΙΑΣ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_voice = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public static String  _switchyellow_valuechanged(boolean _value) throws Exception{
if (_value==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ενεργοποίηση ΚΙΤΡΙΝΟΥ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_coloryellow = anywheresoftware.b4a.keywords.Common.True;
 };
if (_value==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Απενεργοποίηση ΚΙΤΡΙΝΟΥ σε αυτή τη συσκευή"),anywheresoftware.b4a.keywords.Common.False);
_coloryellow = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * One-shot: the timer disables itself on its first tick, 6 seconds after start-up, and swaps the
 * logo for panelapp.
 */
public static String  _timer1_tick() throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellogo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panellogo.SendToBack();
mostCurrent._panelapp.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
