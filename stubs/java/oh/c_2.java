// Stand-in for a library internal (kotlinx.coroutines' FlowCollector, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package oh;

public interface c_2 {
}
