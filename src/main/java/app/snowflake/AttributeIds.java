/*
 * Holds a fixed table of eleven int identifiers in one public static array; the abstract class
 * holds no other members.
 */
package app.snowflake;

public abstract class AttributeIds {
    public static final int[] attributeIds = {
            2130969904,
            2130969905,
            2130969906,
            2130969907,
            2130969908,
            2130969909,
            2130969910,
            2130969911,
            2130969912,
            2130969913,
            2130969914
    };

}
