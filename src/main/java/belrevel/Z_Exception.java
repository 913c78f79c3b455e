package belrevel;

/**
 * Thrown by the Trade Planner's Calculate handler when the shares exceed what the account equity
 * buys; its message fills the warning.
 */
public class Z_Exception extends Exception {

    public Z_Exception(String message) {
        super(message);
    }
}
