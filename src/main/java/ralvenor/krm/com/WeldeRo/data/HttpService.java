package ralvenor.krm.com.WeldeRo.data;

import android.content.Context;

import com.WeldeRo.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Synchronous transport of ServiceRequest: posts a JSON body to the base URL followed by the
 * method name and returns the answer's body.
 */
public class HttpService {

    /**
     * The one base URL setting of the app: the system property "weldero.server" when set, else the
     * string resource server_base_url. Always ends with '/'.
     */
    public static String baseUrl(Context context) {
        String url = System.getProperty("weldero.server");
        if (url == null || url.isEmpty()) {
            url = context.getString(R.string.server_base_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * mode is 2, a JSON POST, the only mode ServiceRequest sends. Returns "" when nothing could be
     * read.
     */
    public String request(int mode, String jsonBody, String methodName, Context context) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl(context) + methodName).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] body = (jsonBody == null ? "" : jsonBody).getBytes("UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
