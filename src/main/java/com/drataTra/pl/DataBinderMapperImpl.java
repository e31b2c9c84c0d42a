/*
 * Maps Android layout resource ids and root-view tags to the binding classes for 26 activity
 * layouts, acting as the androidx DataBinderMapper. getDataBinder turns an R.layout id into a
 * dense internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the
 * expected "layout/<name>_0" string before it constructs the matching binding. getLayoutId goes
 * the other way, from a tag to an R.layout id through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. The two lookup tables and the switch must list the same layouts and tags,
 * and collectDependencies supplies two more mappers.
 */
package com.drataTra.pl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cshwzh.wxqjdt.R;
import com.mapapp.pl.databinding.ActivityAboutMeBindingImpl;
import com.mapapp.pl.databinding.ActivityAddressPoiBindingImpl;
import com.mapapp.pl.databinding.ActivityAimDescriptionsBindingImpl;
import com.mapapp.pl.databinding.ActivityBaiduStreetviewBindingImpl;
import com.mapapp.pl.databinding.ActivityCompassBindingImpl;
import com.mapapp.pl.databinding.ActivityCompassLpBindingImpl;
import com.mapapp.pl.databinding.ActivityFeedBackBindingImpl;
import com.mapapp.pl.databinding.ActivityFradienterBindingImpl;
import com.mapapp.pl.databinding.ActivityListBindingImpl;
import com.mapapp.pl.databinding.ActivityLiveBindingImpl;
import com.mapapp.pl.databinding.ActivityMain2BindingImpl;
import com.mapapp.pl.databinding.ActivityMainBindingImpl;
import com.mapapp.pl.databinding.ActivityMainSearchBindingImpl;
import com.mapapp.pl.databinding.ActivityMapDetailsBindingImpl;
import com.mapapp.pl.databinding.ActivityMineBindingImpl;
import com.mapapp.pl.databinding.ActivityMoreListBindingImpl;
import com.mapapp.pl.databinding.ActivityPressureBindingImpl;
import com.mapapp.pl.databinding.ActivityPrivacyBindingImpl;
import com.mapapp.pl.databinding.ActivityQudtBindingImpl;
import com.mapapp.pl.databinding.ActivityRadarBindingImpl;
import com.mapapp.pl.databinding.ActivitySearchBindingImpl;
import com.mapapp.pl.databinding.ActivitySearchStreetBindingImpl;
import com.mapapp.pl.databinding.ActivityShareAppBindingImpl;
import com.mapapp.pl.databinding.ActivityWebBindingImpl;
import com.mapapp.pl.databinding.ActivityWelcomeBindingImpl;
import com.mapapp.pl.databinding.ActivityWorldBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once at class initialization, so
 * separate instances all read the same data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 26 with no gaps and start at 1 because SparseIntArray.get returns 0
   * for a key it does not hold, so 0 means "not a layout of this mapper". A new layout needs a
   * fresh number here, a put in the static block below, a case in getDataBinder and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYADDRESSPOI = 2;

  private static final int LAYOUT_ACTIVITYAIMDESCRIPTIONS = 3;

  private static final int LAYOUT_ACTIVITYBAIDUSTREETVIEW = 4;

  private static final int LAYOUT_ACTIVITYCOMPASS = 5;

  private static final int LAYOUT_ACTIVITYCOMPASSLP = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYFRADIENTER = 8;

  private static final int LAYOUT_ACTIVITYLIST = 9;

  private static final int LAYOUT_ACTIVITYLIVE = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMAIN2 = 12;

  private static final int LAYOUT_ACTIVITYMAINSEARCH = 13;

  private static final int LAYOUT_ACTIVITYMAPDETAILS = 14;

  private static final int LAYOUT_ACTIVITYMINE = 15;

  private static final int LAYOUT_ACTIVITYMORELIST = 16;

  private static final int LAYOUT_ACTIVITYPRESSURE = 17;

  private static final int LAYOUT_ACTIVITYPRIVACY = 18;

  private static final int LAYOUT_ACTIVITYQUDT = 19;

  private static final int LAYOUT_ACTIVITYRADAR = 20;

  private static final int LAYOUT_ACTIVITYSEARCH = 21;

  private static final int LAYOUT_ACTIVITYSEARCHSTREET = 22;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 23;

  private static final int LAYOUT_ACTIVITYWEB = 24;

  private static final int LAYOUT_ACTIVITYWELCOME = 25;

  private static final int LAYOUT_ACTIVITYWORLD = 26;

  /**
   * Keyed by R.layout id and valued by the internal constants; the capacity of 26 equals the
   * number of puts below, so the array never grows while the static block runs.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // The order of these puts does not matter, because SparseIntArray keeps its keys sorted and
    // finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_poi, LAYOUT_ACTIVITYADDRESSPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aim_descriptions, LAYOUT_ACTIVITYAIMDESCRIPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_streetview, LAYOUT_ACTIVITYBAIDUSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass, LAYOUT_ACTIVITYCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compass_lp, LAYOUT_ACTIVITYCOMPASSLP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fradienter, LAYOUT_ACTIVITYFRADIENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main2, LAYOUT_ACTIVITYMAIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search, LAYOUT_ACTIVITYMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_details, LAYOUT_ACTIVITYMAPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_list, LAYOUT_ACTIVITYMORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pressure, LAYOUT_ACTIVITYPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qudt, LAYOUT_ACTIVITYQUDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_street, LAYOUT_ACTIVITYSEARCHSTREET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_world, LAYOUT_ACTIVITYWORLD);
  }

  /**
   * Builds the binding for a single-root layout. An id missing from INTERNAL_LAYOUT_ID_LOOKUP
   * yields null, while a known id whose view has a missing or unexpected tag throws instead of
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_compass maps to 5 (LAYOUT_ACTIVITYCOMPASS), and an id from
    // any other layout gets SparseIntArray's default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values belong to this mapper, so the view's tag is read only for those layouts
    // and an unknown layout never touches the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag cannot match any expected string, so it is rejected here with its own message
      // before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with one expected string and constructs that layout's binding,
      // or throws an IllegalArgumentException quoting the received tag. No default is needed,
      // because a value that passed the check above is always one of the 26 constants.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and falls to the throw below.
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // A tag such as "layout/activity_compass_0" arriving with the about-me layout id ends
          // here, and the message names the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSPOI: {
          if ("layout/activity_address_poi_0".equals(tag)) {
            return new ActivityAddressPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIMDESCRIPTIONS: {
          if ("layout/activity_aim_descriptions_0".equals(tag)) {
            return new ActivityAimDescriptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aim_descriptions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREETVIEW: {
          if ("layout/activity_baidu_streetview_0".equals(tag)) {
            return new ActivityBaiduStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASS: {
          if ("layout/activity_compass_0".equals(tag)) {
            return new ActivityCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPASSLP: {
          if ("layout/activity_compass_lp_0".equals(tag)) {
            return new ActivityCompassLpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compass_lp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRADIENTER: {
          if ("layout/activity_fradienter_0".equals(tag)) {
            return new ActivityFradienterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fradienter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_main and activity_main2 are separate layouts with separate ids and tags; the 2
        // belongs to the name, and _0 is the common tag suffix.
        case  LAYOUT_ACTIVITYMAIN2: {
          if ("layout/activity_main2_0".equals(tag)) {
            return new ActivityMain2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSEARCH: {
          if ("layout/activity_main_search_0".equals(tag)) {
            return new ActivityMainSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAPDETAILS: {
          if ("layout/activity_map_details_0".equals(tag)) {
            return new ActivityMapDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORELIST: {
          if ("layout/activity_more_list_0".equals(tag)) {
            return new ActivityMoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRESSURE: {
          if ("layout/activity_pressure_0".equals(tag)) {
            return new ActivityPressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUDT: {
          if ("layout/activity_qudt_0".equals(tag)) {
            return new ActivityQudtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qudt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSTREET: {
          if ("layout/activity_search_street_0".equals(tag)) {
            return new ActivitySearchStreetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_street is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // This is the last case. A layout that has a lookup entry but no case here would pass the
        // positive check, fall out of the switch and return null.
        case  LAYOUT_ACTIVITYWORLD: {
          if ("layout/activity_world_0".equals(tag)) {
            return new ActivityWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_world is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for bindings spread over several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below in
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id translation as the single-view method, so an unknown layout returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag also ends in the
      // null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: maps a root tag to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP
    // uses.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_web_0" gives R.layout.activity_web, while
    // "layout/activity_web" without the _0 suffix finds nothing and yields 0. The null test on the
    // Integer avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other localId, and
    // that null is passed straight back.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding the androidx base adapters mapper and the mapper from
   * com.chad.library; the capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table behind convertBrIdToString, filled once when this nested class is first used.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table behind getLayoutId; as a nested class, it is initialized only when getLayoutId first
   * touches it, independently of the outer static block.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key is the tag tested in the matching switch case of getDataBinder. The two must
      // match character for character, or a tag resolved here would be rejected there.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_address_poi_0", R.layout.activity_address_poi);
      sKeys.put("layout/activity_aim_descriptions_0", R.layout.activity_aim_descriptions);
      sKeys.put("layout/activity_baidu_streetview_0", R.layout.activity_baidu_streetview);
      sKeys.put("layout/activity_compass_0", R.layout.activity_compass);
      sKeys.put("layout/activity_compass_lp_0", R.layout.activity_compass_lp);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_fradienter_0", R.layout.activity_fradienter);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main2_0", R.layout.activity_main2);
      sKeys.put("layout/activity_main_search_0", R.layout.activity_main_search);
      sKeys.put("layout/activity_map_details_0", R.layout.activity_map_details);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_more_list_0", R.layout.activity_more_list);
      sKeys.put("layout/activity_pressure_0", R.layout.activity_pressure);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_qudt_0", R.layout.activity_qudt);
      sKeys.put("layout/activity_radar_0", R.layout.activity_radar);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_street_0", R.layout.activity_search_street);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_world_0", R.layout.activity_world);
    }
  }
}
