/*
 * Checked exception holding only a message, handed straight to Exception, so every place that
 * throws it must catch or declare it.
 */
package belrevel;

/**
 * Thrown by the Position Size Calculate handler when the account equity is under the minimum
 * capital; its message fills the warning.
 */
public class MinimumCapitalException extends Exception {

    public MinimumCapitalException(String message) {
        super(message);
    }
}
