/*
 * Keeps one lazily created, shared adapter per ad type, reached through the INSTANCE singleton.
 * getAdapter creates each supported adapter on its first request and keeps it in a static field,
 * so later calls for that type get the same object.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class AdapterFactory3 {
   @NotNull
   public static final AdapterFactory3 INSTANCE = new AdapterFactory3();
   /** The same factory, under the name the TradPlus listeners read. */
   public static final AdapterFactory3 instance = INSTANCE;
   public static BiddingAdapter adapter4;
   public static FacebookBidAdapter adapter11;
   public static BiddingAdapter2 adapter6;
   public static TradPlusSdkAdapter adapter22;
   public static FacebookBidAdapter adapter20;
   public static AnyThinkSdkInitializer adapter26;

   /**
    * Synchronized, so two threads asking for the same type at once cannot build two adapters
    * through this method. Supported types are 4, 6, 11, 20, 22 and 26; every other value, listed
    * or not, gives null, which callers must handle.
    */
   public final synchronized InitTask getAdapter(int adType) {
      InitTask adapter;
      switch(adType) {
      case 4:
         if (adapter4 == null) {
            adapter4 = new BiddingAdapter();
         }

         adapter = adapter4;
         break;
      case 5:
      case 7:
      case 8:
      case 9:
      case 10:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 21:
      case 23:
      case 24:
      case 25:
      default:
         adapter = null;
         break;
      case 6:
         if (adapter6 == null) {
            adapter6 = new BiddingAdapter2();
         }

         adapter = adapter6;
         break;
      case 11:
         if (adapter11 == null) {
            adapter11 = new FacebookBidAdapter();
         }

         adapter = adapter11;
         break;
      // Type 20 keeps its own FacebookBidAdapter, separate from the one type 11 gets.
      case 20:
         if (adapter20 == null) {
            adapter20 = new FacebookBidAdapter();
         }

         adapter = adapter20;
         break;
      case 22:
         if (adapter22 == null) {
            adapter22 = new TradPlusSdkAdapter();
         }

         adapter = adapter22;
         break;
      case 26:
         if (adapter26 == null) {
            adapter26 = new AnyThinkSdkInitializer();
         }

         adapter = adapter26;
      }

      return adapter;
   }
}
