// Stand-in for Material's CarouselLayoutManager, so that the first commit's library-copy kind 13 in
// app/listeners/ActivityActionTask.java (the layout manager's keyline refresh runnable) compiles: it calls the refresh
// method, which the real class keeps private, so that file imports this class instead of
// com.google.android.material.carousel.CarouselLayoutManager.
package a8;

public final class CarouselLayoutManager {
    public void o0() {
    }
}
