/*
 * Gson model of ad settings read from short JSON keys; because Gson builds it through the no-arg
 * constructor, a missing enabled key leaves it true and retryCount zero.
 */
package app.ads5;

import com.google.gson.annotations.SerializedName;

public final class AdSettings {
   @SerializedName("vwml")
   private AdItemsResponse config;
   @SerializedName("kupl")
   private boolean enabled;
   @SerializedName("r7vj")
   private int retryCount;

   public final AdItemsResponse getConfig() {
      return this.config;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public AdSettings() {
      this.config = null;
      this.retryCount = 0;
      this.enabled = true;
   }
}
