/*
 * Runs a full-screen Android clock on the B4A runtime, with an optional locality and weather line,
 * spoken time, ads and settings panels. The activity's lifecycle methods pass events by name
 * through processBA to the static subs below. onCreate waits for the first layout pass and then
 * runs _globals, activity_create and activity_resume in that order. Settings live in MyProg.ini in
 * internal storage: _readvalues loads them into static fields and _savevalues1 writes them back.
 * timer1 redraws the time each second and copies _locality and _weather, which the SAX parser
 * callbacks fill from two HTTP replies.
 */
package com.dorrotra;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.gps.GPS;
import anywheresoftware.b4a.http.HttpClientWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.SaxParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The activity and its static subs share one set of static fields. The subs reach every view
 * through mostCurrent, which onPause sets to null, so they depend on an instance being current
 * when they run.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Holds the instance last created or resumed and is cleared in onPause, so it is null while no
	 * instance is in the foreground. WaitForLayout, afterFirstLayout and ResumeMessage compare
	 * against it to drop callbacks meant for an older instance.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero width for the current instance, and reset in
	 * every onCreate so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * sub as the first-time flag, and onCreate uses it to choose between building processBA and
	 * finishing an older instance.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that _process_globals runs once per process, however many
     * activity instances are created.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object that owns the event subs. It is built only on the first creation
	 * and reused later, while each instance gets its own activityBA in afterFirstLayout.
	 */
	public static BA processBA;
    BA activityBA;
	ActivityWrapper _activity;
    /**
     * Filled by addMenuItem. While it is null, onCreateOptionsMenu returns false and no menu is
     * shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * With fullScreen true and includeTitle false, onCreate always takes the branch that removes
	 * the title bar and sets the fullscreen flag.
	 */
	private static final boolean fullScreen = true;
	private static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance so that one instance stays alive, and the weak reference lets the old one be
     * collected in the meantime.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * Window features are requested before setContentView because Android rejects feature requests
	 * once content is added. activity_create is not raised here; WaitForLayout is posted instead
	 * and starts it only when the root layout has a size, so the subs can read real view widths.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			// The process BA is built and this class's handler subs are loaded only on the first
			// creation; later instances reuse both.
			processBA = new BA(this.getApplicationContext(), null, null, "com.dorrotra", "main");
			processBA.loadHtSubs(this.getClass());
	        // The screen density is recorded once per process for BALayout's scaling.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The older instance is finished unless it has already been collected or is this same
			// object, so a relaunch replaces the clock instead of stacking a second copy.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                anywheresoftware.b4a.keywords.Common.Log("Killing previous instance (main).");
				p.finish();
			}
		}
		if (fullScreen && !includeTitle) {
			
	        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
        mostCurrent = this;
        // The previous activity BA is detached until afterFirstLayout attaches a new one, so
        // process code cannot reach an older instance's views in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms delay gives the view system time to run a layout pass before the first size
        // check.
        BA.handler.postDelayed(wl, 5);

	}

	/**
	 * Polls on the main handler until the root layout has been measured, then fixes its layout
	 * params at the measured size and hands control to afterFirstLayout. Because of the
	 * afterFirstLayout flag, a duplicate post returns at once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// A width of 0 means no layout pass has happened yet, so the check is re-posted 5 ms
			// later and repeats until a width appears.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are copied into the layout params, which fixes the
			// root panel at that size for the subs that position views against it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the create sequence in a fixed order: activity BA and wrapper, process globals once,
	 * per-instance globals, activity_create, then activity_resume. _globals must run before
	 * activity_create because the create sub calls methods on the wrappers that _globals
	 * constructs.
	 */
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "com.dorrotra", "main");
        
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        initializeProcessGlobals();		
        initializeGlobals();
        // View id numbering starts again at zero for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after the create event, so the sub sees true exactly once per
		// process.
		isFirst = false;
		// If another instance became current while activity_create ran, this one raises no resume
		// event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        

	}
	/**
	 * Collects the menu entries added by the subs (activity_create adds Settings). They become
	 * real menu items only when onCreateOptionsMenu runs.
	 */
	@Override
	 public void addMenuItem(B4AMenuItem item) {
	    if (menuItems == null)
	    	menuItems = new ArrayList<B4AMenuItem>();
	    menuItems.add(item);
	  }
	  /**
	   * Each stored item becomes a menu entry whose click raises its event name in lower case plus
	   * _click; for example, mnuSet raises mnuset_click, which is defined below. Returning false
	   * when there are no items tells Android to show no menu.
	   */
	  @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    if (menuItems == null)
	    	return false;
	    for (B4AMenuItem bmi : menuItems) {
	      android.view.MenuItem mi = menu.add(bmi.title);
	      if (bmi.drawable != null)
	        mi.setIcon(bmi.drawable);
	      mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));  
	        
	    }
	    return true;
	  } 
	 /**
	  * Holds the lower-cased event name of one menu item. A click raises the matching _click sub
	  * with the item title as sender and always reports the click as handled.
	  */
	 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	    private final String eventName;  
	    public B4AMenuItemsClickListener(String eventName) {
	    	this.eventName = eventName;
	    }
	    public boolean onMenuItemClick(android.view.MenuItem item) {
	      processBA.raiseEvent(item.getTitle(), eventName + "_click");
	      return true;
	    }
	  }



public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Tri-state caches: each is null until the first key event, then records whether the sub
     * exists, so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * When activity_keypress exists it decides first. A null or true result consumes the key, and
	 * false passes it to the default handling, which for Back finishes the activity. For example,
	 * Back while the settings list hides the touch panel makes the sub return true, so the clock
	 * stays open.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// The key code is the only argument passed, and _activity is the sender.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Works like onKeyDown for activity_keyup: when no such sub exists, the key goes straight to
	 * the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Only stores the new intent so that getIntent returns it; no event is raised and nothing is
	 * rebuilt.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
		this.setIntent(intent);
	}
    /**
     * _activity is null when the pause comes before afterFirstLayout has run, and then no pause
     * event is raised because create never ran. Otherwise any open message box is dismissed and
     * activity_pause receives isFinishing as its UserClosed flag.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes queued ResumeMessages for this instance do nothing, and
        // isAnyActivityVisible report false.
        mostCurrent = null;
        // An instance that is only paused, not finishing, is remembered so that a later onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	/**
	 * Clearing previousOne stops a later onCreate from trying to finish this destroyed instance.
	 */
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		// Each creation makes its own speech engine; this instance's one goes with it.
		if (_tts1 != null)
			_tts1.Release();
	}
	/**
	 * mostCurrent is set before the resume event is queued. The event is posted, not raised
	 * directly, so it runs after Android has finished resuming; during the first creation
	 * afterFirstLayout raises it instead.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume later on the main handler, but only if the instance it was made for
     * is still current. A pause in between sets mostCurrent to null, and the message is then
     * dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            anywheresoftware.b4a.keywords.Common.Log("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results from activities started for a result are passed to processBA unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals sub, which builds fresh wrappers for this instance and resets the shared
	 * static fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Runs _process_globals once per process. A checked exception from it is wrapped in a
	 * RuntimeException, so creation stops instead of continuing half set up.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				_process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
	/**
	 * True while mostCurrent is set, which is from onCreate or onResume until onPause.
	 */
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
		vis = vis | (mostCurrent != null);
		return vis;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The parser, the wifi locator and the GPS object are static and created only in _process_globals,
 * so they outlive any single activity instance. The GPS and the parser are initialized only during
 * a first-time create.
 */
public static SaxParser _parser = null;
public static com.AB.ABWifi.ABWifi _mywifi = null;
public static GPS _gps1 = null;
/**
 * _lh receives the device layout height in pixels in activity_create and drives the clock text
 * sizes.
 */
public static int _lh = 0;
public static int _lw = 0;
/**
 * Latitude and longitude are kept as text; _get_location or the GPS event sets them, and both
 * request URLs include them as they stand.
 */
public static String _lat = "";
public static String _lon = "";
/**
 * From here on, the instance fields hold wrappers that _globals replaces on each creation. The
 * static fields in between are also reset by _globals, and the settings among them are reloaded by
 * _readvalues in activity_create.
 */
public InputDialog.ColorDialog _dd = null;
public HttpClientWrapper _httpclient1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public static String _key = "";
public static String _value = "";
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
/**
 * Setting flags and their file keys: _onoff is sound (speech), _onoffw is weather, _onoffn is
 * night, and _autob is brightauto.
 */
public static boolean _onoff = false;
public static boolean _onoffw = false;
public static boolean _onoffn = false;
public static boolean _autob = false;
/**
 * Saved under the key colorset by _savevalues1; _readvalues has no branch that reads that key.
 */
public static String _displaycolor = "";
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public HttpClientWrapper.HttpResponeWrapper _httpresponse1 = null;
public HttpClientWrapper.HttpUriRequestWrapper _request = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _wakestate = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public anywheresoftware.b4a.obejcts.TTS _tts1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgsmall = null;
public anywheresoftware.b4a.objects.collections.Map _map1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelset = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcolor = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbright = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelvol = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelflash = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public static String _phstate = "";
public anywheresoftware.b4a.phone.Phone.PhoneSensors _tempr = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonok = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonok1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncancel1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonvol = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttona = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonb = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagew = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imagespk = null;
public static int _ht = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageset = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekr = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekg = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekb = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbright = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekvol = null;
/**
 * Filled by parser_endelement from the HTTP replies and copied to label6 and label7 by
 * timer1_tick. An empty _locality is shown as No Data Connection.
 */
public static String _locality = "";
public static String _weather = "";
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
/**
 * Working colour: the seek bars change it and _savevalues1 writes it.
 */
public static int _redd = 0;
public static int _grn = 0;
public static int _blu = 0;
/**
 * Stored colour as loaded by _readvalues; the clock labels take their colour from it when the
 * activity is created.
 */
public static int _redd1 = 0;
public static int _grn1 = 0;
public static int _blu1 = 0;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
/**
 * Manual brightness as a percentage, divided by 100 when applied, so 50 becomes 0.5.
 */
public static float _valueb = 0f;
public anywheresoftware.b4a.objects.LabelWrapper _labeltopb = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvol = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltouch = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelad = null;
public static String _clouds = "";
public mobiledatagroup.b4a.leadboltwrapper.AdLeadbolt _adleadbolt = null;
public mobiledatagroup.b4a.leadboltwrapper.AdLeadbolt _adleadbolt1 = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.objects.Timer _timer2 = null;
public anywheresoftware.b4a.objects.Timer _timer3 = null;
public anywheresoftware.b4a.objects.Timer _timer4 = null;
/**
 * Loads the settings before the layout so they decide icons, colours and timers, then sizes every
 * view in code against the screen. Several positions read back sizes set a few lines earlier, so
 * reordering the SetLayout calls changes the layout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
float _adscaling = 0f;
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font7 = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fonttransist = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _fontalpn = null;
float _screenwidthinpixels = 0f;
float _screenheightinpixels = 0f;
float _txtsizet = 0f;
// The scaling factor is the screen density, so expressions such as 45 * _adscaling are dip
// distances converted to pixels.
_adscaling = anywheresoftware.b4a.keywords.Common.Density;
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
// _readvalues has to run before any flag is read, because _globals has just reset every flag and
// colour to false or 0.
_readvalues();
mostCurrent._activity.LoadLayout("layout1",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem2("Settings","mnuSet",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Settings.png").getObject()));
// Keeps the screen awake while the clock is shown; activity_pause releases the lock.
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_screenwidthinpixels = (float) (mostCurrent._activity.getWidth());
_screenheightinpixels = (float) (mostCurrent._activity.getHeight());
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ADMOB_PUBLISHER_ID");
// The 320 by 50 dip ad is centred along the top edge. Its left is half the width minus 160 dip;
// for example, 720 px wide at density 2 gives 360 - 320 = 40 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent(160)),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(320),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._map1.Initialize();
mostCurrent._panelflash.SetLayout(0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
// buttona starts 100 px from the left, at 60 % of the flash panel's height, and takes half of the
// remaining width. For an 800 px wide panel that is (800 - 100) / 2 = 350 px; the sizes come from
// panelflash, which the line above set to the full activity.
mostCurrent._buttona.SetLayout(100,(int) (mostCurrent._panelflash.getHeight()*0.6),(int) ((mostCurrent._panelflash.getWidth()-100)/(double)2),(int) (40*anywheresoftware.b4a.keywords.Common.Density));
// buttonb copies buttona's left, width and height and sits 55 dip below buttona's top.
mostCurrent._buttonb.SetLayout(mostCurrent._buttona.getLeft(),(int) (mostCurrent._buttona.getTop()+55*anywheresoftware.b4a.keywords.Common.Density),mostCurrent._buttona.getWidth(),mostCurrent._buttona.getHeight());
// The flash panel covers the clock on every creation until buttonb hides it.
mostCurrent._panelflash.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelflash.BringToFront();
mostCurrent._adleadbolt.Initialize(mostCurrent.activityBA);
// Both ad objects load their sections asynchronously, so creation does not wait for the ad
// network.
mostCurrent._adleadbolt.setAsynchTask(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adleadbolt.loadLeadboltAds("LEADBOLT_SECTION_ID_1",1);
mostCurrent._adleadbolt1.Initialize(mostCurrent.activityBA);
mostCurrent._adleadbolt1.setAsynchTask(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adleadbolt1.loadLeadboltAds("LEADBOLT_SECTION_ID_2",2);
_font7 = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fonttransist = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontalpn = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// The three typefaces are loaded from files in the assets folder.
_font7.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("7.ttf"));
_fonttransist.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("TRANSIST.ttf"));
_fontalpn.setObject(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("ALPNMAIN.ttf"));
_phstate = mostCurrent._phone1.GetDataState();
// the converted value is not stored; phstate keeps the raw data state
if ((_phstate).equals("CONNECTED")) { 
String.valueOf(anywheresoftware.b4a.keywords.Common.True);
 }else {
String.valueOf(anywheresoftware.b4a.keywords.Common.False);
 };
// The HTTP client is made anew by globals, so it is set up on every creation. GPS, the parser and
// the starting brightness are set up only on the first creation in a process.
mostCurrent._httpclient1.Initialize("HttpClient1");
if (_firsttime) { 
_gps1.Initialize("GPS");
_parser.Initialize(processBA);
// With auto brightness the window goes back to the default level. Otherwise the stored percentage
// is raised to at least 25 and applied, so a stored 10 is used as 0.25.
if (_autob==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._phone1.SetScreenBrightness(processBA,-1);
 };
if (_valueb<25) { 
_valueb = 25;
 };
if (_autob==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._phone1.SetScreenBrightness(processBA,(float) (_valueb/(double)100));
 };
 };
// A speech engine is created on every creation; onDestroy releases it, and activity_resume creates
// one only when none is initialized.
mostCurrent._tts1.Initialize(processBA,"TTS1");
// The small speaker icon follows the speech flag, showing on.png or off.png.
if (_onoff==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._imgsmall.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"on.png").getObject()));
 };
if (_onoff==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._imgsmall.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"off.png").getObject()));
 };
mostCurrent._imgsmall.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// panel1 is placed 50 dip in from the right edge of the screen.
mostCurrent._panel1.SetLayout((int) ((_screenwidthinpixels-anywheresoftware.b4a.keywords.Common.DipToCurrent(50))),0,anywheresoftware.b4a.keywords.Common.DipToCurrent(80),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._panelset.SetLayout(0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA));
// The 400 dip colour panel is centred horizontally at (width - 400 dip) / 2; for example, 1280 px
// at density 2 gives (1280 - 800) / 2 = 240 px.
mostCurrent._panelcolor.SetLayout((int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(400))/(double)2)),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(400),anywheresoftware.b4a.keywords.Common.DipToCurrent(280));
// The brightness and volume panels share the same 50 dip strip along the bottom, and the settings
// list opens one at a time.
mostCurrent._panelbright.SetLayout(0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._panelvol.SetLayout(0,anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
// The touch panel covers everything above that strip and is sent to the back so the views in front
// of it still receive clicks.
mostCurrent._paneltouch.SetLayout(0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._paneltouch.SendToBack();
mostCurrent._imgsmall.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.DipToCurrent(7),anywheresoftware.b4a.keywords.Common.DipToCurrent(36),anywheresoftware.b4a.keywords.Common.DipToCurrent(36));
// The settings icon is 40 density units square, placed 45 units in from the right edge and 50 up
// from the bottom.
mostCurrent._imageset.SetLayout((int) (_screenwidthinpixels-45*_adscaling),(int) (_screenheightinpixels-50*_adscaling),(int) (40*_adscaling),(int) (40*_adscaling));
if (_onoffw==anywheresoftware.b4a.keywords.Common.True) { 
// GPS is asked for updates at most every 500000 ms with no minimum distance. The first fetch uses
// the position from _get_location, which is called just before it.
_gps1.Start(processBA,500000,0);
_get_location();
_getweather();
 };
// timer1 redraws the clock once per second and is always enabled. timer2, timer3 and timer4 are
// created disabled; timer4 is enabled here only when the night flag is on, and otherwise by a
// touch.
mostCurrent._timer1.Initialize(processBA,"timer1",1000);
mostCurrent._timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timer2.Initialize(processBA,"timer2",10000000);
mostCurrent._timer3.Initialize(processBA,"timer3",900000);
mostCurrent._timer4.Initialize(processBA,"timer4",100000);
if (_onoffn==anywheresoftware.b4a.keywords.Common.False) { 
 }else {
mostCurrent._timer4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_lh = _lv.Height;
// The clock text size is 60 % of the layout height in dip; for example, _lh 720 at density 2 gives
// 0.6 * 720 / 2 = 216. label1 uses this number in pixels as its height, and its text size is 80 %
// of it.
_txtsizet = (float) (0.6*_lh/(double)anywheresoftware.b4a.keywords.Common.Density);
// When all three stored components are zero, as after _globals if no colour was read, the colour
// falls back to 255, 255, 0.
if (_redd1==0 && _grn1==0 && _blu1==0) { 
_redd1 = 255;
_grn1 = 255;
_blu1 = 0;
 };
// The working colour starts as the stored one, so a pause without a new choice saves it unchanged.
_redd = _redd1;
_grn = _grn1;
_blu = _blu1;
// label6 and label7 are stacked from 50 dip down, 18 dip tall each and as wide as the layout, and
// label1 follows directly under label7.
mostCurrent._label6.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),(int) (Double.parseDouble(BA.NumberToString(_lv.Width))),anywheresoftware.b4a.keywords.Common.DipToCurrent(18));
mostCurrent._label7.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(50),anywheresoftware.b4a.keywords.Common.DipToCurrent(50)+mostCurrent._label6.getHeight(),(int) (Double.parseDouble(BA.NumberToString(_lv.Width))),anywheresoftware.b4a.keywords.Common.DipToCurrent(18));
mostCurrent._label1.SetLayout(0,mostCurrent._label7.getTop()+mostCurrent._label7.getHeight(),(int) (0.7*Double.parseDouble(BA.NumberToString(_lv.Width))),(int) (_txtsizet));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd1,_grn1,_blu1));
// label3 and label2 sit 10 px to the right of label1, stacked, each 15 % of the layout height
// tall; label4 takes label1's width and label3's top and height.
mostCurrent._label3.SetLayout((int) (mostCurrent._label1.getWidth()+10),mostCurrent._label1.getTop(),(int) (0.4*Double.parseDouble(BA.NumberToString(_lv.Width))),(int) (0.15*_lh));
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd1,_grn1,_blu1));
mostCurrent._label2.SetLayout((int) (mostCurrent._label1.getWidth()+10),(int) (mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()),(int) (0.4*Double.parseDouble(BA.NumberToString(_lv.Width))),(int) (0.15*_lh));
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd1,_grn1,_blu1));
mostCurrent._label1.setTextSize((float) (_txtsizet*0.8));
mostCurrent._label4.SetLayout(0,mostCurrent._label3.getTop(),mostCurrent._label1.getWidth(),mostCurrent._label3.getHeight());
mostCurrent._label4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd1,_grn1,_blu1));
mostCurrent._label8.SetLayout(0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(45));
mostCurrent._listview1.SetLayout(0,anywheresoftware.b4a.keywords.Common.DipToCurrent(45),anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(45)-anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
// The text colour set on the list's two-line template applies to every row that _refresh_list
// adds.
mostCurrent._listview1.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_refresh_list();
mostCurrent._button1.SetLayout((int) (_screenwidthinpixels-anywheresoftware.b4a.keywords.Common.DipToCurrent(102)),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(100),anywheresoftware.b4a.keywords.Common.DipToCurrent(36));
mostCurrent._button1.BringToFront();
mostCurrent._label5.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(380),anywheresoftware.b4a.keywords.Common.DipToCurrent(60));
mostCurrent._label5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// label5 is the colour preview that the seek bars recolour, and its text is a fixed sample time.
mostCurrent._label5.setText("10:10 am");
mostCurrent._label5.setTypeface((android.graphics.Typeface)(_font7.getObject()));
mostCurrent._seekr.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._seekg.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._seekb.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
// The colour bars start at the stored colour, so the preview begins from what the clock shows.
mostCurrent._seekr.setValue(_redd1);
mostCurrent._seekg.setValue(_grn1);
mostCurrent._seekb.setValue(_blu1);
mostCurrent._seekr.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(90),anywheresoftware.b4a.keywords.Common.DipToCurrent(380),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._seekg.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(130),anywheresoftware.b4a.keywords.Common.DipToCurrent(380),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._seekb.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(170),anywheresoftware.b4a.keywords.Common.DipToCurrent(380),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._buttonok.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(210),anywheresoftware.b4a.keywords.Common.DipToCurrent(120),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._buttoncancel.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(250),anywheresoftware.b4a.keywords.Common.DipToCurrent(210),anywheresoftware.b4a.keywords.Common.DipToCurrent(120),anywheresoftware.b4a.keywords.Common.DipToCurrent(50));
mostCurrent._checkbox1.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.PerXToCurrent(40,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._seekbright.SetLayout(mostCurrent._checkbox1.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.PerXToCurrent(40,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._buttonok1.SetLayout(mostCurrent._seekbright.getLeft()+mostCurrent._seekbright.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
// The volume bar's range is the device's maximum music volume, so each bar position maps directly
// to a volume step.
mostCurrent._seekvol.setMax(mostCurrent._phone1.GetMaxVolume(mostCurrent._phone1.VOLUME_MUSIC));
mostCurrent._seekvol.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.PerXToCurrent(60,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
mostCurrent._labelvol.SetLayout(mostCurrent._seekvol.getLeft()+mostCurrent._seekvol.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
// buttonvol is right-aligned: its left is the screen width minus its own 15 % width minus 5 dip.
mostCurrent._buttonvol.SetLayout((int) (_screenwidthinpixels-anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent(5)),anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.PerXToCurrent(15,mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent(40));
mostCurrent._label1.setTypeface((android.graphics.Typeface)(_font7.getObject()));
mostCurrent._label2.setTypeface((android.graphics.Typeface)(_font7.getObject()));
// Text sizes are fractions of the layout height converted to dip; for example, label2 gets 0.2 *
// 720 / 2 = 72 at density 2.
mostCurrent._label2.setTextSize((float) (0.2*_lh/(double)anywheresoftware.b4a.keywords.Common.Density));
mostCurrent._label3.setTypeface((android.graphics.Typeface)(_font7.getObject()));
mostCurrent._label3.setTextSize((float) (0.1*_lh/(double)anywheresoftware.b4a.keywords.Common.Density));
mostCurrent._label4.setTypeface((android.graphics.Typeface)(_font7.getObject()));
mostCurrent._label4.setTextSize((float) (0.09*_lh/(double)anywheresoftware.b4a.keywords.Common.Density));
mostCurrent._label6.setTypeface((android.graphics.Typeface)(_font7.getObject()));
mostCurrent._label6.setTextSize(anywheresoftware.b4a.keywords.Common.DipToCurrent(15));
mostCurrent._label7.setTypeface((android.graphics.Typeface)(_font7.getObject()));
mostCurrent._label7.setTextSize((float) (0.06*_lh/(double)anywheresoftware.b4a.keywords.Common.Density));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consumekey = false;
_consumekey = anywheresoftware.b4a.keywords.Common.False;
// Back closes the settings panel and gives the clock its touch panel back. The key is consumed,
// so the activity stays open, only while a panel hides the touch panel; on the clock Back exits.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_consumekey = anywheresoftware.b4a.keywords.Common.Not(mostCurrent._paneltouch.getVisible());
mostCurrent._panelset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltouch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return _consumekey;
}
/**
 * Releases what the clock holds while it is shown (the keep-alive lock, GPS updates and manual
 * brightness), then saves all settings with the working colour.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
_gps1.Stop();
mostCurrent._phone1.SetScreenBrightness(processBA,-1);
_savevalues1();
return "";
}
public static String  _activity_resume() throws Exception{
// Takes back what activity_pause released: the keep-alive lock and a manual brightness.
mostCurrent._wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (_autob==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._phone1.SetScreenBrightness(processBA,(float) (_valueb/(double)100));
 };
// GPS is restarted here whenever the device has it enabled, whatever _onoffw says, while
// activity_create starts it only with weather on.
if (_gps1.getGPSEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please enable the GPS device.",anywheresoftware.b4a.keywords.Common.True);
 }else {
_gps1.Start(processBA,500000,0);
 };
// The engine is initialized only when it is not already, so the one from activity_create is
// reused.
if (mostCurrent._tts1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._tts1.Initialize(processBA,"TTS1");
 };
return "";
}
/**
 * Screen touches are handled by _paneltouch_touch, and this handler returns at once.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Closes the settings list with its own button and shows the settings icon, the touch panel and
 * the ad panel again.
 */
public static String  _button1_click() throws Exception{
mostCurrent._panelset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltouch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens a store page through a VIEW intent, and the app that handles the market scheme receives
 * it.
 */
public static String  _buttona_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","market://details?id=com.clocktalk3a");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,_in.getObject());
return "";
}
/**
 * Dismisses the start-up flash panel, then requests the banner ad and the second ad section.
 */
public static String  _buttonb_click() throws Exception{
mostCurrent._panelflash.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._adview1.LoadAd();
mostCurrent._adleadbolt1.loadLeadboltAds("LEADBOLT_SECTION_ID_2",2);
return "";
}
/**
 * Closes the colour panel without saving. buttonok stays disabled until a seek bar moves again.
 */
public static String  _buttoncancel_click() throws Exception{
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonok.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltouch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Saves first and then recolours the six clock labels with the working colour, so the file and the
 * display agree; both panels are closed afterwards.
 */
public static String  _buttonok_click() throws Exception{
_savevalues1();
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._label4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._label6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._label7.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonok.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltouch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * A checked box selects auto brightness. Otherwise the bar value is stored with a floor of 25 and
 * applied, so 10 becomes 25 and then 0.25. Both paths end by hiding the brightness panel and
 * showing the ad panel.
 */
public static String  _buttonok1_click() throws Exception{
if (mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._phone1.SetScreenBrightness(processBA,-1);
_autob = anywheresoftware.b4a.keywords.Common.True;
_savevalues1();
 };
if (mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
_valueb = (float) (mostCurrent._seekbright.getValue());
if (_valueb<=25) { 
_valueb = 25;
 };
_autob = anywheresoftware.b4a.keywords.Common.False;
_savevalues1();
mostCurrent._phone1.SetScreenBrightness(processBA,(float) (_valueb/(double)100));
mostCurrent._panelbright.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltouch.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._panelbright.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _buttonvol_click() throws Exception{
mostCurrent._panelvol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltouch.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The brightness bar is hidden while auto brightness is checked. The handler reads the box's
 * state, not the _checked argument.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._seekbright.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._checkbox1.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._seekbright.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Asks the wifi library for a position and copies it into _lat and _lon as text. _success stays
 * false when the library fails to load, and _locality becomes Communication Error only when the
 * library reports a non-empty last error.
 */
public static String  _get_location() throws Exception{
boolean _success = false;
com.AB.ABWifi.ABWifi.ABFoundLocation _location = null;
if (_mywifi.ABLoadWifi(processBA)) { 
_success = _mywifi.ABGetLocation(processBA,"myWifi");
_location = new com.AB.ABWifi.ABWifi.ABFoundLocation();
_location = _mywifi.ABGetFoundLocation();
_lat = BA.NumberToString(_location.Latitude);
_lon = BA.NumberToString(_location.Longitude);
 };
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
if ((_mywifi.ABWifiLastError()).equals("") == false) { 
_locality = "Communication Error";
 };
 };
return "";
}
/**
 * Sends job 1, the reverse-geocoding request for the locality, and only if it was sent, job 2, the
 * nearby-weather request. Each request times out after 10000 ms, and both replies arrive through
 * _httpclient1_responsesuccess.
 */
public static String  _getweather() throws Exception{
String _coords = "";
// Emptied before each fetch so the first locality name of the new reply is stored;
// parser_endelement keeps _locality once it is non-empty.
_locality = "";
mostCurrent._request = new HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._request.InitializeGet("http://maps.google.com/maps/geo?output=xml&oe=utf-8&ll="+_lat+","+_lon);
mostCurrent._request.setTimeout(10000);
if (mostCurrent._httpclient1.Execute(processBA,mostCurrent._request,1)) { 
// Builds the query tail; for example, _lat 51.5 and _lon -0.12 give lat=51.5&lng=-0.12 in the
// second URL.
_coords = _lat+"&lng="+_lon;
mostCurrent._request.InitializeGet("http://ws.geonames.org/findNearByWeatherXML?lat="+_coords);
mostCurrent._request.setTimeout(10000);
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._httpclient1.Execute(processBA,mostCurrent._request,2))) { 
 };
 };
return "";
}
/**
 * Each GPS fix replaces the coordinates, and with weather on it starts a new fetch.
 */
public static String  _gps_locationchanged(anywheresoftware.b4a.gps.LocationWrapper _location1) throws Exception{
_lat = BA.NumberToString(_location1.getLatitude());
_lon = BA.NumberToString(_location1.getLongitude());
if (_onoffw==anywheresoftware.b4a.keywords.Common.True) { 
_getweather();
 };
return "";
}
/**
 * Runs on every creation before activity_create. New wrappers replace the previous instance's
 * objects, and every static setting, colour and text goes back to false, 0 or empty until
 * _readvalues reloads it.
 */
public static String  _globals() throws Exception{
mostCurrent._dd = new InputDialog.ColorDialog();
mostCurrent._httpclient1 = new HttpClientWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_key = "";
_value = "";
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_onoff = false;
_onoffw = false;
_onoffn = false;
_autob = false;
_displaycolor = "";
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
_lh = 0;
_lw = 0;
_lat = "";
_lon = "";
mostCurrent._httpresponse1 = new HttpClientWrapper.HttpResponeWrapper();
mostCurrent._request = new HttpClientWrapper.HttpUriRequestWrapper();
mostCurrent._wakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._tts1 = new anywheresoftware.b4a.obejcts.TTS();
mostCurrent._imgsmall = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._map1 = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelset = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcolor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelbright = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelvol = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelflash = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_phstate = "";
mostCurrent._tempr = new anywheresoftware.b4a.phone.Phone.PhoneSensors();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonok1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncancel1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonvol = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttona = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imagew = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagen = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imagespk = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ht = 0;
mostCurrent._imageset = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._seekr = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekg = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekb = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbright = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekvol = new anywheresoftware.b4a.objects.SeekBarWrapper();
_locality = "";
_weather = "";
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
_redd = 0;
_grn = 0;
_blu = 0;
_redd1 = 0;
_grn1 = 0;
_blu1 = 0;
mostCurrent._checkbox1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_valueb = 0f;
mostCurrent._labeltopb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelvol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltouch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelad = new anywheresoftware.b4a.objects.PanelWrapper();
_clouds = "";
mostCurrent._adleadbolt = new mobiledatagroup.b4a.leadboltwrapper.AdLeadbolt();
mostCurrent._adleadbolt1 = new mobiledatagroup.b4a.leadboltwrapper.AdLeadbolt();
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer2 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer3 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer4 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Hides any progress dialog and shows the error text as a long toast. The job number is not used,
 * so both requests fail the same way.
 */
public static String  _httpclient1_responseerror(String _response,int _statuscode,int _jobname) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_response,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The reply is parsed synchronously. The parser callbacks fill _locality and _weather before
 * label6 is updated.
 */
public static String  _httpclient1_responsesuccess(HttpClientWrapper.HttpResponeWrapper _response,int _jobname) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _is = null;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_is = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_is = _response.GetInputStream();
try { 
// Both jobs go through the same parser; parser_endelement tells the two replies apart by their
// parent elements.
_parser.Parse((java.io.InputStream)(_is.getObject()),"Parser");
 } 
       finally { 
// The stream is closed in the finally block even when parsing throws, and in that case label6 is
// not updated.
_is.Close(); };
// timer1_tick rewrites label6 from _locality every second anyway.
mostCurrent._label6.setText(_locality);
return "";
}
/**
 * Opens the settings list and hides the icon and the touch panel; Back or button1 undo this.
 */
public static String  _imageset_click() throws Exception{
mostCurrent._panelset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imageset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneltouch.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _imgsmall_click() throws Exception{
return "";
}
/**
 * Positions follow the row order of _refresh_list: 0 weather, 1 colour, 2 speech, 3 volume, 4
 * brightness. Each toggle saves, rebuilds the list and reloads the file, then returns, because the
 * next check would otherwise see the flag just flipped and flip it back.
 */
public static String  _listview1_itemclick(int _position,Object _value1) throws Exception{
if (_position==0) { 
if (_onoffw==anywheresoftware.b4a.keywords.Common.True) { 
_onoffw = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()));
_savevalues1();
// Turning weather off hides the locality and weather lines; turning it on shows them and fetches
// at once.
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.False);
_readvalues();
_refresh_list();
return "";
 };
if (_onoffw==anywheresoftware.b4a.keywords.Common.False) { 
_onoffw = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tick.png").getObject()));
_savevalues1();
mostCurrent._label6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label7.setVisible(anywheresoftware.b4a.keywords.Common.True);
_refresh_list();
_readvalues();
_get_location();
_getweather();
return "";
 };
 };
if (_position==1) { 
// Rows 1, 3 and 4 open their panel and hide the settings list and the ad panel; each panel's own
// button closes it again.
mostCurrent._panelcolor.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_position==2) { 
if (_onoff==anywheresoftware.b4a.keywords.Common.True) { 
_onoff = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()));
mostCurrent._imgsmall.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"off.png").getObject()));
_savevalues1();
_refresh_list();
_readvalues();
return "";
 };
if (_onoff==anywheresoftware.b4a.keywords.Common.False) { 
_onoff = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._listview1.getTwoLinesAndBitmap().ImageView.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tick.png").getObject()));
mostCurrent._imgsmall.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"on.png").getObject()));
_savevalues1();
_refresh_list();
_readvalues();
return "";
 };
 };
if (_position==3) { 
mostCurrent._panelvol.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
if (_position==4) { 
mostCurrent._panelbright.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The Settings menu entry added in activity_create opens the settings list like _imageset_click,
 * but keeps the ad panel visible.
 */
public static String  _mnuset_click() throws Exception{
mostCurrent._panelset.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._paneltouch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imageset.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelad.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The wifi library's found-location event does nothing here; _get_location reads the position
 * directly.
 */
public static String  _mywifi_foundlocation() throws Exception{
return "";
}
/**
 * Any touch sets the brightness to 0.75. On action 1, the finger lifting, with speech on, the time
 * is spoken at pitch 1.5 as label1 plus label3, such as 10:10 followed by AM or PM. Each touch
 * also enables timer4.
 */
public static String  _paneltouch_touch(int _action,float _x,float _y) throws Exception{
mostCurrent._phone1.SetScreenBrightness(processBA,(float) (0.75));
if (_onoff==anywheresoftware.b4a.keywords.Common.True && _action==1) { 
mostCurrent._tts1.setPitch((float) (1.5));
mostCurrent._tts1.Speak(mostCurrent._label1.getText()+mostCurrent._label3.getText(),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._timer4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Called for each closing tag. Parents lists the open ancestor elements, which separates the
 * geocoding reply (Placemark) from the weather reply (geonames). For example, temperature 18
 * followed by clouds few clouds gives 18°C  Few clouds.
 */
public static String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
String _firstchar = "";
if (_parser.Parents.IndexOf("Placemark")>-1) { 
if (_name.equals("LocalityName")) { 
// only the first locality name is kept
if (_locality.length()>0) { 
return "";};
_locality = _text.ToString();
 };
 };
if (_parser.Parents.IndexOf("geonames")>-1) { 
if (_name.equals("temperature")) { 
// The temperature element resets _weather, and clouds text is appended after it. Weather text only
// builds correctly when temperature comes before clouds in the reply.
_weather = _text.ToString()+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(176))+"C";
 }else if(_name.equals("clouds")) { 
_clouds = _text.ToString();
// The first letter is capitalized and two spaces are put in front, so few clouds becomes two
// spaces then Few clouds.
_firstchar = BA.ObjectToString(_clouds.toUpperCase().charAt(0));
_clouds = "  "+_firstchar+_clouds.substring(1);
_weather = _weather+_clouds;
 };
 };
return "";
}
public static String  _parser_startelement(String _uri,String _name,SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
/**
 * Creates the three process-lifetime objects and is called once per process through
 * initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_parser = new SaxParser();
_mywifi = new com.AB.ABWifi.ABWifi();
_gps1 = new GPS();
return "";
}
/**
 * Loads MyProg.ini from internal storage into the static settings. On any exception the error is
 * logged, and values already set stay as they are.
 */
public static String  _readvalues() throws Exception{
int _i = 0;
try { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MyProg.ini")==anywheresoftware.b4a.keywords.Common.False) { 
// first start: write the default settings
mostCurrent._map1.Initialize();
mostCurrent._map1.Put("weather",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map1.Put("night",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map1.Put("sound",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map1.Put("Blue",255);
mostCurrent._map1.Put("Red",0);
mostCurrent._map1.Put("Green",255);
mostCurrent._map1.Put("brightauto",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._map1.Put("bright",50);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MyProg.ini",mostCurrent._map1);
_onoff = anywheresoftware.b4a.keywords.Common.True;
_onoffw = anywheresoftware.b4a.keywords.Common.True;
_blu1 = 255;
_grn1 = 255;
_redd1 = 0;
_autob = anywheresoftware.b4a.keywords.Common.True;
return "";
 };
// Entries are read by index and every value arrives as text before it is parsed; both 255 and
// 255.0 give 255, and keys with no branch, such as colorset, are skipped.
mostCurrent._map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MyProg.ini");
{
final int step = 1;
final int limit = (int) (mostCurrent._map1.getSize()-1);
_i = 0 ;
for (;_i <= limit ;_i = _i + step ) {
_key = String.valueOf(mostCurrent._map1.GetKeyAt(_i));
_value = String.valueOf(mostCurrent._map1.GetValueAt(_i));
if (_key.equals("sound")) { 
_onoff = BA.ObjectToBoolean(_value);};
if (_key.equals("weather")) { 
_onoffw = BA.ObjectToBoolean(_value);};
if (_key.equals("night")) { 
_onoffn = BA.ObjectToBoolean(_value);};
if (_key.equals("Blue")) { 
_blu1 = (int) (Double.parseDouble(_value));};
if (_key.equals("Green")) { 
_grn1 = (int) (Double.parseDouble(_value));};
if (_key.equals("Red")) { 
_redd1 = (int) (Double.parseDouble(_value));};
if (_key.equals("bright")) { 
_valueb = (float) (Double.parseDouble(_value));};
if (_key.equals("brightauto")) { 
_autob = BA.ObjectToBoolean(_value);};
 }
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log("ReadValues - "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Rebuilds the five rows in the fixed order that _listview1_itemclick depends on. The weather and
 * speech rows show tick.png when on and error.png when off.
 */
public static String  _refresh_list() throws Exception{
mostCurrent._listview1.Clear();
if (_onoffw==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._listview1.AddTwoLinesAndBitmap("Weather Data","Turns weather Data On/Off",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tick.png").getObject()));
 };
if (_onoffw==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listview1.AddTwoLinesAndBitmap("Weather Data","Turns weather Data On/Off",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()));
 };
mostCurrent._listview1.AddTwoLinesAndBitmap("Set Display Color","Set Display Color of Digital Clock",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"color.png").getObject()));
if (_onoff==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._listview1.AddTwoLinesAndBitmap("Speech","Turns Speech On/Off",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tick.png").getObject()));
 };
if (_onoff==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._listview1.AddTwoLinesAndBitmap("Speech","Turns Speech On/Off",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"error.png").getObject()));
 };
mostCurrent._listview1.AddTwoLinesAndBitmap("Speech Volume","Adjust Speech Volume Control ",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vOL.png").getObject()));
mostCurrent._listview1.AddTwoLinesAndBitmap("Brightness","Adjust Screen Brightness ",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bright.png").getObject()));
return "";
}
/**
 * Writes a map holding only the sound flag to MyProg.ini, replacing the file. An exception is
 * recorded as the last exception and not thrown.
 */
public static String  _savevalues() throws Exception{
try { 
mostCurrent._map1.Initialize();
mostCurrent._map1.Put("sound",_onoff);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MyProg.ini",mostCurrent._map1);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
public static String  _savevalues1() throws Exception{
try { 
// The file is rewritten in full. The colour comes from the working values _redd/_grn/_blu set by
// the seek bars (activity_create starts them from the stored colour), while _readvalues loads it
// into _redd1/_grn1/_blu1.
mostCurrent._map1.Initialize();
mostCurrent._map1.Put("weather",_onoffw);
mostCurrent._map1.Put("night",_onoffn);
mostCurrent._map1.Put("colorset",_displaycolor);
mostCurrent._map1.Put("sound",_onoff);
mostCurrent._map1.Put("Blue",_blu);
mostCurrent._map1.Put("Red",_redd);
mostCurrent._map1.Put("Green",_grn);
mostCurrent._map1.Put("brightauto",_autob);
mostCurrent._map1.Put("bright",_valueb);
// Write errors are recorded as the last exception and not rethrown, so callers carry on with the
// values in memory.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"MyProg.ini",mostCurrent._map1);
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
return "";
}
/**
 * Each colour bar updates one working component, recolours the preview label5 and enables
 * buttonok. Nothing is saved until OK is pressed.
 */
public static String  _seekb_valuechanged(int _value1,boolean _userchanged) throws Exception{
_blu = _value1;
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._buttonok.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _seekbright_valuechanged(int _value1,boolean _userchanged) throws Exception{
// brightness never goes below 25 %
if (_value1>=25) { 
// This is only a preview: _valueb and the file change when buttonok1 is pressed, so a value of 60
// shows 0.6 and a value of 10 shows 0.25.
mostCurrent._phone1.SetScreenBrightness(processBA,(float) (_value1/(double)100));
 }else {
mostCurrent._phone1.SetScreenBrightness(processBA,(float) (25/(double)100));
 };
return "";
}
/**
 * Green counterpart of _seekb_valuechanged.
 */
public static String  _seekg_valuechanged(int _value1,boolean _userchanged) throws Exception{
_grn = _value1;
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._buttonok.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Red counterpart of _seekb_valuechanged.
 */
public static String  _seekr_valuechanged(int _value1,boolean _userchanged) throws Exception{
_redd = _value1;
mostCurrent._label5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(_redd,_grn,_blu));
mostCurrent._buttonok.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only moves made by the user change the music volume. The label shows the truncated percentage,
 * so 7 of 15 gives 46 %.
 */
public static String  _seekvol_valuechanged(int _value1,boolean _userchanged) throws Exception{
if (_userchanged==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._phone1.SetVolume(mostCurrent._phone1.VOLUME_MUSIC,_value1,anywheresoftware.b4a.keywords.Common.False);
int _perc = 0;
_perc = (int) ((_value1/(double)mostCurrent._phone1.GetMaxVolume(mostCurrent._phone1.VOLUME_MUSIC))*100);
mostCurrent._labelvol.setText(BA.NumberToString(_perc)+" %");
 };
return "";
}
/**
 * Draws each part of the time with its own format: hh:mm, then ss after a colon, then aa for AM or
 * PM. In the date format, two single quotes print a literal apostrophe before the year. The global
 * time format is left at aa afterwards.
 */
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("hh:mm");
mostCurrent._label1.setText(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("ss");
mostCurrent._label2.setText(":"+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("aa");
mostCurrent._label3.setText(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("EEEE, MMM d, ''yyyy");
mostCurrent._label4.setText(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
// An empty _locality shows No Data Connection. label7 shows the weather text, or a fetching note
// while weather is on and no reply has arrived.
if (_locality.length()==0) { 
mostCurrent._label6.setText("No Data Connection");}else { 
mostCurrent._label6.setText(_locality);};
mostCurrent._label7.setText(_weather);
if (_onoffw==anywheresoftware.b4a.keywords.Common.True) { 
if (_weather.length()==0) { 
mostCurrent._label7.setText("Fetching Weather Data...");};
 };
return "";
}
/**
 * Reloads the banner ad on each tick.
 */
public static String  _timer2_tick() throws Exception{
mostCurrent._adview1.LoadAd();
return "";
}
/**
 * Fetches weather on every tick whether weather is on or off, but sets the no-connection text only
 * when weather is on.
 */
public static String  _timer3_tick() throws Exception{
_getweather();
if (_onoffw==anywheresoftware.b4a.keywords.Common.True) { 
if (_locality.length()==0) { 
mostCurrent._label6.setText("No Data Connection");};
 };
return "";
}
/**
 * Reloads the banner ad every 100 s once the night flag or a touch has enabled the timer.
 */
public static String  _timer4_tick() throws Exception{
mostCurrent._adview1.LoadAd();
return "";
}
}
