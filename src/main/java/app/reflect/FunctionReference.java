/*
 * CallableBase subclass whose constructors forward the arity, receiver, owner, name, signature and
 * flag value; when no receiver is given, NoReceiver.NO_RECEIVER is passed.
 */
package app.reflect;

import reflection2.Accessor;
import reflection2.Property;

public class FunctionReference extends CallableBase {
    public FunctionReference(int arity, Class owner, String name, String signature, int compatibility) {
        super(arity, NoReceiver.NO_RECEIVER, owner, name, signature, compatibility);
    }
    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int compatibility) {
        super(arity, receiver, owner, name, signature, compatibility);
    }

    public FunctionReference(int arity, Property descriptor, String name, String signature) {
        // Takes the owning Java class from the descriptor through ClassProvider, and passes flag 0
        // when the descriptor is an Accessor and 1 otherwise.
        super(arity, NoReceiver.NO_RECEIVER, ((ClassProvider)descriptor).getJavaClass(), name, signature, (descriptor instanceof Accessor ? 0 : 1));
    }
}
