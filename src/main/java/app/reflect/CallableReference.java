/*
 * Value object describing a reference to a callable: its receiver, owning class, name, signature,
 * arity and packed flag bits. Equality and hashing cover all of these fields. toString delegates
 * to the shared Reflection.FACTORY renderer, and getOwner turns the owning class into a reflection
 * object.
 */
package app.reflect;

import androidx.appcompat.widget.z;

import java.io.Serializable;

import app.objects.ObjectUtils;
import reflection2.Property;

public class CallableReference implements FunctionWithArity, Serializable {
    public final Object receiver;

    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;

    private final int arity;

    private final int flags;

    /**
     * With no explicit receiver the shared NoReceiver.NO_RECEIVER marker is stored, so unbound
     * references compare equal on receiver.
     */
    public CallableReference(int arity, Class owner, String name,
                             String signature, int flags) {
        this(arity, NoReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    public CallableReference(int arity, Object receiver, Class owner,
                             String name, String signature, int bitFlag) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 of bitFlag becomes isTopLevel and the remaining bits shift down into flags; for
        // example bitFlag 5 (binary 101) gives isTopLevel true and flags 2.
        this.isTopLevel = (bitFlag & 1) == 1;
        this.arity = arity;
        this.flags = bitFlag >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CallableReference)) return false;
        CallableReference that = (CallableReference) other;
        return isTopLevel == that.isTopLevel
                && arity == that.arity
                && flags == that.flags
                && ObjectUtils.areEqual(receiver, that.receiver)
                && ObjectUtils.areEqual(owner, that.owner)
                && name.equals(that.name)
                && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        result = (result + (owner != null ? owner.hashCode() : 0)) * 31;
        result = z.b(name, result, 31);
        // Folds the fields in with multiplier 31, using 1231 and 1237 for true and false as
        // Boolean.hashCode does, so references equal under equals hash alike.
        return ((z.b(signature, result, 31) + (isTopLevel ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }


    @Override
    public String toString() {
        return Reflection.FACTORY.renderFunctionType(this);
    }

    public Property getOwner() {
        // A null owner gives null; a top-level owner is wrapped in ClassReferenceImpl, and any
        // other owner goes through Reflection.createKotlinClass.
        if (owner == null) return null;
        return isTopLevel
                ? new ClassReferenceImpl(owner, "")
                : Reflection.createKotlinClass(owner);
    }

}
