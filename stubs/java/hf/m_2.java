// Stand-in for a library internal (grpc-okhttp's OkHttpFrameLogger, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package hf;

public class m_2 {
}
