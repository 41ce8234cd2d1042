// Stand-in for a library internal (OkHttp's HTTP/2 ErrorCode, under the short name the first commit's
// app/media/AppDataHelper.kt uses; the library keeps it private or R8 merged it) so that the file compiles.
package kf;

public class a_2 {
}
