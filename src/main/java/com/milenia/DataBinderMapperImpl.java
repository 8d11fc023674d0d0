/*
 * Turns an inflated layout's root view into the matching binding object for ten layouts. A layout
 * resource id is first mapped to a small index through layoutIdLookup. The root view's tag is then
 * compared with the one string expected for that layout before the binding class is constructed.
 * Layouts missing from the table yield null, and an untagged or wrongly tagged view makes the
 * lookup throw. collectDependencies names one further mapper, from the data binding base adapters
 * library.
 */
package com.milenia;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.milenia.binding.ActivityMainBindingImpl;
import com.milenia.binding.ActivityRegisterBindingImpl;
import com.milenia.binding.AdapterAnnouncementBindingImpl;
import com.milenia.binding.AdapterMessageBindingImpl;
import com.milenia.binding.FragmentEventBindingImpl;
import com.milenia.binding.FragmentHomeBindingImpl;
import com.milenia.binding.FragmentMessageBindingImpl;
import com.milenia.binding.OtpBinding;
import com.milenia.binding.PhoneInputBinding;
import com.milenia.binding.LinearContainerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal binding index used below.
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(10);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // reads 0 as an unknown layout.
    layoutIdLookup.put(R.layout.activity_main, 1);
    layoutIdLookup.put(R.layout.activity_register, 2);
    layoutIdLookup.put(R.layout.adapter_announment, 3);
    layoutIdLookup.put(R.layout.adapter_message, 4);
    layoutIdLookup.put(R.layout.fragment_event, 5);
    layoutIdLookup.put(R.layout.fragment_home, 6);
    layoutIdLookup.put(R.layout.fragment_message, 7);
    layoutIdLookup.put(R.layout.fragment_otp, 8);
    layoutIdLookup.put(R.layout.fragment_request_sms, 9);
    layoutIdLookup.put(R.layout.fragment_setting, 10);
  }

  /**
   * Example: R.layout.fragment_home gives 6, the view's tag must equal "layout/fragment_home_0",
   * and a FragmentHomeBindingImpl is returned; with any other tag an IllegalArgumentException
   * naming the received tag is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Layouts not in the table skip the tag check and fall through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so every registered layout with an untagged root
      // fails with RuntimeException rather than IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/adapter_announment_0".equals(tag)) {
            return new AdapterAnnouncementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_announment is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/adapter_message_0".equals(tag)) {
            return new AdapterMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_message is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        // The layouts fragment_otp, fragment_request_sms and fragment_setting are served by
        // OtpBinding, PhoneInputBinding and LinearContainerBinding.
        case  8: {
          if("layout/fragment_otp_0".equals(tag)) {
            return new OtpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_request_sms_0".equals(tag)) {
            return new PhoneInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_sms is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new LinearContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table, since every case above returns or
    // throws.
    return null;
  }

  /**
   * A null or empty array gives null. Otherwise only views[0] is checked for a tag, and a
   * registered layout with an untagged first view throws. No binding is constructed here, so every
   * call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
