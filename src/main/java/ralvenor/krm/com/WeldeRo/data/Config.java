/*
 * Marker interface with no members; DefaultConfig implements it and DataStore extends it.
 */
package ralvenor.krm.com.WeldeRo.data;

public interface Config {

}
