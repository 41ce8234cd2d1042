/*
 * A subtitle output buffer whose release is routed through its owning CallbackDispatcher; kind 0
 * clears it and puts it back in the pool.
 */
package app.callback;

import androidx.media3.extractor.text.SubtitleOutputBuffer;

public final class ReusableBuffer extends SubtitleOutputBuffer {
   public CallbackDispatcher owner;

   @Override
   public final void release() {
      this.owner.releaseOutputBuffer(this);
   }
}
