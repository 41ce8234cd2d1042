// Stand-in for a library internal (media3's WebvttSubtitle, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package dao;

import java.util.List;

public class ChannelDao {
    public List source;
    public long[] eventTimes;
    public long[] sortedEventTimes;
}
