/*
 * Declares one handler method taking variables, a URI, path segments and two flags.
 */
package app.core;

import java.util.List;

public interface RequestDispatcher {
    void handle(RequestVariables vars, String uri, List<String> segments, boolean first, boolean second);
}
