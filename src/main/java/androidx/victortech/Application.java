package androidx.victortech;

/**
 * The app's Application. The app names its application and product ids by overriding these two.
 */
public abstract class Application extends android.app.Application {

    public abstract String setApplicationID();

    public abstract String setProductID();
}
