package proto.schema;

/** A {@link MessageInfo} implementation that does nothing. */
public final class NoOpMessageInfo implements MessageInfo {
  @Override
  public boolean isMessageSetWireFormat() {
    return false;
  }

  @Override
  public ProtoSyntax getSyntax() {
    // Returns null rather than a real syntax, so callers must accept a missing value.
    return null;
  }

  @Override
  public com.google.protobuf.u_2 getDefaultInstance() {
    return null;
  }
}
