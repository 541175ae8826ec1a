/*
 * Adapts UnknownFieldSetLite to the UnknownFieldSchema contract. It reads and replaces a message's
 * unknownFields field, merges two sets into a new one, computes a size cached in the set, and
 * writes entries through a CodedOutputStreamWriter. Every argument is cast, so an argument of
 * another type fails with ClassCastException.
 */
package proto.schema;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.UnknownFieldSchema;
import com.google.protobuf.UnknownFieldSetLite;
import com.google.protobuf.Writer;

import java.util.Arrays;
import java.util.Objects;

/** Handles unknown field data on the {@link UnknownFieldSetLite} portion of a proto. */
public final class UnknownFieldSetSchema extends UnknownFieldSchema {

  @Override
  public int b(Object message) {
    return ((UnknownFieldSetLite) message).a();
  }

  @Override
  public int c(Object message) {
    UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) message;
    int size = unknownFieldSet.d;
    // A stored -1 means no size has been computed yet. The total is written back so later calls
    // skip the loop, and nothing here resets it if entries change.
    if (size == -1) {
      size = 0;
      // each entry is sized as a message-set item: two tags, the type id and the bytes
      for (int i = 0; i < unknownFieldSet.a; i++) {
        // Shifting right by three drops the protobuf wire type from the tag and leaves the field
        // number; for example, 26 >>> 3 is 3.
        int fieldNumber = unknownFieldSet.b[i] >>> 3;
        ByteString value = (ByteString) unknownFieldSet.c[i];
        int tagsSize = CodedOutputStream.R(1) * 2;
        int typeIdSize = CodedOutputStream.S(2, fieldNumber) + tagsSize;
        size += CodedOutputStream.x(3, value) + typeIdSize;
      }
      unknownFieldSet.d = size;
    }
    return size;
  }

  @Override
  public void d(Object message) {
    ((GeneratedMessageLite) message).unknownFields.e = false;
  }

  @Override
  public Object e(Object message, Object sideData) {
    UnknownFieldSetLite messageUnknownFields = (UnknownFieldSetLite) message;
    UnknownFieldSetLite sideDataUnknownFields = (UnknownFieldSetLite) sideData;
    // If the side set equals UnknownFieldSetLite.f, the message set is returned unchanged.
    // Otherwise a new set holds the message entries followed by the side entries; for example, 2
    // and 3 entries give 5, with the side ones at positions 2 to 4.
    if (!sideDataUnknownFields.equals(UnknownFieldSetLite.f)) {
      int count = messageUnknownFields.a + sideDataUnknownFields.a;
      // Arrays.copyOf pads the copy to count and leaves the originals untouched, so neither input
      // set is changed.
      int[] tags = Arrays.copyOf(messageUnknownFields.b, count);
      System.arraycopy(sideDataUnknownFields.b, 0, tags, messageUnknownFields.a, sideDataUnknownFields.a);
      Object[] objects = Arrays.copyOf(messageUnknownFields.c, count);
      System.arraycopy(sideDataUnknownFields.c, 0, objects, messageUnknownFields.a, sideDataUnknownFields.a);
      messageUnknownFields = new UnknownFieldSetLite(count, tags, objects, true);
    }
    return messageUnknownFields;
  }

  @Override
  public void f(Object message, Object unknownFieldSet) {
    UnknownFieldSetLite unknownFields = (UnknownFieldSetLite) unknownFieldSet;
    ((GeneratedMessageLite) message).unknownFields = unknownFields;
  }

  @Override
  public void g(Object message, Writer writer) throws com.google.crypto.tink.shaded.protobuf.CodedOutputStream.OutOfSpaceException, CodedOutputStream.OutOfSpaceException {
    UnknownFieldSetLite unknownFieldSet = (UnknownFieldSetLite) message;
    // A null set or writer throws NullPointerException before anything is written.
    Objects.requireNonNull(unknownFieldSet);
    CodedOutputStreamWriter outputWriter = (CodedOutputStreamWriter) writer;
    Objects.requireNonNull(outputWriter);
    if (Writer.FieldOrder.ASCENDING == Writer.FieldOrder.DESCENDING) {
      int index = unknownFieldSet.a;
      while (--index >= 0) {
        outputWriter.l(unknownFieldSet.b[index] >>> 3, unknownFieldSet.c[index]);
      }
    } else {
      for (int i = 0; i < unknownFieldSet.a; i++) {
        outputWriter.l(unknownFieldSet.b[i] >>> 3, unknownFieldSet.c[i]);
      }
    }
  }

  @Override
  public void h(Object message, Writer writer) throws com.google.crypto.tink.shaded.protobuf.CodedOutputStream.OutOfSpaceException, CodedOutputStream.OutOfSpaceException {
    ((UnknownFieldSetLite) message).c(writer);
  }

  @Override
  public Object a(Object message) {
    // Returns the message's own set rather than a copy, so changes to it show in the message.
    return ((GeneratedMessageLite) message).unknownFields;
  }
}
