/*
 * Single-method callback interface that receives one value of type T.
 */
package pt.ixvilix.app.delegate;

public interface GenericDelegate<T>{
    public void execute(T obj);
}
