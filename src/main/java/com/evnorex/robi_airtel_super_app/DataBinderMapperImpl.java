/*
 * Supplies the data-binding runtime with this module's mapper, which declares no lookups of its
 * own and only names the androidx base-adapters mapper as its one dependency, so lookups go to
 * that mapper.
 */
package com.evnorex.robi_airtel_super_app;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    new SparseIntArray(0);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new one-element list is returned on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static {
      new SparseArray<String>(1).put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static {
      new HashMap<String, Integer>(0);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
