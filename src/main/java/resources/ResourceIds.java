/*
 * Holds a fixed two-element array of resource identifiers, set at class load.
 */
package resources;

public abstract class ResourceIds {
   public static final int[] resourceIds;

   static {
      resourceIds = new int[]{2130968912, 2130969238};
   }
}
