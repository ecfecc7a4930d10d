package app.query;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The Gson type of the cached review sort options.
 */
public class ReviewSortListType extends TypeToken<ArrayList<String>> {
    public final Type b = getType();

    public ReviewSortListType(InitialDataHandler owner) {
    }
}
