package ixrozo;

import sg.c_2;

public interface OverLimitCleaner {
   /**
    * The cap arrives as a parameter, so each caller chooses the limit.
    */
   Object clearOldestOverLimit(int limit, c_2 continuation);
}
