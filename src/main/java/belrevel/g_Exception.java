package belrevel;

/**
 * Thrown by the Position Size Calculate handler when the account equity is under the minimum
 * capital; its message fills the warning.
 */
public class g_Exception extends Exception {

    public g_Exception(String message) {
        super(message);
    }
}
