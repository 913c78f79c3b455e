/*
 * Checked exception that carries only a message, passed unchanged to Exception, so callers must
 * catch or declare it.
 */
package belrevel;

/**
 * Thrown by the Trade Planner's Calculate handler when the shares exceed what the account equity
 * buys; its message fills the warning.
 */
public class MaxSharesException extends Exception {

    public MaxSharesException(String message) {
        super(message);
    }
}
