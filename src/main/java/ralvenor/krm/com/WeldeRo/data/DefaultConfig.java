/*
 * Empty Config implementation; ConfigModule makes a new one on each call.
 */
package ralvenor.krm.com.WeldeRo.data;

public class DefaultConfig implements Config {

}
