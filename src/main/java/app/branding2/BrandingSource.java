package app.branding2;

import app.data.DataPayload;
import app.datastore2.DataStoreSource;

public final class BrandingSource {
  public final DataPayload data;
  public final DataStoreSource source;

  /**
   * data is taken once, at construction, from the given source.
   */
  public BrandingSource(DataStoreSource dataStoreSource) {
    this.source = dataStoreSource;
    this.data = dataStoreSource.getData();
  }
}
