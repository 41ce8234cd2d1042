/*
 * Filters the non-HLS playlist items by genre against a search query and passes the matches to a
 * SearchListener. The query and each genre are normalised to lowercase letters, digits and single
 * spaces before they are compared. A genre is also split on separator characters, so a query can
 * match one part of a combined genre string. load returns "1" with the matches in results, or "0"
 * when there are no items or an exception occurs.
 */
package app.callback2;

import android.content.SharedPreferences;

import app.media.AppDataHelper;

import app.models.StreamItem;

import search.SearchListener;

import tasks.AsyncTask2;
import app.util.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

import selnetor.binge4k.activity.MovieActivity;

public final class SearchLoader extends AsyncTask2 {
    /**
     * Applied after lowercasing, so every character other than a-z, 0-9 and space, including tabs
     * and accented letters, becomes a space.
     */
    public static final Pattern NON_ALNUM_PATTERN = Pattern.compile("[^a-z0-9 ]");
    /**
     * Splits genre strings on runs of slash, comma, underscore, semicolon, pipe, backslash or
     * hyphen: "Action/Sci-Fi" gives "Action", "Sci" and "Fi".
     */
    public static final Pattern SEPARATOR_PATTERN = Pattern.compile("[/,_;|\\\\-]+");
    public final SearchListener listener;
    public final String query;
    public final int resultLimit;
    public final AppDataHelper repository;
    public final ArrayList results;

    /**
     * A null query becomes an empty string, which load treats as a match for every item.
     */
    public SearchLoader(MovieActivity movieActivity, String str, SearchListener searchListener) {
        this.results = new ArrayList();
        this.listener = searchListener;
        if (str == null) {
            str = "";
        }
        this.query = str.trim();
        this.resultLimit = Math.max(1, 1);
        this.repository = new AppDataHelper(movieActivity, 17);
    }

    /**
     * Example: " Sci-Fi & Fantasy " becomes "sci fi   fantasy" after replacement, and the
     * whitespace collapse then gives "sci fi fantasy".
     */
    public static String normalize(String str) {
        if (str == null) {
            return "";
        }
        return NON_ALNUM_PATTERN.matcher(str.toLowerCase(Locale.ENGLISH).trim()).replaceAll(" ").replaceAll("\\s+", " ").trim();
    }

    @Override
    public final Object load(Object obj) {
        AppDataHelper appDataHelper = this.repository;
        try {
            // An empty catalogue reports "0" instead of an empty success.
            ArrayList allItems = new ArrayList(appDataHelper.getNonHlsPlaylistItems());
            if (allItems.isEmpty()) {
                Random random = Constants.random;
                return "0";
            }
            String queryValue = this.query;
            String normalizedQuery = normalize(queryValue == null ? "" : queryValue.trim());
            HashMap map = new HashMap();
            ArrayList matches = new ArrayList();
            int sampleCount = Math.min(12, allItems.size());
            int i = 0;
            for (int i2 = 0; i2 < sampleCount; i2++) {
                StreamItem sample = (StreamItem) allItems.get(i2);
            }
            for (Object element : allItems) {
                StreamItem movieItem = (StreamItem) element;
                if (movieItem != null) {
                    String genre;
                    // A missing genre is treated as an empty string.
                    try {
                        String rawGenre = movieItem.genre;
                        if (rawGenre != null) {
                            genre = rawGenre.trim();
                        } else {
                            genre = "";
                        }
                    } catch (Exception unused) {
                        genre = "";
                    }
                    ArrayList tokens = new ArrayList();
                    if (genre != null) {
                        for (String part : SEPARATOR_PATTERN.split(genre)) {
                            String normalizedPart = normalize(part);
                            if (!normalizedPart.isEmpty()) {
                                tokens.add(normalizedPart);
                            }
                        }
                    }
                    Iterator it = tokens.iterator();
                    while (it.hasNext()) {
                        String token = (String) it.next();
                        if (token != null && !token.isEmpty()) {
                            // Counts how often each normalised genre token occurs across the whole
                            // catalogue, not only among the matches.
                            Integer num = (Integer) map.get(token);
                            if (num == null) {
                                num = 0;
                            }
                            map.put(token, Integer.valueOf(num.intValue() + 1));
                        }
                    }
                    // An empty or "0" query keeps every item; otherwise the genre or one of its parts must match.
                    boolean matched = true;
                    if (!normalizedQuery.isEmpty() && !"0".equals(normalizedQuery)) {
                        String normalizedGenre = normalize(genre);
                        // Containment runs both ways and uses substrings: query "sci fi" matches
                        // genre "Action/Sci-Fi", query "horror films" matches genre "Horror", and
                        // query "war" also matches "Award". An item with no genre can never match
                        // a non-empty query.
                        if (!normalizedGenre.equals(normalizedQuery) && !normalizedGenre.contains(normalizedQuery) && (normalizedGenre.isEmpty() || !normalizedQuery.contains(normalizedGenre))) {
                            Iterator it2 = tokens.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    String token = (String) it2.next();
                                    // This is the fallback when the whole genre fails: one token
                                    // that equals, contains or is contained in the query is
                                    // enough.
                                    if (token != null && (token.equals(normalizedQuery) || token.contains(normalizedQuery) || normalizedQuery.contains(token))) {
                                        break;
                                    }
                                } else {
                                    matched = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (matched) {
                        matches.add(movieItem);
                    }
                }
            }
            try {
                // Here the matches are reversed when movie_order is true, and a failure reading
                // the preference leaves their order as it is.
                if (Boolean.TRUE.equals(((SharedPreferences) appDataHelper.primary).getBoolean("movie_order", false))) {
                    Collections.reverse(matches);
                }
            } catch (Exception unused2) {
            }
            allItems.size();
            matches.size();
            Random random2 = Constants.random;
            Iterator it3 = map.entrySet().iterator();
            while (it3.hasNext()) {
                Map.Entry entry = (Map.Entry) it3.next();
                int next = i + 1;
                if (i > 200) {
                    break;
                }
                String key = (String) entry.getKey();
                Objects.toString(entry.getValue());
                i = next;
            }
            Random random3 = Constants.random;
            if (this.resultLimit == 1) {
                this.results.addAll(matches);
                this.results.size();
            }
            return "1";
        } catch (Exception unused3) {
            Random random4 = Constants.random;
            return "0";
        }
    }

    @Override
    public final void deliverResult(Object obj) {
        String str = (String) obj;
        SearchListener searchListener = this.listener;
        // A null listener makes start and deliverResult do nothing.
        if (searchListener != null) {
            searchListener.onResult(str, this.results);
        }
    }

    @Override
    public final void start() {
        SearchListener searchListener = this.listener;
        if (searchListener != null) {
            searchListener.onStart();
        }
    }
}
