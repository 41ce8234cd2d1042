package reactive;

/**
 * Same subscription type as Observer, plus onNext for items.
 */
public interface FlowSubscriber {

   void onSubscribe(sf.b_2 disposable);

   void onNext(Object value);

   void onComplete();

   void onError(Throwable throwable);
}
