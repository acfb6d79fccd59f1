// A small replacement for DSBridge's CompletionHandler, written from this app's callers.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T value);

    void complete();
}
