/*
 * Singleton whose only method exposes the fixed cap of 49 held in a constant.
 */
package ixrozo;

public final class IxroZo {
   public static final IxroZo INSTANCE = new IxroZo();
   private static final int maxNumberOfNotifications = 49;

   private IxroZo() {
   }

   public final int getMaxNumberOfNotifications() {
      return maxNumberOfNotifications;
   }
}
