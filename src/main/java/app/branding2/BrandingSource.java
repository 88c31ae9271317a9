/*
 * Holds a Branding DataStore together with the data Flow taken from it once, in the constructor,
 * so every caller reading data gets the same Flow.
 */
package app.branding2;

import androidx.datastore.core.DataStore;
import com.solvira.proto.branding.Branding;
import kotlinx.coroutines.flow.Flow;

public final class BrandingSource {
  public final Flow<Branding> data;
  public final DataStore<Branding> source;

  public BrandingSource(DataStore<Branding> dataStoreSource) {
    this.source = dataStoreSource;
    this.data = dataStoreSource.getData();
  }
}
