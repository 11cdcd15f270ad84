// Stand-in for SQLCipher's operation result: a value, or an error message with its data.
package sqlite;

import java.io.Serializable;
import java.util.HashMap;

public interface OperationResult {
    void setPayload(Serializable payload);

    void setErrorState(String errorMessage, HashMap errorData);
}
