package m2;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/** Stand-in for the measurement API interface that AnalyticsBridge implements. */
public interface h5 {
    String h();

    void m(String className);

    void g(String className);

    void l(Bundle bundle);

    List<Bundle> i(String conditionalEventName, String conditionalEventOrigin);

    int b(String cid);

    void a(String name, String origin, Bundle params);

    void d(String appId, String name, Bundle params);

    String f();

    String k();

    String e();

    long j();

    Map<String, Object> c(String origin, String name, boolean internalData);
}
