// Stands in for the runtime library that main.java was generated against: text encodings.
package anywheresoftware.b4a.objects;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class StringUtils {
    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, charset);
    }

    public String DecodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLDecoder.decode(text, charset);
    }

    public String EncodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public byte[] DecodeBase64(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
