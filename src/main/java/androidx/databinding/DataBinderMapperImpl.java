package androidx.databinding;

/**
 * The program's mapper, which DataBindingUtil loads: it joins the mappers of the modules that
 * use data binding (here the Binge part).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elvotec.bingemini.DataBinderMapperImpl());
  }
}
