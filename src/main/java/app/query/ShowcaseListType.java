/*
 * Capturing ArrayList<String> in a TypeToken subclass lets Gson rebuild the cached list.
 */
package app.query;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The Gson type of the cached showcase.
 */
public class ShowcaseListType extends TypeToken<ArrayList<String>> {
    public ShowcaseListType(InitialDataHandler owner) {
    }
}
