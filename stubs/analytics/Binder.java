package analytics;

import java.util.List;
import java.util.Map;

/** Stand-in for the measurement upload callback: the network response of one upload. */
public interface Binder {
    void handleUploadResponse(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map);
}
