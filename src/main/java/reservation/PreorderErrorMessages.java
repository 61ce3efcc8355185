/*
 * Maps a preorder error, identified by an integer group and a code string such as "1-11", to a
 * title string resource, a message string resource and an error category. The constructor fills
 * three parallel two-level maps once. Callers are expected to ask isErrorKnown first and only then
 * call getErrorTitle or getErrorMessage, which share lookup and throw for any pair that is not
 * present.
 */
package reservation;

import de.wortundbildverlag.mobil.torvania.R;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Handles the messages for errors that can occur when sending a preorder
 */
public class PreorderErrorMessages {
    /**
     * Category of a preorder error. Every code under group 2 is FORM or PERSONAL_DATA, and the
     * lone code in groups 3 and 5 is LIMIT_REACHED.
     */
    public enum ErrorType {
        FORM,
        PERSONAL_DATA,
        LIMIT_REACHED
    }

    /**
     * The outer key is the integer group, the inner key is the exact code string, and the inner
     * values are string resource ids. errorMessages and errorTitles must list the same pairs,
     * because isErrorKnown needs both to report a pair as known.
     */
    private final HashMap<Integer, HashMap<String, Integer>> errorMessages = new HashMap<>();
    private final HashMap<Integer, HashMap<String, Integer>> errorTitles = new HashMap<>();
    /**
     * Uses the same keying as the other two maps but stores a category instead of a resource id.
     * isErrorKnown does not consult this map.
     */
    private final HashMap<Integer, HashMap<String, ErrorType>> errorTypes = new HashMap<>();

    @Inject
    public PreorderErrorMessages() {
        // The three fills touch separate maps, so their order does not affect the result. No shown
        // code changes the maps after construction.
        initErrorTitles();
        initErrorMessages();
        initErrorTypes();
    }

    private void initErrorTypes() {
        {
            // Codes are plain strings matched by equals, so "1-1" and "1-01" are different keys,
            // and a code with surrounding spaces will not match.
            final HashMap<String, ErrorType> param2 = new HashMap<>();
            final ErrorType form = ErrorType.FORM;
            param2.put("1-1", form);
            final ErrorType personalData = ErrorType.PERSONAL_DATA;
            param2.put("1-11", personalData);
            param2.put("1-13", personalData);
            param2.put("1-24", personalData);
            param2.put("1-25", personalData);
            param2.put("2-1", form);
            param2.put("2-2", form);

            param2.put("3-1", form);
            param2.put("3-2", form);

            param2.put("4-1", form);
            param2.put("4-2", form);
            param2.put("4-3", form);
            param2.put("4-5", form);

            param2.put("5-3", form);


            errorTypes.put(2, param2);
        }
        {
            final HashMap<String, ErrorType> param3 = new HashMap<>();
            final ErrorType limitReached = ErrorType.LIMIT_REACHED;
            param3.put("0-0", limitReached);
            errorTypes.put(3, param3);
        }

        {
            final HashMap<String, ErrorType> param5 = new HashMap<>();
            final ErrorType limitReached = ErrorType.LIMIT_REACHED;
            param5.put("0-0", limitReached);
            errorTypes.put(5, param5);
        }
    }


    private void initErrorMessages() {
        {
            final HashMap<String, Integer> param2 = new HashMap<>();
            // Each code here must also appear under group 2 in initErrorTitles. Otherwise
            // isErrorKnown reports the pair as unknown even though a message exists.
            param2.put("1-1", R.string.preorder_error_2_1_1);
            param2.put("1-11", R.string.preorder_error_2_1_11);
            param2.put("1-13", R.string.preorder_error_2_1_13);
            param2.put("1-24", R.string.preorder_error_2_1_24);
            param2.put("1-25", R.string.preorder_error_2_1_25);

            param2.put("2-1", R.string.preorder_error_2_2_1);
            param2.put("2-2", R.string.preorder_error_2_2_2);

            param2.put("3-1", R.string.preorder_error_2_3_1);
            param2.put("3-2", R.string.preorder_error_2_3_2);

            param2.put("4-1", R.string.preorder_error_2_4_1);
            param2.put("4-2", R.string.preorder_error_2_4_2);
            param2.put("4-3", R.string.preorder_error_2_4_3);
            param2.put("4-5", R.string.preorder_error_2_4_5);

            param2.put("5-3", R.string.preorder_error_2_5_3);

            errorMessages.put(2, param2);
        }
        {
            final HashMap<String, Integer> param3 = new HashMap<>();
            param3.put("0-0", R.string.preorder_error_3_0_0);
            errorMessages.put(3, param3);
        }
        {
            final HashMap<String, Integer> param5 = new HashMap<>();
            param5.put("0-0", R.string.preorder_error_5_0_0);
            errorMessages.put(5, param5);
        }
    }

    private void initErrorTitles() {

        {
            final HashMap<String, Integer> param2 = new HashMap<>();
            param2.put("1-1", R.string.preorder_title_error_2_1_1);
            param2.put("1-11", R.string.preorder_title_error_2_1_11);
            param2.put("1-13", R.string.preorder_title_error_2_1_13);
            param2.put("1-24", R.string.preorder_title_error_2_1_24);
            param2.put("1-25", R.string.preorder_title_error_2_1_25);

            param2.put("2-1", R.string.preorder_title_error_2_2_1);
            param2.put("2-2", R.string.preorder_title_error_2_2_2);

            param2.put("3-1", R.string.preorder_title_error_2_3_1);
            param2.put("3-2", R.string.preorder_title_error_2_3_2);

            param2.put("4-1", R.string.preorder_title_error_2_4_1);
            param2.put("4-2", R.string.preorder_title_error_2_4_2);
            param2.put("4-3", R.string.preorder_title_error_2_4_3);
            param2.put("4-5", R.string.preorder_title_error_2_4_5);

            param2.put("5-3", R.string.preorder_title_error_2_5_3);

            errorTitles.put(2, param2);
        }
        {
            final HashMap<String, Integer> param3 = new HashMap<>();
            param3.put("0-0", R.string.preorder_title_error_3_0_0);
            errorTitles.put(3, param3);
        }
        {
            final HashMap<String, Integer> param5 = new HashMap<>();
            param5.put("0-0", R.string.preorder_title_error_5_0_0);
            errorTitles.put(5, param5);
        }
    }


    private int lookup(HashMap<Integer, HashMap<String, Integer>> errorMap, int param, String subParam) {
        // The lookup has two steps. A missing group and a missing code under a known group both
        // end in the same IllegalArgumentException, so the exception does not tell which part was
        // unknown. For example, group 3 with code "1-1" passes the first check and fails the
        // second.
        final HashMap<String, Integer> errors = errorMap.get(param);
        if (errors == null) {
            throw new IllegalArgumentException("Does not have translation for given parameters - check " +
                    "first with isErrorKnown");
        }

        final Integer result = errors.get(subParam);
        if (result == null) {
            throw new IllegalArgumentException("Does not have translation for given parameters - check " +
                    "first with isErrorKnown");
        }

        // The Integer is unboxed only after the null check, so a missing entry never surfaces as a
        // NullPointerException.
        return result;
    }


    /**
     * Looks for a error message with the given parameters.
     * Use after calling {@link #isErrorKnown(int, String)}
     * @param param1 the first parameters.
     * @param param2 the second parameters.
     * @throws IllegalArgumentException if no such message is defined
     */
    public int getErrorMessage(int param1, String param2) {
        return lookup(errorMessages, param1, param2);
    }


    /**
     * Looks for a error title with the given parameters.
     * Use after calling {@link #isErrorKnown(int, String)}
     * @param param1 the first parameters.
     * @param param2 the second parameters.
     * @throws IllegalArgumentException if no such message is defined
     */
    public int getErrorTitle(int param1, String param2) {
        // Reads the title map, so a pair known only to the message map still throws here.
        int errorTitle = lookup(errorTitles, param1, param2);
        return errorTitle;
    }

    /**
     * Checks if a error message exists for the given parameters.
     * Don't call any other methods before calling this method and
     * gettings a {@code true} result or you might get an {@link IllegalArgumentException}
     * @param param1 the first parameter.
     * @param param2 the second parameter.
     */
    public boolean isErrorKnown(int param1, String param2) {
        // Both maps are checked with containsKey before get, so this method never throws. For
        // example, (2, "1-11") is true, (2, "0-0") is false because group 2 has no such code, and
        // (4, "0-0") is false because group 4 is absent.
        final boolean hasTitle = errorTitles.containsKey(param1) && errorTitles.get(param1).containsKey(param2);
        final boolean hasCode = errorMessages.containsKey(param1) && errorMessages.get(param1).containsKey(param2);
        return hasCode && hasTitle;
    }

}
