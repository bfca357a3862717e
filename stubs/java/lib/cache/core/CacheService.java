// Stand-in for lib.cache.core.CacheService (an unpublished cache library): turns an object into the JSON text it is stored as.
package lib.cache.core;

import com.google.gson.Gson;

public class CacheService {

    private final Gson gson = new Gson();

    public String serialize(Object value) {
        return gson.toJson(value);
    }
}
