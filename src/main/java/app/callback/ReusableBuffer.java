package app.callback;

public final class ReusableBuffer extends z3.j {
   public CallbackDispatcher owner;

   @Override
   public final void release() {
      // Hands this buffer back to its owner; owner must be set before release or this throws.
      this.owner.a(this);
   }
}
