package app.ad.data;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.jallenia.setting.bean.Advertising;

import d.d.a.a.j_2;
import d.i.c.i_2;
import d.i.c.y.a_2;

import e.b.g_2;
import e.b.h_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告数据的缓存的数据源
 */
public class AdCacheSource implements h_2<List<Advertising>> {
    public AdCacheSource(AdSourceHolder holder) {}

    /**
     * Emits the list stored under AD_KEY, then completes. If nothing is stored, the empty list is
     * emitted.
     */
    @Override
    public void subscribe(g_2<List<Advertising>> emitter) {
        j_2 prefs = j_2.c();
        Object parsed = null;
        String cacheAD = prefs.g("AD_KEY", null);
        List<Advertising> adList = new ArrayList<>();
        if (cacheAD != null) {
            i_2 gson = new i_2();
            Type type = new a_2<List<Advertising>>() {}.b;
            StringReader stringReader = new StringReader(cacheAD);
            d.i.c.z.a_2 jsonReader = new d.i.c.z.a_2(stringReader);
            boolean lenient = gson.j;
            jsonReader.b = lenient;
            boolean isEmpty = true;
            // b is forced to true for this parse. The finally block writes back the value saved
            // from gson.j.
            jsonReader.b = true;
            try {
                // An EOFException raised before isEmpty is cleared is treated as an empty
                // document. The same exception after that point is rethrown as a syntax error.
                jsonReader.W();
                isEmpty = false;
                parsed = gson.b(new a_2<>(type)).a(jsonReader);
            } catch (EOFException e) {
                // an empty document leaves the result null
                if (!isEmpty) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                jsonReader.b = lenient;
            }
            // the whole document has to be consumed
            if (parsed != null) {
                try {
                    // Content left after the first value is rejected. For example, a stored string
                    // of two arrays fails here.
                    if (jsonReader.W() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
            // If the stored string has no JSON value, parsed stays null and adList becomes null.
            adList = (List) parsed;
        }
        emitter.onNext(adList);
        emitter.onComplete();
    }
}
