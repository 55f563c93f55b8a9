package app.ads5;

import app.json.SerializedKey;

public final class AdSettings {
   @SerializedKey("vwml")
   private AdItemsResponse config;
   @SerializedKey("kupl")
   private boolean enabled;
   @SerializedKey("r7vj")
   private int retryCount;

   public final AdItemsResponse getConfig() {
      return this.config;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   /**
    * When built here, enabled defaults to true, config to null and retryCount to 0.
    */
   public AdSettings() {
      this.config = null;
      this.retryCount = 0;
      this.enabled = true;
   }
}
