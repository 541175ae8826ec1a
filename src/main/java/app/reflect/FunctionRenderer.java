/*
 * Renders a function's type from the first generic interface its class implements.
 */
package app.reflect;

public final class FunctionRenderer {
    public final String renderFunctionType(FunctionWithArity function) {
        String result = function.getClass().getGenericInterfaces()[0].toString();
        // The prefix is 21 characters long, so "kotlin.jvm.functions.Function1<...>" becomes
        // "Function1<...>"; other names are returned unchanged.
        if (result.startsWith("kotlin.jvm.functions."))
            return result.substring(21);
        else return result;
    }
}
