/*
 * Holds the package names, store id and class names the activities use, plus the rhyme tables.
 * Activities are started by name through Class.forName, so each CLASS_ string must stay the full
 * name of a class.
 */
package norlatro.nurseryrhymes2;

public class MyConstants {
	
	//App Constants
	public static final String APP_NAME = "norlatro.nurseryrhymes2";
	public static final String APP_VERSION1="norlatro.nurseryrhymes";
	/**
	 * Evaluates to "norlatro.nurseryrhymesplus".
	 */
	public static final String APP_FULLVERSION = APP_VERSION1+"plus";
	public static final String DEV_ID = "6015451246906314642";
	/**
	 * Equals the count of distinct rhymes and the index of the repeated first rhyme that lets the
	 * pager wrap.
	 */
	public static final int MAX_CARDS = 20;
	 
	/**
	 * APP_NAME plus ".Dashboard" gives "norlatro.nurseryrhymes2.Dashboard", and likewise for the
	 * others.
	 */
	public static final String CLASS_MAINACTIVITY = APP_NAME+".MainActivity";
	public static final String CLASS_SETTINGSACTIVITY = APP_NAME+".Settings";
	public static final String CLASS_MOREAPPSACTIVITY = APP_NAME+".MoreApps";
	public static final String CLASS_DASHBOARDACTIVITY = APP_NAME+".Dashboard";
	
	 
	
	/**
	 * Each name must match a raw audio file and a drawable with the "r_" prefix. The 21 entries
	 * end with a copy of entry 0 at index 20.
	 */
	static String[] rhymes = {"areyousleeping",
							  "earlytobed",
							  "fivelittlemonkeys",
							  "ifyouarehappy",
							  "imalittleteapot",
							  "incywincyspider",
							  "littlejackhomer",
							  "littlemissmuffet",
							  "londonbridge",
							  "marymary",
							  "ohdearwhat",
							  "oldmcdonald",
							  "onetwobuckle",
							  "peaseporridge",
							  "ringaringaroses",
							  "rockabyebaby",
							  "thewheelsonabus",
							  "threeblindmice",
							  "twolittledicky",
							  "yankeedoodle"
							 , "areyousleeping"};
	
	/**
	 * Header titles with the same indices as rhymes.
	 */
	static String[] rhymesText = {"Are You Sleeping",
							  "Early To Bed",
							  "Five Little Monkeys",
							  "If You Are Happy",
							  "I'm a Little",
							  "Incy Wincy Spider",
							  "Little Jack",
							  "Little Miss Muffet",
							  "London Bridge",
							  "Mary Mary",
							  "Oh Dear What",
							  "Old Mcdonald",
							  "One Two Buckle",
							  "Pease Porridge",
							  "Ringa Ringa",
							  "Rocka Bye",
							  "The Wheels On Bus",
							  "Three Blind Mice",
							  "Two Little Ducky",
							  "Yankee Doodle"
							 , "Are You Sleeping"};
	
	
	static String[] moreapps_items = {"my_first_flashcards","nurseryrhymes", "animalsabc","animalsounds","picturebook","more_apps"};
	
}
