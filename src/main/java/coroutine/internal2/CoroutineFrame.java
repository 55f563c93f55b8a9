/*
 * Lets a coroutine stack frame point to its caller's frame, forming a chain.
 */
package coroutine.internal2;

public interface CoroutineFrame {
    CoroutineFrame getCallerFrame();
}
