/*
 * Single-method sink that receives an ag.i_2 through emit.
 */
package reactive;

public interface TaskSink {

   void emit(ag.i_2 emitter);
}
