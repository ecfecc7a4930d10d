package model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The Gson type of a list of country defaults.
 */
public class CountryDefaultsType extends TypeToken<ArrayList<CountryDefault>> {
}
