/*
 * A subtitle made of one event at time 0. Before time 0 it shows no cues, and from time 0 on it
 * shows the whole stored cue list, with no later change.
 */
package app.callback;

import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

public final class CueSubtitle implements Subtitle {
   public List cues;

   public CueSubtitle(List cues) {
      this.cues = cues;
   }

   @Override
   public int getNextEventTimeIndex(long timeUs) {
      byte index;
      if (timeUs < 0L) {
         index = 0;
      } else {
         index = -1;
      }

      return index;
   }

   @Override
   public long getEventTime(int index) {
      // Index 0 is the only valid index, matching the count of 1.
      Assertions.checkArgument(index == 0);
      return 0L;
   }

   @Override
   public List getCues(long timeUs) {
      List result;
      if (timeUs >= 0L) {
         result = this.cues;
      } else {
         result = Collections.EMPTY_LIST;
      }

      return result;
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   /**
    * Leaves cues null, so getCues returns null for non-negative times until cues is set.
    */
   public CueSubtitle() {}
}
