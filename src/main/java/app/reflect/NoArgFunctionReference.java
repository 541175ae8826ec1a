/*
 * No-argument function object built around a receiver: invoke resolves that receiver through
 * Values.resolve, and computeReflected returns the object itself as its reflection form.
 */
package app.reflect;

import app.bound.BoundFunctions;
import app.functions.NoArgFunction;
import app.values.Values;
import reflection2.Function;

public class NoArgFunctionReference extends LambdaBase implements NoArgFunction {
    public NoArgFunctionReference(Object receiver) {
        super(receiver);
    }

    @Override
    public final Object invoke() {
        return Values.resolve(((BoundFunctions.ReceiverFunction) this).receiver);
    }

    @Override
    public final Function computeReflected() {
        return this;
    }
}
