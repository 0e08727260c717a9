/*
 * Binds inflated Android layouts to their typed binding classes for this module. A view's layout
 * resource id is first turned into a small internal id through INTERNAL_LAYOUT_ID_LOOKUP. The
 * switch in getDataBinder then checks the view's root tag string and builds the matching binding
 * class. InnerLayoutIdLookup goes the other way, from a tag string to a layout resource id, and
 * InnerBrLookup maps binding variable ids to their names. collectDependencies returns the mappers
 * of the binding libraries this module relies on.
 */
package com.privivel.engine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privivel.engine.databinding.AcitivityGetFeedbackBindingImpl;
import com.privivel.engine.databinding.ActivityArticleDetailBindingImpl;
import com.privivel.engine.databinding.ActivityDeptInfoBindingImpl;
import com.privivel.engine.databinding.ActivityForgetPasswordBindingImpl;
import com.privivel.engine.databinding.ActivityHomeBindingImpl;
import com.privivel.engine.databinding.ActivityLoadingBindingImpl;
import com.privivel.engine.databinding.ActivityLoginBindingImpl;
import com.privivel.engine.databinding.ActivityLoginByPhoneBindingImpl;
import com.privivel.engine.databinding.ActivityLoginRegisterBindingImpl;
import com.privivel.engine.databinding.ActivityModifyInfoBindingImpl;
import com.privivel.engine.databinding.ActivityModifyJobBindingImpl;
import com.privivel.engine.databinding.ActivityMyCollectListBindingImpl;
import com.privivel.engine.databinding.ActivityMyDownloadBindingImpl;
import com.privivel.engine.databinding.ActivityMyUploadListBindingImpl;
import com.privivel.engine.databinding.ActivityPdfBindingImpl;
import com.privivel.engine.databinding.ActivityPrivacyDetailBindingImpl;
import com.privivel.engine.databinding.ActivityProductDetailBindingImpl;
import com.privivel.engine.databinding.ActivityProductDetailListBindingImpl;
import com.privivel.engine.databinding.ActivityProductDetailSubListBindingImpl;
import com.privivel.engine.databinding.ActivityRegisterBindingImpl;
import com.privivel.engine.databinding.ActivityRegisterByWxBindingImpl;
import com.privivel.engine.databinding.ActivitySdcardBindingImpl;
import com.privivel.engine.databinding.ActivitySearchBindingImpl;
import com.privivel.engine.databinding.ActivitySimpleImageBindingImpl;
import com.privivel.engine.databinding.ActivitySpecialProductDetailBindingImpl;
import com.privivel.engine.databinding.ActivityUserInfoBindingImpl;
import com.privivel.engine.databinding.ActivityWebBindingImpl;
import com.privivel.engine.databinding.FragmentArticleListBindingImpl;
import com.privivel.engine.databinding.FragmentEsSearchBindingImpl;
import com.privivel.engine.databinding.FragmentMineBindingImpl;
import com.privivel.engine.databinding.FragmentProductBindingImpl;
import com.privivel.engine.databinding.FragmentSpecialBindingImpl;
import com.privivel.engine.databinding.LayoutToolbarSearchActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every lookup reads only the static tables below; they are filled
 * once, when the class is first loaded. Adding a layout takes four matching edits: a new constant,
 * a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder reads 0 as "layout not handled here"; giving any layout the value 0 would make
   * it unreachable.
   */
  private static final int LAYOUT_ACITIVITYGETFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYDEPTINFO = 3;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLOADING = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYLOGINBYPHONE = 8;

  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 9;

  private static final int LAYOUT_ACTIVITYMODIFYINFO = 10;

  private static final int LAYOUT_ACTIVITYMODIFYJOB = 11;

  private static final int LAYOUT_ACTIVITYMYCOLLECTLIST = 12;

  private static final int LAYOUT_ACTIVITYMYDOWNLOAD = 13;

  private static final int LAYOUT_ACTIVITYMYUPLOADLIST = 14;

  private static final int LAYOUT_ACTIVITYPDF = 15;

  private static final int LAYOUT_ACTIVITYPRIVACYDETAIL = 16;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 17;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILLIST = 18;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILSUBLIST = 19;

  private static final int LAYOUT_ACTIVITYREGISTER = 20;

  private static final int LAYOUT_ACTIVITYREGISTERBYWX = 21;

  private static final int LAYOUT_ACTIVITYSDCARD = 22;

  private static final int LAYOUT_ACTIVITYSEARCH = 23;

  private static final int LAYOUT_ACTIVITYSIMPLEIMAGE = 24;

  private static final int LAYOUT_ACTIVITYSPECIALPRODUCTDETAIL = 25;

  private static final int LAYOUT_ACTIVITYUSERINFO = 26;

  private static final int LAYOUT_ACTIVITYWEB = 27;

  private static final int LAYOUT_FRAGMENTARTICLELIST = 28;

  private static final int LAYOUT_FRAGMENTESSEARCH = 29;

  private static final int LAYOUT_FRAGMENTMINE = 30;

  private static final int LAYOUT_FRAGMENTPRODUCT = 31;

  private static final int LAYOUT_FRAGMENTSPECIAL = 32;

  /**
   * The highest internal id, 33, equals the number of layouts, and that count is used as the
   * initial capacity of both lookup tables.
   */
  private static final int LAYOUT_LAYOUTTOOLBARSEARCHACTIVITY = 33;

  /**
   * Maps each R.layout resource id to the dense internal ids 1 to 33 used by the switch in
   * getDataBinder. Resource ids are large, sparse ints, so the switch cannot use them directly as
   * compact case labels. The table is public and mutable, so anything that writes to it changes
   * which layouts this mapper accepts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs a resource id with its own constant. If two lines shared a resource id, the
    // later put would overwrite the earlier one and the first layout could no longer be bound.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_get_feedback, LAYOUT_ACITIVITYGETFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dept_info, LAYOUT_ACTIVITYDEPTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_by_phone, LAYOUT_ACTIVITYLOGINBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_info, LAYOUT_ACTIVITYMODIFYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_job, LAYOUT_ACTIVITYMODIFYJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_collect_list, LAYOUT_ACTIVITYMYCOLLECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_download, LAYOUT_ACTIVITYMYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_upload_list, LAYOUT_ACTIVITYMYUPLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_detail, LAYOUT_ACTIVITYPRIVACYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail_list, LAYOUT_ACTIVITYPRODUCTDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail_sub_list, LAYOUT_ACTIVITYPRODUCTDETAILSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_by_wx, LAYOUT_ACTIVITYREGISTERBYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sdcard, LAYOUT_ACTIVITYSDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_image, LAYOUT_ACTIVITYSIMPLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_product_detail, LAYOUT_ACTIVITYSPECIALPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_article_list, LAYOUT_FRAGMENTARTICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_es_search, LAYOUT_FRAGMENTESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_special, LAYOUT_FRAGMENTSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_search_activity, LAYOUT_LAYOUTTOOLBARSEARCHACTIVITY);
  }

  /**
   * Builds the binding for a layout with one root view. For example, layoutId
   * R.layout.activity_home looks up internal id 5, reaches the LAYOUT_ACTIVITYHOME case, and
   * returns a new ActivityHomeBindingImpl if the root tag equals "layout/activity_home_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id missing from the table gives 0 here, skips the tag check entirely and falls
    // through to the final return null. A missing view tag is therefore not an error for such
    // layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to be handled, so a null view passed
      // with an unknown layout id is never dereferenced.
      final Object tag = view.getTag();
      // For handled layouts the root tag is required, because the switch chooses and checks the
      // binding by that tag string; a view with no tag cannot be checked against its layout at
      // all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so once control enters a case it never
      // reaches the return null below. Only an internal id with no case, which the table above
      // never produces, would fall through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACITIVITYGETFEEDBACK: {
          // The literal is on the left of equals, so a tag that is not a String, or a String for
          // another layout, simply fails the test rather than causing an exception here. The
          // layout resource id alone is not enough: the root tag must also name the same layout.
          if ("layout/acitivity_get_feedback_0".equals(tag)) {
            return new AcitivityGetFeedbackBindingImpl(component, view);
          }
          // Reached when the layout id is handled but the tag names something else. For example,
          // passing R.layout.activity_home with a view tagged "layout/activity_login_0" ends here
          // with the wrong tag shown in the message.
          throw new IllegalArgumentException("The tag for acitivity_get_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPTINFO: {
          if ("layout/activity_dept_info_0".equals(tag)) {
            return new ActivityDeptInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dept_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPHONE: {
          if ("layout/activity_login_by_phone_0".equals(tag)) {
            return new ActivityLoginByPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINREGISTER: {
          if ("layout/activity_login_register_0".equals(tag)) {
            return new ActivityLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYINFO: {
          if ("layout/activity_modify_info_0".equals(tag)) {
            return new ActivityModifyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYJOB: {
          if ("layout/activity_modify_job_0".equals(tag)) {
            return new ActivityModifyJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_job is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLLECTLIST: {
          if ("layout/activity_my_collect_list_0".equals(tag)) {
            return new ActivityMyCollectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_collect_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDOWNLOAD: {
          if ("layout/activity_my_download_0".equals(tag)) {
            return new ActivityMyDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYUPLOADLIST: {
          if ("layout/activity_my_upload_list_0".equals(tag)) {
            return new ActivityMyUploadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_upload_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYDETAIL: {
          if ("layout/activity_privacy_detail_0".equals(tag)) {
            return new ActivityPrivacyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAILLIST: {
          if ("layout/activity_product_detail_list_0".equals(tag)) {
            return new ActivityProductDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAILSUBLIST: {
          if ("layout/activity_product_detail_sub_list_0".equals(tag)) {
            return new ActivityProductDetailSubListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail_sub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // This case follows the same pattern as every other case: an exact match on the tag
        // string, else an IllegalArgumentException.
        case  LAYOUT_ACTIVITYREGISTERBYWX: {
          if ("layout/activity_register_by_wx_0".equals(tag)) {
            return new ActivityRegisterByWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_by_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSDCARD: {
          if ("layout/activity_sdcard_0".equals(tag)) {
            return new ActivitySdcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sdcard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLEIMAGE: {
          if ("layout/activity_simple_image_0".equals(tag)) {
            return new ActivitySimpleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIALPRODUCTDETAIL: {
          if ("layout/activity_special_product_detail_0".equals(tag)) {
            return new ActivitySpecialProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_special_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICLELIST: {
          if ("layout/fragment_article_list_0".equals(tag)) {
            return new FragmentArticleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_article_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTESSEARCH: {
          if ("layout/fragment_es_search_0".equals(tag)) {
            return new FragmentEsSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_es_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCT: {
          if ("layout/fragment_product_0".equals(tag)) {
            return new FragmentProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIAL: {
          if ("layout/fragment_special_0".equals(tag)) {
            return new FragmentSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_special is invalid. Received: " + tag);
        }
        // This is the last case and covers internal id 33, the final entry put into
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_LAYOUTTOOLBARSEARCHACTIVITY: {
          if ("layout/layout_toolbar_search_activity_0".equals(tag)) {
            return new LayoutToolbarSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_search_activity is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP reach this line, so null means "not a
    // layout of this module" and not "bad view".
    return null;
  }

  /**
   * The variant for a layout inflated as several root views. A null or empty array returns null
   * before any lookup. For a handled layout id, only the first view's tag is checked, and a
   * missing tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below never throws ArrayIndexOutOfBoundsException on an empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is looked at; the tags of the other roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case labels exist, so every handled layout id whose first view has a tag leaves the
      // switch at once and returns null. Only the missing-tag path differs from the unknown-layout
      // path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag mapping: a root tag string becomes the layout resource id. For example,
   * "layout/fragment_mine_0" gives R.layout.fragment_mine, while null and any unknown string give
   * 0. Callers can therefore test the result against 0 rather than catching an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns a boxed Integer, which is null when the tag is unknown. The check on the
    // next line avoids the NullPointerException that unboxing null straight into the int return
    // would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding variable id in InnerBrLookup. Ids 0, 1 and 2 give "_all", "testBean" and
   * "viewModel", and SparseArray.get returns null for any other id, so null means "not one of this
   * module's variables".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new instance of each library mapper, four in all.
   * The capacity of 4 matches that count, so the list never grows. Entries keep the order in which
   * they are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable names indexed by their integer ids. Index 0, "_all", stands for every
   * variable at once rather than for one variable; the other ids name single bindable variables.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 3 matches the three entries put below. Because the ids are consecutive from 0, an
     * id outside 0 to 2 is simply absent.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "testBean");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Every key here must match, character for
   * character, the literal in the corresponding switch case. If one side changes and the other
   * does not, getLayoutId and getDataBinder will disagree about the same layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings, and it is sized to the 33 entries below.
     * Each key is unique, so no put here overwrites another.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key has the form "layout/" + name + "_0", and its value is the same R.layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to an internal id. For example, this key gives
      // R.layout.acitivity_get_feedback, which that table maps to 1.
      sKeys.put("layout/acitivity_get_feedback_0", R.layout.acitivity_get_feedback);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_dept_info_0", R.layout.activity_dept_info);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_loading_0", R.layout.activity_loading);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_by_phone_0", R.layout.activity_login_by_phone);
      sKeys.put("layout/activity_login_register_0", R.layout.activity_login_register);
      sKeys.put("layout/activity_modify_info_0", R.layout.activity_modify_info);
      sKeys.put("layout/activity_modify_job_0", R.layout.activity_modify_job);
      sKeys.put("layout/activity_my_collect_list_0", R.layout.activity_my_collect_list);
      sKeys.put("layout/activity_my_download_0", R.layout.activity_my_download);
      sKeys.put("layout/activity_my_upload_list_0", R.layout.activity_my_upload_list);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_privacy_detail_0", R.layout.activity_privacy_detail);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_detail_list_0", R.layout.activity_product_detail_list);
      sKeys.put("layout/activity_product_detail_sub_list_0", R.layout.activity_product_detail_sub_list);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_register_by_wx_0", R.layout.activity_register_by_wx);
      sKeys.put("layout/activity_sdcard_0", R.layout.activity_sdcard);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_simple_image_0", R.layout.activity_simple_image);
      sKeys.put("layout/activity_special_product_detail_0", R.layout.activity_special_product_detail);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_article_list_0", R.layout.fragment_article_list);
      sKeys.put("layout/fragment_es_search_0", R.layout.fragment_es_search);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_product_0", R.layout.fragment_product);
      sKeys.put("layout/fragment_special_0", R.layout.fragment_special);
      // This is the last entry, the thirty-third, which fills the map to its stated capacity and
      // mirrors the final put into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_toolbar_search_activity_0", R.layout.layout_toolbar_search_activity);
    }
  }
}
