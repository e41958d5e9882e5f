/*
 * Builds a merged mapper with one entry, added in the package-private constructor, so every
 * binding lookup resolves through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the data-binding compiler would write it. It hands
 * every lookup on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.android.webpooyeshelevatorquize.DataBinderMapperImpl());
  }
}
