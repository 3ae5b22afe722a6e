/*
 * Instruments client Android apps through AspectJ weaving: three before-advices hand intercepted
 * method executions, VideoView.start calls and ad loadAd calls to Meldelio.evaluateEvent, and a
 * long run of declare-parents rules re-parents client subclasses of framework application,
 * activity and fragment types onto Meldelio base classes. The aspect is a singleton built in the
 * static initializer, and aspectOf hands that instance to woven code or throws if construction
 * failed. The clientClasses pointcut comes from the abstract Client superclass. The
 * activitySubclasses pointcut matches types below Meldelio*Activity or MeldelioActivityGroup,
 * which client classes can reach through the re-parenting rules further down.
 */
package com.meldelio.aspects;

import com.meldelio.Meldelio;

import org.aspectj.internal.lang.annotation.ajcDeclareParents;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Extends the abstract Client aspect so the advice expressions can refer to its clientClasses
 * pointcut; this concrete subclass is the one that gets instantiated.
 */
@Aspect
public class MeldelioAspect extends Client {
    /**
     * Holds the one instance once the static initializer has run; it stays null if construction
     * threw, and both aspectOf and hasAspect test exactly that null.
     */
    public static MeldelioAspect ajc$perSingletonInstance = null;
    /**
     * Keeps the failure from building the instance so aspectOf can pass it on as the cause of
     * NoAspectBoundException.
     */
    private static Throwable ajc$initFailureCause;

    static {
        // Catching Throwable stops a failing constructor from turning into an error during class
        // initialization; the failure shows up at the first aspectOf call instead.
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            // Stored, not rethrown, so the class still loads and hasAspect can report false.
            ajc$initFailureCause = e;
        }
    }

    /**
     * Called once, from the static block, so the instance is ready before any advice can look it
     * up.
     */
    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new MeldelioAspect();
    }

    /**
     * Woven join points fetch the aspect through this method before running advice, so every
     * advised event passes through it.
     */
    public static MeldelioAspect aspectOf() {
        if (ajc$perSingletonInstance == null) {
            // With a null instance, the stored construction failure travels as the cause, so the
            // original exception is not lost.
            throw new NoAspectBoundException("com_meldelio_aspects_MeldelioAspect", ajc$initFailureCause);
        }
        return ajc$perSingletonInstance;
    }

    public static boolean hasAspect() {
        // True once the static initializer has built the instance; a caller can check this to
        // avoid the exception aspectOf throws.
        return ajc$perSingletonInstance != null;
    }

    /*
     * This point cut specifies the classes that match the specified types
     */
    @Pointcut("within((Meldelio*Activity+ && (!Meldelio*Activity && (com.meldelio.model.activity.MeldelioActivityGroup+ && !com.meldelio.model.activity.MeldelioActivityGroup))))")
    void ajc$pointcut$$activitySubclasses$3e05() {
    }

    /*
     * This point cut specifies the method calls that we would like to NOT
     * instrument
     */
    @Pointcut("(execution(void onCreate(..)) || (execution(void onStart()) || (execution(void onRestart()) || (execution(void onResume()) || (execution(void onPause()) || (execution(void onStop()) || (execution(void onDestroy()) || (execution(void onActivityResult(..)) || (execution(void onListItemClick(..)) || (execution(void onAttach(..)) || (execution(void onActivityCreated(..)) || (execution(void onDestroyView(..)) || execution(void onDetach(..))))))))))))))")
    void ajc$pointcut$$activityLifecycleMethods$3f5e() {
    }

    /*
     * This point cut specifies ALL method calls that we would like to
     * instrument
     */
    @Pointcut("execution(* *(..))")
    void ajc$pointcut$$allMethodExecs$41f5() {
    }

    /*
     * This point cut specifies access methods
     */
    @Pointcut("execution(* access$*(..))")
    void ajc$pointcut$$accessMethods$42bf() {
    }

    /*
     * Reports every non-lifecycle, non-accessor method execution in activity
     * subclasses and client classes
     */
    @Before("((activitySubclasses() || clientClasses()) && (!activityLifecycleMethods() && (allMethodExecs() && !accessMethods())))")
    public void ajc$before$com_meldelio_aspects_MeldelioAspect$1$9dad1946(
            org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint thisJoinPoint) {
        {
            // Runs before each matched execution: activity subclass or client-class methods,
            // leaving out the listed lifecycle signatures and synthetic access$ accessors Java
            // emits for inner-class access to private members. The lifecycle exclusion is by exact
            // shape, so onResume() is skipped but an onResume(int) overload would be reported.
            // Example: executing bar(1, "x") on a client Foo instance calls evaluateEvent(thatFoo,
            // Foo.class, "bar", [1, "x"]); for a static method getTarget returns null.
            Meldelio.evaluateEvent(thisJoinPoint.getTarget(),
                    thisJoinPointStaticPart.getSignature().getDeclaringType(),
                    thisJoinPointStaticPart.getSignature().getName(),
                    thisJoinPoint.getArgs());
        }
    }

    /*
     * This point cut specifies videos that are started
     */
    @Pointcut("(clientClasses() && call(* android.widget.VideoView.start(..)))")
    void ajc$pointcut$$startVideo$4483() {
    }

    /*
     * Reports video starts made from client classes
     */
    @Before("startVideo()")
    public void ajc$before$com_meldelio_aspects_MeldelioAspect$2$12f967fa(
            org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint thisJoinPoint) {
        {
            // A call join point is woven at the calling site in the client class, so the target is
            // the VideoView being started and the name is "start"; this overload gets no declaring
            // type, unlike the execution advice.
            Meldelio.evaluateEvent(thisJoinPoint.getTarget(),
                    thisJoinPointStaticPart.getSignature().getName(),
                    thisJoinPoint.getArgs());
        }
    }

    /*
     * This point cut specifies loadAd methods that are started
     */
    @Pointcut("(clientClasses() && (call(* com.google.ads.AdView.loadAd(..)) || call(* com.google.ads.InterstitialAd.loadAd(..))))")
    void ajc$pointcut$$loadAd$4584() {
    }

    /*
     * Reports ad loads made from client classes
     */
    @Before("loadAd()")
    public void ajc$before$com_meldelio_aspects_MeldelioAspect$3$6df8ea6a(
            org.aspectj.lang.JoinPoint.StaticPart thisJoinPointStaticPart,
            org.aspectj.lang.JoinPoint thisJoinPoint) {
        {
            // Target is the AdView or InterstitialAd receiving loadAd, and getArgs carries
            // whatever arguments the client passed, because the pointcut accepts any parameter
            // list.
            Meldelio.evaluateEvent(thisJoinPoint.getTarget(),
                    thisJoinPointStaticPart.getSignature().getName(),
                    thisJoinPoint.getArgs());
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // Aspects to automatically weave Meldelio classes into client
    // applications

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.MeldelioApplication", targetTypePattern = "(android.app.Application+ && !android.app.Application)")
    void ajc$declare_parents_1() {
    }

    /**
     * Every rule below pairs X+ with !X so only client subclasses get a new superclass, never the
     * framework type itself; AspectJ needs each new parent to be a subtype of the old one.
     * TabActivity is a subclass of ActivityGroup in Android, so it is excluded here and handled by
     * the MeldelioTabActivity rule, and RoboActivityGroup subclasses go to ERoboActivityGroup.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.MeldelioActivityGroup", targetTypePattern = "(android.app.ActivityGroup+ && (!android.app.ActivityGroup && (!android.app.TabActivity+ && !roboguice.activity.RoboActivityGroup+)))")
    void ajc$declare_parents_2() {
    }

    /**
     * Takes the RoboActivityGroup subclasses that the plain ActivityGroup rule leaves out.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboActivityGroup", targetTypePattern = "(roboguice.activity.RoboActivityGroup+ && !roboguice.activity.RoboActivityGroup)")
    void ajc$declare_parents_3() {
    }

    /**
     * Plain Activity rule: it excludes each Activity family that has its own rule, so a client
     * class should match exactly one re-parenting rule. Example: Home extends Activity becomes
     * Home extends MeldelioActivity, while Items extends ListActivity is cut by !ListActivity+ and
     * handled by the MeldelioListActivity rule. PreferenceActivity and LauncherActivity extend
     * ListActivity in Android, so that one exclusion covers them too.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.MeldelioActivity", targetTypePattern = "(android.app.Activity+ && (!android.app.Activity && (!android.app.ListActivity+ && (!android.app.TabActivity+ && (!android.app.ExpandableListActivity+ && (!android.app.ActivityGroup+ && (!android.support.v4.app.FragmentActivity+ && (!com.google.android.maps.MapActivity+ && (!org.apache.cordova.DroidGap+ && (!com.actionbarsherlock.app.SherlockActivity+ && (!com.actionbarsherlock.app.SherlockExpandableListActivity+ && (!com.actionbarsherlock.app.SherlockFragmentActivity+ && (!com.actionbarsherlock.app.SherlockListActivity+ && (!com.actionbarsherlock.app.SherlockPreferenceActivity+ && (!com.urbanairship.analytics.InstrumentedActivity+ && (!com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivity+ && (!roboguice.activity.RoboActivity+ && !roboguice.activity.RoboSplashActivity+)))))))))))))))))")
    void ajc$declare_parents_4() {
    }

    /**
     * RoboSplashActivity subclasses are excluded from the plain Activity rule and land here
     * instead.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboSplashActivity", targetTypePattern = "(roboguice.activity.RoboSplashActivity+ && !roboguice.activity.RoboSplashActivity)")
    void ajc$declare_parents_5() {
    }

    /**
     * Counterpart to the !RoboActivity+ exclusion in the plain Activity rule.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboActivity", targetTypePattern = "(roboguice.activity.RoboActivity+ && !roboguice.activity.RoboActivity)")
    void ajc$declare_parents_6() {
    }

    /**
     * Covers SlidingActivity subclasses, which the plain Activity rule excludes.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ESlidingActivity", targetTypePattern = "(com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivity+ && !com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivity)")
    void ajc$declare_parents_7() {
    }

    /**
     * RoboMapActivity subclasses are kept out here because they match MapActivity+ and have their
     * own rule just below.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.MeldelioMapActivity", targetTypePattern = "(com.google.android.maps.MapActivity+ && (!com.google.android.maps.MapActivity && !roboguice.activity.RoboMapActivity+))")
    void ajc$declare_parents_8() {
    }

    /**
     * Takes the RoboMapActivity subclasses excluded from the MapActivity rule.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboMapActivity", targetTypePattern = "(roboguice.activity.RoboMapActivity+ && !roboguice.activity.RoboMapActivity)")
    void ajc$declare_parents_9() {
    }

    /**
     * Covers InstrumentedActivity subclasses, excluded from the plain Activity rule.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.EInstrumentedActivity", targetTypePattern = "(com.urbanairship.analytics.InstrumentedActivity+ && !com.urbanairship.analytics.InstrumentedActivity)")
    void ajc$declare_parents_10() {
    }

    /**
     * Each Sherlock rule takes the subclasses of one Sherlock base type that the broader Activity
     * rules exclude.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ESherlockPreferenceActivity", targetTypePattern = "(com.actionbarsherlock.app.SherlockPreferenceActivity+ && !com.actionbarsherlock.app.SherlockPreferenceActivity)")
    void ajc$declare_parents_11() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ESherlockListActivity", targetTypePattern = "(com.actionbarsherlock.app.SherlockListActivity+ && !com.actionbarsherlock.app.SherlockListActivity)")
    void ajc$declare_parents_12() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ESherlockFragmentActivity", targetTypePattern = "(com.actionbarsherlock.app.SherlockFragmentActivity+ && !com.actionbarsherlock.app.SherlockFragmentActivity)")
    void ajc$declare_parents_13() {
    }

    /**
     * Receives the SherlockExpandableListActivity subclasses excluded from both the plain Activity
     * and the ExpandableListActivity rules.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ESherlockExpandableListActivity", targetTypePattern = "(com.actionbarsherlock.app.SherlockExpandableListActivity+ && !com.actionbarsherlock.app.SherlockExpandableListActivity)")
    void ajc$declare_parents_14() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ESherlockActivity", targetTypePattern = "(com.actionbarsherlock.app.SherlockActivity+ && !com.actionbarsherlock.app.SherlockActivity)")
    void ajc$declare_parents_15() {
    }

    /**
     * Cordova DroidGap subclasses get a parent from the cordova package rather than the activity
     * package.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.cordova.EDroidGap", targetTypePattern = "(org.apache.cordova.DroidGap+ && !org.apache.cordova.DroidGap)")
    void ajc$declare_parents_16() {
    }

    /**
     * Matches direct client ListActivity descendants while keeping out LauncherActivity and
     * PreferenceActivity subclasses, which also extend ListActivity and have their own rules.
     * Example: Prefs extends PreferenceActivity matches ListActivity+ but fails
     * !PreferenceActivity+, so it goes to the MeldelioPreferenceActivity rule. Sherlock, sliding
     * and Robo list activities are also excluded.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.MeldelioListActivity", targetTypePattern = "(android.app.Activity+ && (!android.app.ListActivity && ((android.app.ListActivity+ && !android.app.LauncherActivity+) && ((android.app.ListActivity+ && !android.preference.PreferenceActivity+) && (!com.actionbarsherlock.app.SherlockListActivity+ && (!com.jeremyfeinstein.slidingmenu.lib.app.SlidingListActivity+ && !roboguice.activity.RoboListActivity+))))))")
    void ajc$declare_parents_17() {
    }

    /**
     * Takes the RoboListActivity subclasses excluded by the ListActivity rule.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboListActivity", targetTypePattern = "(roboguice.activity.RoboListActivity+ && !roboguice.activity.RoboListActivity)")
    void ajc$declare_parents_18() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ESlidingListActivity", targetTypePattern = "(com.jeremyfeinstein.slidingmenu.lib.app.SlidingListActivity+ && !com.jeremyfeinstein.slidingmenu.lib.app.SlidingListActivity)")
    void ajc$declare_parents_19() {
    }

    /**
     * Takes LauncherActivity subclasses, apart from RoboLauncherActivity ones, which go to the
     * next rule.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.MeldelioLauncherActivity", targetTypePattern = "(android.app.Activity+ && (!android.app.LauncherActivity && (android.app.LauncherActivity+ && !roboguice.activity.RoboLauncherActivity+)))")
    void ajc$declare_parents_20() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboLauncherActivity", targetTypePattern = "(roboguice.activity.RoboLauncherActivity+ && !roboguice.activity.RoboLauncherActivity)")
    void ajc$declare_parents_21() {
    }

    /**
     * Takes PreferenceActivity subclasses apart from the Sherlock, sliding and Robo variants, each
     * of which has a rule of its own.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.MeldelioPreferenceActivity", targetTypePattern = "(android.app.Activity+ && (!android.preference.PreferenceActivity && (android.preference.PreferenceActivity+ && (!com.actionbarsherlock.app.SherlockPreferenceActivity+ && (!com.jeremyfeinstein.slidingmenu.lib.app.SlidingPreferenceActivity+ && !roboguice.activity.RoboPreferenceActivity+)))))")
    void ajc$declare_parents_22() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboPreferenceActivity", targetTypePattern = "(roboguice.activity.RoboPreferenceActivity+ && !roboguice.activity.RoboPreferenceActivity)")
    void ajc$declare_parents_23() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ESlidingPreferenceActivity", targetTypePattern = "(com.jeremyfeinstein.slidingmenu.lib.app.SlidingPreferenceActivity+ && !com.jeremyfeinstein.slidingmenu.lib.app.SlidingPreferenceActivity)")
    void ajc$declare_parents_24() {
    }

    /**
     * Takes ExpandableListActivity subclasses apart from the Sherlock and Robo variants.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.MeldelioExpandableListActivity", targetTypePattern = "(android.app.Activity+ && (!android.app.ExpandableListActivity && (android.app.ExpandableListActivity+ && (!com.actionbarsherlock.app.SherlockExpandableListActivity+ && !roboguice.activity.RoboExpandableListActivity+))))")
    void ajc$declare_parents_25() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboExpandableListActivity", targetTypePattern = "(roboguice.activity.RoboExpandableListActivity+ && !roboguice.activity.RoboExpandableListActivity)")
    void ajc$declare_parents_26() {
    }

    /**
     * Takes the TabActivity subclasses that the ActivityGroup and plain Activity rules both
     * exclude, except Robo ones.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.MeldelioTabActivity", targetTypePattern = "(android.app.Activity+ && (!android.app.TabActivity && (android.app.TabActivity+ && !roboguice.activity.RoboTabActivity+)))")
    void ajc$declare_parents_27() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.ERoboTabActivity", targetTypePattern = "(roboguice.activity.RoboTabActivity+ && !roboguice.activity.RoboTabActivity)")
    void ajc$declare_parents_28() {
    }

    /**
     * Takes support FragmentActivity subclasses, excluding Watson+, ActionBarActivity+,
     * SlidingFragmentActivity+ and RoboFragmentActivity+; the ActionBarActivity, sliding and Robo
     * variants are handled by their own rules below.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.support.v4.MeldelioFragmentActivityV4", targetTypePattern = "(android.support.v4.app.FragmentActivity+ && (!android.support.v4.app.FragmentActivity && (!android.support.v4.app.Watson+ && (!android.support.v7.app.ActionBarActivity+ && (!com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity+ && !roboguice.activity.RoboFragmentActivity+)))))")
    void ajc$declare_parents_29() {
    }

    /**
     * Support v7 ActionBarActivity subclasses are excluded from the FragmentActivity rule above
     * and handled here.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.support.v7.MeldelioActionBarActivityV7", targetTypePattern = "(android.support.v7.app.ActionBarActivity+ && !android.support.v7.app.ActionBarActivity)")
    void ajc$declare_parents_30() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.support.v4.ERoboFragmentActivity", targetTypePattern = "(roboguice.activity.RoboFragmentActivity+ && !roboguice.activity.RoboFragmentActivity)")
    void ajc$declare_parents_31() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.activity.support.v4.ESlidingFragmentActivity", targetTypePattern = "(com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity+ && !com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity)")
    void ajc$declare_parents_32() {
    }

    /**
     * Support Fragment rule, mirroring the plain Activity rule: dialog, list, Sherlock, Robo and
     * SupportMapFragment descendants are excluded because each has its own rule below.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.MeldelioFragmentV4", targetTypePattern = "(android.support.v4.app.Fragment+ && (!android.support.v4.app.Fragment && (!android.support.v4.app.DialogFragment+ && (!android.support.v4.app.ListFragment+ && (!com.actionbarsherlock.app.SherlockDialogFragment+ && (!com.actionbarsherlock.app.SherlockFragment+ && (!com.actionbarsherlock.app.SherlockListFragment+ && (!roboguice.fragment.RoboFragment+ && !com.google.android.gms.maps.SupportMapFragment+))))))))")
    void ajc$declare_parents_33() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.ERoboFragment", targetTypePattern = "(roboguice.fragment.RoboFragment+ && !roboguice.fragment.RoboFragment)")
    void ajc$declare_parents_34() {
    }

    /**
     * Takes the SupportMapFragment subclasses excluded from the support Fragment rule.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.MeldelioSupportMapFragment", targetTypePattern = "(com.google.android.gms.maps.SupportMapFragment+ && !com.google.android.gms.maps.SupportMapFragment)")
    void ajc$declare_parents_35() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.ESherlockListFragment", targetTypePattern = "(com.actionbarsherlock.app.SherlockListFragment+ && !com.actionbarsherlock.app.SherlockListFragment)")
    void ajc$declare_parents_36() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.ESherlockFragment", targetTypePattern = "(com.actionbarsherlock.app.SherlockFragment+ && !com.actionbarsherlock.app.SherlockFragment)")
    void ajc$declare_parents_37() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.ESherlockDialogFragment", targetTypePattern = "(com.actionbarsherlock.app.SherlockDialogFragment+ && !com.actionbarsherlock.app.SherlockDialogFragment)")
    void ajc$declare_parents_38() {
    }

    /**
     * Takes support DialogFragment subclasses apart from the Sherlock and Robo variants, which
     * have their own rules.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.MeldelioDialogFragmentV4", targetTypePattern = "(android.support.v4.app.DialogFragment+ && (!android.support.v4.app.DialogFragment && (!com.actionbarsherlock.app.SherlockDialogFragment+ && !roboguice.fragment.RoboDialogFragment+)))")
    void ajc$declare_parents_39() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.ERoboDialogFragment", targetTypePattern = "(roboguice.fragment.RoboDialogFragment+ && !roboguice.fragment.RoboDialogFragment)")
    void ajc$declare_parents_40() {
    }

    /**
     * Takes support ListFragment subclasses apart from the Sherlock and Robo variants; the
     * RoboListFragment rule follows.
     */
    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.MeldelioListFragmentV4", targetTypePattern = "(android.support.v4.app.ListFragment+ && (!android.support.v4.app.ListFragment && (!com.actionbarsherlock.app.SherlockListFragment+ && !roboguice.fragment.RoboListFragment+)))")
    void ajc$declare_parents_41() {
    }

    @ajcDeclareParents(isExtends = true, parentTypes = "com.meldelio.model.fragment.support.v4.ERoboListFragment", targetTypePattern = "(roboguice.fragment.RoboListFragment+ && !roboguice.fragment.RoboListFragment)")
    void ajc$declare_parents_42() {
    }

}
