/*
 * Reads an advertising list cached as JSON under the preference key "AD_KEY" and hands it to one
 * Flowable subscriber, then completes. The parse follows the same steps as Gson's own fromJson: it
 * reads leniently, treats an empty document as null and rejects content left after the first
 * value. With no cached string at all, an empty list is emitted.
 */
package app.ad.data;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.jallenia.setting.bean.Advertising;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告数据的缓存的数据源
 */
public class AdCacheSource implements FlowableOnSubscribe<List<Advertising>> {
    /**
     * The holder argument is not stored; the source keeps no state between subscriptions.
     */
    public AdCacheSource(AdSourceHolder holder) {}

    @Override
    public void subscribe(FlowableEmitter<List<Advertising>> emitter) {
        SPUtils prefs = SPUtils.getInstance();
        Object parsed = null;
        // A null default separates "never cached" from a cached empty string.
        String cacheAD = prefs.getString("AD_KEY", null);
        List<Advertising> adList = new ArrayList<>();
        if (cacheAD != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Advertising>>() {}.getType();
            StringReader stringReader = new StringReader(cacheAD);
            JsonReader jsonReader = new JsonReader(stringReader);
            boolean lenient = jsonReader.isLenient();
            jsonReader.setLenient(lenient);
            boolean isEmpty = true;
            // Lenient is forced to true for this parse. The finally block writes back the value
            // saved above.
            jsonReader.setLenient(true);
            try {
                // Peeking before reading sets isEmpty only once a first token exists, so the EOF
                // catch can tell an empty document from a truncated one.
                jsonReader.peek();
                isEmpty = false;
                parsed = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
            } catch (EOFException e) {
                // an empty document leaves the result null
                if (!isEmpty) {
                    // EOF after a token was already seen means the JSON ended mid-value, which is
                    // reported as a syntax error.
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                // Gson raises IllegalStateException when the token type does not fit the target
                // type, for example an object where the list was expected.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                // Restoring leniency here makes the trailing-content check below run in strict
                // mode.
                jsonReader.setLenient(lenient);
            }
            // the whole document has to be consumed
            if (parsed != null) {
                try {
                    // Any value or text after the list makes this check or the catch at 107 throw,
                    // instead of the extra content being ignored.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
            // When the cached text was empty, parsed is null and adList becomes null.
            adList = (List) parsed;
        }
        // Exactly one item is emitted before completion.
        emitter.onNext(adList);
        emitter.onComplete();
    }
}
