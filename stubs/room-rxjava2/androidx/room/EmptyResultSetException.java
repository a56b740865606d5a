// Stands in for androidx.room.EmptyResultSetException of androidx.room:room-rxjava2 (not served): what the generated
// ProductDao_Impl throws when a Single query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
