/*
 * Marker interface that extends Config and adds nothing; DefaultDataStore implements it.
 */
package ralvenor.krm.com.WeldeRo.data;

public interface DataStore extends Config {
}
