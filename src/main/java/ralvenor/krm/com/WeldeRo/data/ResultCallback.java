/*
 * Callback that receives a parsed model, or null when a request fails.
 */
package ralvenor.krm.com.WeldeRo.data;

import ralvenor.krm.com.WeldeRo.model.BaseModel;

public interface ResultCallback<T extends BaseModel>{
    void onResult(T model);
}
