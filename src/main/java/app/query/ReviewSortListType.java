/*
 * Subclassing TypeToken keeps ArrayList<String> readable at runtime, which Gson needs in order to
 * parse a typed list.
 */
package app.query;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The Gson type of the cached review sort options.
 */
public class ReviewSortListType extends TypeToken<ArrayList<String>> {
    public ReviewSortListType(InitialDataHandler owner) {
    }
}
